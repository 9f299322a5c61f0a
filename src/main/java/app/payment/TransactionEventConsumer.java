/*
 * Binds one TransactionPresenter so that the static onResponse handler can serve as an Rx
 * Consumer; the instance holds no state beyond that reference.
 */
package app.payment;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * Forwards each Disposable item to TransactionPresenter.onResponse; other types throw
 * ClassCastException.
 */
final class TransactionEventConsumer implements Consumer {
    private final TransactionPresenter presenter;

    public TransactionEventConsumer(final TransactionPresenter p) {
        this.presenter = p;
    }

    @Override
    public final void accept(final Object response) {
        TransactionPresenter.onResponse(this.presenter, (Disposable) response);
    }
}
