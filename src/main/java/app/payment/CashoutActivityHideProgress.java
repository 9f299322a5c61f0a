/*
 * Deferred action that hides the cashout activity's progress bar; GONE also takes the bar out of
 * the layout, unlike INVISIBLE.
 */
package app.payment;

import android.view.View;

import ir.braralin.ui.cashout.CashoutActivity;

public final class CashoutActivityHideProgress implements Callbacks.Action {
    private final CashoutActivity activity;

    @Override
    public final void run() {
        activity.cashoutProgressBar.setVisibility(View.GONE);
    }

    public CashoutActivityHideProgress(CashoutActivity cashoutActivity) {
        this.activity = cashoutActivity;
    }
}
