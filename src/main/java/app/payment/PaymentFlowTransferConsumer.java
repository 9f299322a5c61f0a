/*
 * Consumer that casts each emitted value to Balance and passes it, with the held presenter, to
 * LoginPresenter2.onPaymentFlowTransfer.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PaymentFlowTransferConsumer implements Consumer {
    private final LoginPresenter2 presenter;

    public PaymentFlowTransferConsumer(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter2.onPaymentFlowTransfer(this.presenter, (Balance) obj);
    }
}
