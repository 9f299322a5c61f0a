/*
 * Consumer that routes each Throwable, with the held presenter, to
 * LoginPresenter2.onPaymentFlowFailure; the cast to Throwable fails on any other value.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PaymentFlowFailureConsumer implements Consumer {
    private final LoginPresenter2 presenter;

    public PaymentFlowFailureConsumer(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter2.onPaymentFlowFailure(this.presenter, (Throwable) obj);
    }
}
