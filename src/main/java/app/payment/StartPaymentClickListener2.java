/*
 * Click listener that calls the static StartPaymentActivity.startPayment with the activity
 * captured at construction; the clicked view is ignored.
 */
package app.payment;

import android.view.View;

import ir.braralin.core.presentation.ui.payment.startpayment.StartPaymentActivity;

public final class StartPaymentClickListener2 implements View.OnClickListener {
    private final StartPaymentActivity activity;

    public StartPaymentClickListener2(StartPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StartPaymentActivity.startPayment(this.activity);
    }
}
