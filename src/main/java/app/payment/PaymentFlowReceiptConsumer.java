package app.payment;

import app.payment.iz;

/**
 * Passes each received AppConfig to LoginPresenter2.onPaymentFlowReceipt for its presenter.
 */
final class PaymentFlowReceiptConsumer implements iz {
    private final LoginPresenter2 presenter;

    public PaymentFlowReceiptConsumer(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void ˎ(Object obj) {
        LoginPresenter2.onPaymentFlowReceipt(this.presenter, (AppConfig) obj);
    }
}
