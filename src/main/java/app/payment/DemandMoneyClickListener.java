/*
 * Turns any tap into DemandMoneyActivity.goBack on the activity given at construction; the clicked
 * view is ignored.
 */
package app.payment;

import android.view.View;

import ir.braralin.core.presentation.ui.payment.request.DemandMoneyActivity;

public final class DemandMoneyClickListener implements View.OnClickListener {
    private final DemandMoneyActivity activity;

    public DemandMoneyClickListener(final DemandMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View view) {
        DemandMoneyActivity.goBack(this.activity);
    }
}
