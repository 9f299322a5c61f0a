/*
 * Pull-to-refresh handler that calls loadTransactions(0, true), unlike ReloadClickListener, which
 * passes false.
 */
package app.payment;

final class RefreshListener implements RefreshLayout.OnRefreshListener {
    private final TransactionsFragment presenter;

    @Override
    public final void onRefresh() {
        this.presenter.loadTransactions(0, true);
    }

    RefreshListener(TransactionsFragment fragment) {
        super();
        this.presenter = fragment;
    }
}
