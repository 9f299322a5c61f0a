/*
 * Rx consumer that passes each error, cast to Throwable, with its TransactionPresenter to the
 * static TransactionPresenter.onError.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class TransactionErrorConsumer implements Consumer {
    private final TransactionPresenter presenter;

    public TransactionErrorConsumer(final TransactionPresenter p) {
        this.presenter = p;
    }

    @Override
    public final void accept(final Object error) throws Exception {
        TransactionPresenter.onError(this.presenter, (Throwable) error);
    }
}
