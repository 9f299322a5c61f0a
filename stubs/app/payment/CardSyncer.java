/*
 * Stand-in for the Asan Pardakht payment SDK's card sync (com.persianswitch.sdk, which no registry serves). The
 * sync asks the SDK's server, which the code does not reach, so every sync reports a failure.
 */
package app.payment;

import android.content.Context;

public final class CardSyncer {

    public interface SyncCallback {
        void onSuccess();

        void onFailure();
    }

    public final SyncCallback callback = new SyncCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure() {
        }
    };

    public CardSyncer(Context context) {
    }

    public void sync(SyncCallback callback) {
        callback.onFailure();
    }

    public void startSync(SyncCallback callback) {
        sync(callback);
    }
}
