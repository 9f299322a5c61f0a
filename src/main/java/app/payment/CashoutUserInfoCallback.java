/*
 * Success handler for the user-info request: it hides the progress bar and copies getSheba into
 * the activity's shebaNumber.
 */
package app.payment;

import android.view.View;

import ir.braralin.net.model.UserInfoGson;
import ir.braralin.ui.cashout.CashoutActivity;

public final class CashoutUserInfoCallback implements Callbacks.Success {
    private final CashoutActivity activity;

    @Override
    public final void onSuccess(Object result) {
        UserInfoGson userInfo = (UserInfoGson) result;
        activity.cashoutProgressBar.setVisibility(View.GONE);
        // Set before loadShebas so that call sees the new value.
        activity.shebaNumber = userInfo.getSheba();
        activity.loadShebas();
    }

    public CashoutUserInfoCallback(CashoutActivity cashoutActivity) {
        this.activity = cashoutActivity;
    }
}
