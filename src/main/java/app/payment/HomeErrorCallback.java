/*
 * Handles a ResidNetworkException from the home screen: code -3 opens the update dialog built for
 * the activity, and every other code is passed to ErrorLogger2.
 */
package app.payment;

import ir.braralin.net.ResidNetworkException;
import ir.braralin.ui.home.HomeActivity;

public final class HomeErrorCallback implements Callbacks.Success {
    private final HomeActivity activity;

    @Override
    public final void onSuccess(Object obj) {
        HomeActivity context = activity;
        // The argument must be a ResidNetworkException; any other type throws ClassCastException
        // here.
        ResidNetworkException error = (ResidNetworkException) obj;
        if (error.code == -3) {
            UpdateDialogFactory.createUpdateDialog(context).show();
        } else {
            ErrorLogger2.log(error);
        }
    }

    public HomeErrorCallback(HomeActivity activity) {
        this.activity = activity;
    }
}
