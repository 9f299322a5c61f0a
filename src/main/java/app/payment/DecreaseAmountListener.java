/*
 * Lowers the cashout amount by 10% and rounds down to a multiple of 10,000: 123,456 becomes
 * 111,110 and then 110,000, while 10,500 becomes 9,450, below 10,000, so it drops to zero. It then
 * sets amountCleared and redraws.
 */
package app.payment;

import android.view.View;

import ir.braralin.ui.cashout.CashoutActivity;

public final class DecreaseAmountListener implements View.OnClickListener {
    private final CashoutActivity activity;

    public DecreaseAmountListener(CashoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.currentAmount = (long) (0.9 * activity.currentAmount);
        if (activity.currentAmount >= 10000L)
            activity.currentAmount =
                    ((long) (activity.currentAmount / 10000L)) * 10000L;
        else
            activity.currentAmount = 0L;
        activity.amountCleared
                = true;
        activity.updateAmountView();
    }
}
