/*
 * Error handler that sets the presenter's state to -1 before calling handleError, so a view
 * attached later replays the errorMessage that handleError stores.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PresenterErrorConsumer implements Consumer {
    private final TransactionPresenter2 presenter;

    public PresenterErrorConsumer(TransactionPresenter2 transactionPresenter2) {
        this.presenter = transactionPresenter2;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        TransactionPresenter2 transactionPresenter2 = this.presenter;
        transactionPresenter2.state = -1;
        transactionPresenter2.handleError((Throwable) obj);
    }
}
