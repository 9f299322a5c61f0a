package app.payment;

import android.view.View;

import ir.braralin.core.presentation.ui.transaction.TransactionActivity;

/**
 * Click handler that forwards every click to TransactionActivity.payRequest for its activity.
 */
public final class TransactionActionClickListener implements View.OnClickListener {
    private final TransactionActivity activity;

    public TransactionActionClickListener(TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TransactionActivity.payRequest(this.activity);
    }
}
