package app.payment;

import android.view.View;

import ir.braralin.ui.cashout.CashoutActivity;

/**
 * Hides the cashout progress bar when invoked.
 */
public final class CashoutActivityHideProgress implements Callbacks.Hide {
    private final CashoutActivity activity;

    @Override
    public final void hide() {
        activity.cashoutProgressBar.setVisibility(View.GONE);
    }

    public CashoutActivityHideProgress(CashoutActivity cashoutActivity) {
        this.activity = cashoutActivity;
    }
}
