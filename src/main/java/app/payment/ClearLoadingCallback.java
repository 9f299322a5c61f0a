/*
 * Rx Action that resets the transactions fragment's isLoading flag to false whenever the stream it
 * is attached to runs it.
 */
package app.payment;

import io.reactivex.functions.Action;

final class ClearLoadingCallback implements Action {
    private final TransactionsFragment presenter;

    @Override
    public final void run() {
        this.presenter.isLoading = false;
    }

    ClearLoadingCallback(TransactionsFragment fragment) {
        super();
        this.presenter = fragment;
    }
}
