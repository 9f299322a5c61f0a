/*
 * Stand-in for the Asan Pardakht payment SDK's synced settings (com.persianswitch.sdk, which no registry
 * serves). They come from the SDK's server, which the code does not reach, so none are known: no message for
 * unknown results and no interval between card syncs.
 */
package app.payment;

import android.content.Context;

public final class SyncConfig {
    public String message;
    public long syncIntervalSeconds;

    public static SyncConfig get(Context context) {
        return new SyncConfig();
    }

    public static SyncConfig load(Context context) {
        return get(context);
    }
}
