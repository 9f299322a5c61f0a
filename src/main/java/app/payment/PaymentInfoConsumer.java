/*
 * Stores each received Charge as the presenter's payment and sets retryPending, so the refreshView
 * that follows calls showItem once and moves the state to 4.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PaymentInfoConsumer implements Consumer {
    private final TransactionPresenter2 presenter;

    public PaymentInfoConsumer(TransactionPresenter2 transactionPresenter2) {
        this.presenter = transactionPresenter2;
    }

    @Override
    public final void accept(Object obj) {
        TransactionPresenter2 transactionPresenter2 = this.presenter;
        transactionPresenter2.payment = (Charge) obj;
        transactionPresenter2.retryPending = true;
        transactionPresenter2.refreshView();
    }
}
