package app.payment;

import app.payment.iz;

/**
 * Passes each received Throwable to LoginPresenter2.handlePaymentFlowError for its presenter.
 */
public final class PaymentFlowErrorHandler implements iz {
    private final LoginPresenter2 presenter;

    public PaymentFlowErrorHandler(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void ˎ(Object obj) {
        LoginPresenter2.handlePaymentFlowError(this.presenter, (Throwable) obj);
    }
}
