/*
 * Stand-in for Fabric (Fabric.with), which no registry serves, under the name the app calls it by: the
 * Crashlytics stand-in needs no start.
 */
package app.payment;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

final class CrashReporting {

    static void install(Context context, Crashlytics kit) {
    }
}
