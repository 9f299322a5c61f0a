/*
 * Rx Action that calls StartPaymentActivity.hidePatternView on the activity captured at
 * construction, each time it runs.
 */
package app.payment;

import io.reactivex.functions.Action;

import ir.braralin.core.presentation.ui.payment.startpayment.StartPaymentActivity;

public final class StartPaymentPatternResetAction implements Action {
    private final StartPaymentActivity activity;

    public StartPaymentPatternResetAction(StartPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        StartPaymentActivity.hidePatternView(activity);
    }
}
