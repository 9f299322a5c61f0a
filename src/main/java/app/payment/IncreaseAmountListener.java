/*
 * Raises the cashout amount by 10%, capped at maxAmount; if it is still at least 10,000 below the
 * cap, it rounds down to a multiple of 10,000 and adds 10,000. So 100,000 becomes 120,000 and 0
 * becomes 10,000, while at the cap it stays.
 */
package app.payment;

import android.view.View;

import ir.braralin.ui.cashout.CashoutActivity;

public final class IncreaseAmountListener implements View.OnClickListener {
    private final CashoutActivity activity;

    public IncreaseAmountListener(CashoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.currentAmount = (long) Math.min(activity.maxAmount, activity.currentAmount * 1.1);
        if ((activity.maxAmount - activity.currentAmount) >= 10000L)
            activity.currentAmount = ((long) (activity.currentAmount / 10000L)) * 10000L + 10000L;
        activity.amountCleared
                = true;
        activity.updateAmountView();
    }
}
