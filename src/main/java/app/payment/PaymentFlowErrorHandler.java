/*
 * Public error consumer that hands each Throwable, with its presenter, to
 * LoginPresenter2.handlePaymentFlowError, so code outside the package can subscribe with it.
 */
package app.payment;

import io.reactivex.functions.Consumer;

public final class PaymentFlowErrorHandler implements Consumer {
    private final LoginPresenter2 presenter;

    public PaymentFlowErrorHandler(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter2.handlePaymentFlowError(this.presenter, (Throwable) obj);
    }
}
