/*
 * Error consumer that forwards each Throwable, with its held presenter, to
 * LoginPresenter2.onPaymentFlowCancel; it keeps no state besides the presenter reference.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class PaymentFlowCancelConsumer implements Consumer {
    private final LoginPresenter2 presenter;

    public PaymentFlowCancelConsumer(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter2.onPaymentFlowCancel(this.presenter, (Throwable) obj);
    }
}
