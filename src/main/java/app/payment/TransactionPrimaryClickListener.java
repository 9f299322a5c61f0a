package app.payment;

import android.view.View;

import ir.braralin.core.presentation.ui.transaction.TransactionActivity;

/**
 * Sends any tap to TransactionActivity.rejectRequest; the clicked view is not passed on.
 */
public final class TransactionPrimaryClickListener implements View.OnClickListener {
    private final TransactionActivity activity;

    public TransactionPrimaryClickListener(final TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View view) {
        TransactionActivity.rejectRequest(this.activity);
    }
}
