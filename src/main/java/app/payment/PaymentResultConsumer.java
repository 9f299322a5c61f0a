package app.payment;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * Adapts a stream item to LoginIntentPresenter.onResponse; a non-Disposable item throws
 * ClassCastException.
 */
final class PaymentResultConsumer implements Consumer {
    private final LoginIntentPresenter presenter;

    public PaymentResultConsumer(final LoginIntentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(final Object response) {
        LoginIntentPresenter.onResponse(this.presenter, (Disposable) response);
    }
}
