package app.payment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Stores each value it receives in the presenter's subscriptions; a value that is not a Disposable fails
 * the cast.
 */
final class PaymentResponseConsumer implements Consumer {
    private final TransactionPresenter2 presenter;

    public PaymentResponseConsumer(TransactionPresenter2 transactionPresenter2) {
        this.presenter = transactionPresenter2;
    }

    @Override
    public final void accept(Object obj) {
        TransactionPresenter2 transactionPresenter2 = this.presenter;
        transactionPresenter2.subscriptions.add((Disposable) obj);
    }
}
