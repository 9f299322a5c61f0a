/*
 * Consumer that casts each emitted value to Charge and passes it, with its presenter, to
 * LoginPresenter2.onPaymentFlowInfo; other types fail the cast.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PaymentFlowInfoConsumer implements Consumer {
    private final LoginPresenter2 presenter;

    public PaymentFlowInfoConsumer(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter2.onPaymentFlowInfo(this.presenter, (Charge) obj);
    }
}
