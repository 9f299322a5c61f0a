/*
 * Forwards each Throwable it receives, with the presenter captured at construction, to
 * LoginPresenter2.onPaymentFlowError; a non-Throwable value throws ClassCastException.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PaymentFlowErrorConsumer implements Consumer {
    private final LoginPresenter2 presenter;

    public PaymentFlowErrorConsumer(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter2.onPaymentFlowError(this.presenter, (Throwable) obj);
    }
}
