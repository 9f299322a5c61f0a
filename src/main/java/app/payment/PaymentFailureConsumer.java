/*
 * Rx consumer that hands each Throwable and its LoginPresenter2 to the static
 * LoginPresenter2.onFailure, unlike PaymentErrorConsumer, which calls onError.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PaymentFailureConsumer implements Consumer {
    private final LoginPresenter2 owner;

    public PaymentFailureConsumer(final LoginPresenter2 owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(final Object throwable) {
        LoginPresenter2.onFailure(this.owner, (Throwable) throwable);
    }
}
