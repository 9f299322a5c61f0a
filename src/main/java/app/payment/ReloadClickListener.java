/*
 * Reload button handler that calls loadTransactions(0, false), with the same first argument as
 * RefreshListener but with the flag false.
 */
package app.payment;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    private final TransactionsFragment presenter;

    @Override
    public final void onClick(View view) {
        this.presenter.loadTransactions(0, false);
    }

    ReloadClickListener(TransactionsFragment fragment) {
        super();
        this.presenter = fragment;
    }
}
