package app.payment;

import app.payment.iz;

/**
 * Passes each received Balance to LoginPresenter2.onPaymentFlowTransfer for its presenter.
 */
final class PaymentFlowTransferConsumer implements iz {
    private final LoginPresenter2 presenter;

    public PaymentFlowTransferConsumer(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void ˎ(Object obj) {
        LoginPresenter2.onPaymentFlowTransfer(this.presenter, (Balance) obj);
    }
}
