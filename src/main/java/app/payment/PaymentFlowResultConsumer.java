package app.payment;

import app.payment.iz;

/**
 * Passes each received Charge to its presenter's dispatchPayload.
 */
final class PaymentFlowResultConsumer implements iz {
    private final LoginPresenter2 presenter;

    public PaymentFlowResultConsumer(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void ˎ(Object obj) {
        this.presenter.dispatchPayload((Charge) obj);
    }
}
