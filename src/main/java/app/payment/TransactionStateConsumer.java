/*
 * Rx consumer that casts each item to MerchantLabel and passes it, with its TransactionPresenter,
 * to the static TransactionPresenter.onState.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class TransactionStateConsumer implements Consumer {
    private final TransactionPresenter presenter;

    public TransactionStateConsumer(final TransactionPresenter p) {
        this.presenter = p;
    }

    @Override
    public final void accept(final Object state) {
        TransactionPresenter.onState(this.presenter, (MerchantLabel) state);
    }
}
