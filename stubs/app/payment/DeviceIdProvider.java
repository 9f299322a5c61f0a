/*
 * Stand-in for the Asan Pardakht payment SDK's host settings (com.persianswitch.sdk, which no registry serves):
 * the theme a host id gets (ThemeResources) and the host app's package name.
 */
package app.payment;

import android.content.Context;

public final class DeviceIdProvider {

    public static ThemeSpec getHostConfig(int hostId) {
        return new ThemeResources(hostId);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
