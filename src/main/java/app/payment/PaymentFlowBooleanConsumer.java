/*
 * RxJava consumer that hands each emitted Boolean, with the presenter given at construction, to
 * LoginPresenter2.onPaymentFlowBoolean; other types fail the cast.
 */
package app.payment;

import io.reactivex.functions.Consumer;

public final class PaymentFlowBooleanConsumer implements Consumer {
    private final LoginPresenter2 presenter;

    public PaymentFlowBooleanConsumer(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter2.onPaymentFlowBoolean(this.presenter, (Boolean) obj);
    }
}
