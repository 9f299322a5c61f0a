/*
 * Consumer that hands each emitted Charge, with its captured presenter, to
 * LoginPresenter2.onPaymentFlowStatus; a value of another type fails the cast.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PaymentFlowStatusConsumer implements Consumer {
    private final LoginPresenter2 presenter;

    public PaymentFlowStatusConsumer(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter2.onPaymentFlowStatus(this.presenter, (Charge) obj);
    }
}
