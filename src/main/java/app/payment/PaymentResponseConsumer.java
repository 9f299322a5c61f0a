package app.payment;

import io.reactivex.disposables.Disposable;
import app.payment.iz;

/**
 * Stores each value it receives in the presenter's subscriptions; a value that is not a Disposable fails
 * the cast.
 */
final class PaymentResponseConsumer implements iz {
    private final TransactionPresenter2 presenter;

    public PaymentResponseConsumer(TransactionPresenter2 transactionPresenter2) {
        this.presenter = transactionPresenter2;
    }

    @Override
    public final void ˎ(Object obj) {
        TransactionPresenter2 transactionPresenter2 = this.presenter;
        transactionPresenter2.subscriptions.add((Disposable) obj);
    }
}
