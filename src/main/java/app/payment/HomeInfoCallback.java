/*
 * Saves the AppConfigResponse received on the home screen through PaymentConfigSaver; a null
 * response is ignored.
 */
package app.payment;

import android.content.Context;

import ir.braralin.ui.home.HomeActivity;

public final class HomeInfoCallback implements Callbacks.Success {
    private final HomeActivity activity;

    @Override
    public final void onSuccess(Object obj) {
        Context context = activity;
        AppConfigResponse response = (AppConfigResponse) obj;
        if (response != null) {
            // The saver receives the application context rather than the activity itself.
            PaymentConfigSaver.saveConfig(context.getApplicationContext(), response);
        }
    }

    public HomeInfoCallback(HomeActivity activity) {
        this.activity = activity;
    }
}
