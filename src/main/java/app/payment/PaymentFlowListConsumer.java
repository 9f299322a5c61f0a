/*
 * Consumer that casts each emitted value to Merchant and passes it, with the captured presenter,
 * to LoginPresenter2.onPaymentFlowList; other types fail.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PaymentFlowListConsumer implements Consumer {
    private final LoginPresenter2 presenter;

    public PaymentFlowListConsumer(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter2.onPaymentFlowList(this.presenter, (Merchant) obj);
    }
}
