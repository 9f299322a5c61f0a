/*
 * Click handler that submits a payment for an amount fixed when the listener is created; the
 * clicked view is ignored.
 */
package app.payment;

import android.view.View;

import ir.braralin.core.presentation.ui.payment.startpayment.StartPaymentActivity;

public final class StartPaymentChargeClickListener implements View.OnClickListener {
    private final StartPaymentActivity activity;
    /**
     * Copied at construction, so a changed total needs a new listener.
     */
    private final long totalAmount;

    public StartPaymentChargeClickListener(StartPaymentActivity activity, long totalAmount) {
        this.activity = activity;
        this.totalAmount = totalAmount;
    }

    @Override
    public final void onClick(View view) {
        StartPaymentActivity.submitPayment(activity, totalAmount);
    }
}
