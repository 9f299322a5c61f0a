package app.payment;

import android.view.View;

import ir.braralin.core.presentation.ui.transaction.TransactionActivity;

/**
 * Sends any tap to TransactionActivity.reportPayment; the clicked view is not passed on.
 */
public final class TransactionTertiaryClickListener implements View.OnClickListener {
    private final TransactionActivity activity;

    public TransactionTertiaryClickListener(final TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View view) {
        TransactionActivity.reportPayment(this.activity);
    }
}
