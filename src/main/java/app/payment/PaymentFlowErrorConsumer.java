package app.payment;

import app.payment.iz;

/**
 * Passes each received Throwable to LoginPresenter2.onPaymentFlowError for its presenter.
 */
final class PaymentFlowErrorConsumer implements iz {
    private final LoginPresenter2 presenter;

    public PaymentFlowErrorConsumer(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void ˎ(Object obj) {
        LoginPresenter2.onPaymentFlowError(this.presenter, (Throwable) obj);
    }
}
