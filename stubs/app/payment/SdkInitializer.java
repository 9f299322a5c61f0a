/*
 * Stand-in for the start-up call of the Asan Pardakht payment SDK (com.persianswitch.sdk, which no registry
 * serves), as ResidCore makes it: the SDK's stand-ins need nothing set up.
 */
package app.payment;

import android.content.Context;

public final class SdkInitializer {

    public static void init(Context context) {
    }
}
