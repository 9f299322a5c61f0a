package app.payment;

import app.payment.iz;

/**
 * Passes each received Charge to LoginPresenter2.onPaymentFlowResult for its presenter.
 */
final class PaymentFlowResultConsumer implements iz {
    private final LoginPresenter2 presenter;

    public PaymentFlowResultConsumer(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void ˎ(Object obj) {
        LoginPresenter2.onPaymentFlowResult(this.presenter, (Charge) obj);
    }
}
