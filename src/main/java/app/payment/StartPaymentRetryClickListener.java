/*
 * Handles a click by calling StartPaymentActivity.exitScreen with the activity held since
 * construction; the clicked view is not used.
 */
package app.payment;

import android.view.View;

import ir.braralin.core.presentation.ui.payment.startpayment.StartPaymentActivity;

public final class StartPaymentRetryClickListener implements View.OnClickListener {

    private final StartPaymentActivity activity;

    public StartPaymentRetryClickListener(StartPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StartPaymentActivity.exitScreen(activity);
    }
}
