/*
 * Runnable posted to the swipe refresh view; it turns off the view's refreshing indicator on the
 * UI thread.
 */
package app.payment;

final class StopRefreshTask implements Runnable {
    private final TransactionsFragment presenter;

    @Override
    public final void run() {
        this.presenter.swipeRefresh.setRefreshing(false);
    }

    StopRefreshTask(TransactionsFragment fragment) {
        super();
        this.presenter = fragment;
    }
}
