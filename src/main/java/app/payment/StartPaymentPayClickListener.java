/*
 * Click handler that calls StartPaymentActivity.resetPaymentState on the activity captured at
 * construction; which view was clicked does not matter.
 */
package app.payment;

import android.view.View;

import ir.braralin.core.presentation.ui.payment.startpayment.StartPaymentActivity;

public final class StartPaymentPayClickListener implements View.OnClickListener {
    private final StartPaymentActivity activity;

    public StartPaymentPayClickListener(StartPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StartPaymentActivity.resetPaymentState(activity);
    }
}
