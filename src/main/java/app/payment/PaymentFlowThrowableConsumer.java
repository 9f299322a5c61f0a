/*
 * Error consumer that forwards each Throwable, with its presenter, to
 * LoginPresenter2.onPaymentFlowThrowable and keeps no state of its own.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PaymentFlowThrowableConsumer implements Consumer {
    private final LoginPresenter2 presenter;

    public PaymentFlowThrowableConsumer(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter2.onPaymentFlowThrowable(this.presenter, (Throwable) obj);
    }
}
