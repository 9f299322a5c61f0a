/*
 * Stand-in for the start-up call of an SDK that no registry serves (the readings place it with the
 * com.persianswitch.sdk payment SDK): the stand-ins need nothing set up.
 */
package app.payment;

import android.content.Context;

public final class SdkInitializer {

    public static void init(Context context) {
    }
}
