/*
 * Unlike the other consumers here, it calls an instance method on the held LoginPresenter2 rather
 * than a static helper; a non-Charge value throws ClassCastException first.
 */
package app.payment;

import io.reactivex.functions.Consumer;

/**
 * Passes each received Charge to its presenter's dispatchPayload.
 */
final class PaymentFlowResultConsumer implements Consumer {
    private final LoginPresenter2 presenter;

    public PaymentFlowResultConsumer(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.dispatchPayload((Charge) obj);
    }
}
