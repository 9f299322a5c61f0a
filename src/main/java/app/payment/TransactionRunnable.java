/*
 * Runnable whose run() calls the static TransactionActivity.showSignPhoto with the activity
 * captured at construction, so the call can be deferred.
 */
package app.payment;

import ir.braralin.core.presentation.ui.transaction.TransactionActivity;

public final class TransactionRunnable implements Runnable {
    private final TransactionActivity activity;

    public TransactionRunnable(final TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TransactionActivity.showSignPhoto(this.activity);
    }
}
