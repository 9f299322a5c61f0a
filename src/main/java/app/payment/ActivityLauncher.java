/*
 * Lets the transaction adapter start activities through the owning TransactionsFragment, so each
 * result comes back to that fragment under one fixed request code.
 */
package app.payment;

import android.content.Intent;

final class ActivityLauncher implements TransactionAdapter.IntentLauncher {
    private final TransactionsFragment presenter;

    @Override
    public final void launch(Intent intent) {
        this.presenter.startActivityForResult(intent, 3931);
    }

    ActivityLauncher(TransactionsFragment fragment) {
        super();
        this.presenter = fragment;
    }
}
