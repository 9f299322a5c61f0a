/*
 * Handles a click by calling StartPaymentActivity.navigateBack with the activity held since
 * construction, ignoring which view was clicked.
 */
package app.payment;

import android.view.View;

import ir.braralin.core.presentation.ui.payment.startpayment.StartPaymentActivity;

public final class StartPaymentClickListener implements View.OnClickListener {

    private final StartPaymentActivity activity;

    public StartPaymentClickListener(StartPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StartPaymentActivity.navigateBack(activity);
    }
}
