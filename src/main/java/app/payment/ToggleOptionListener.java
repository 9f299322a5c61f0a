/*
 * Flips the cashout activity's amount change mode, sets both amountCleared and amountNeedsReset,
 * and redraws the amount view.
 */
package app.payment;

import android.view.View;

import ir.braralin.ui.cashout.CashoutActivity;

public final class ToggleOptionListener implements View.OnClickListener {
    private final CashoutActivity activity;

    public ToggleOptionListener(CashoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.amountChangeMode = !activity
                .amountChangeMode;
        activity.amountCleared
                = true;
        activity.amountNeedsReset
                = true;
        activity.updateAmountView();
    }
}
