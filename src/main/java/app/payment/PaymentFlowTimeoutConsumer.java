/*
 * Consumer that passes each Throwable, with the presenter captured at construction, to
 * LoginPresenter2.onPaymentFlowTimeout; other values fail the cast.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PaymentFlowTimeoutConsumer implements Consumer {
    private final LoginPresenter2 presenter;

    public PaymentFlowTimeoutConsumer(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter2.onPaymentFlowTimeout(this.presenter, (Throwable) obj);
    }
}
