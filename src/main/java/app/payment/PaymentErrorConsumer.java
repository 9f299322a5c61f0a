/*
 * Rx consumer that passes each error, cast to Throwable, with its LoginPresenter2 to the static
 * LoginPresenter2.onError.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PaymentErrorConsumer implements Consumer {
    private final LoginPresenter2 owner;

    public PaymentErrorConsumer(final LoginPresenter2 owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(final Object error) {
        LoginPresenter2.onError(this.owner, (Throwable) error);
    }
}
