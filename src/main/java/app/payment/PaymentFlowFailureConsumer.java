package app.payment;

import app.payment.iz;

/**
 * Passes each received Throwable to LoginPresenter2.onPaymentFlowFailure for its presenter.
 */
final class PaymentFlowFailureConsumer implements iz {
    private final LoginPresenter2 presenter;

    public PaymentFlowFailureConsumer(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void ˎ(Object obj) {
        LoginPresenter2.onPaymentFlowFailure(this.presenter, (Throwable) obj);
    }
}
