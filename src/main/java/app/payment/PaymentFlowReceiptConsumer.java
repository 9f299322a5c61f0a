/*
 * Consumer that passes each emitted AppConfig, with the presenter given at construction, to
 * LoginPresenter2.onPaymentFlowReceipt; other types throw ClassCastException.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PaymentFlowReceiptConsumer implements Consumer {
    private final LoginPresenter2 presenter;

    public PaymentFlowReceiptConsumer(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter2.onPaymentFlowReceipt(this.presenter, (AppConfig) obj);
    }
}
