package app.payment;

import android.view.View;

import ir.braralin.core.presentation.ui.transaction.TransactionActivity;

/**
 * Click handler that forwards every click to TransactionActivity.cancelRequest for the activity given at
 * construction.
 */
public final class TransactionCloseClickListener implements View.OnClickListener {
    private final TransactionActivity activity;

    public TransactionCloseClickListener(TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TransactionActivity.cancelRequest(this.activity);
    }
}
