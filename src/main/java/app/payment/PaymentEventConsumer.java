/*
 * Rx consumer that forwards each item, cast to Charge, with its presenter to
 * LoginIntentPresenter.onCharge; any other item type throws ClassCastException.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PaymentEventConsumer implements Consumer {
    private final LoginIntentPresenter presenter;

    public PaymentEventConsumer(final LoginIntentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(final Object charge) {
        LoginIntentPresenter.onCharge(this.presenter, (app.payment.Charge) charge);
    }
}
