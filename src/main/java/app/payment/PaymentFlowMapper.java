/*
 * Mapper that turns each Boolean into whatever LoginPresenter2.mapPaymentFlow returns for it and
 * the presenter captured at construction.
 */
package app.payment;

import io.reactivex.functions.Function;

final class PaymentFlowMapper implements Function {
    private final LoginPresenter2 presenter;

    public PaymentFlowMapper(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final Object apply(Object obj) {
        return LoginPresenter2.mapPaymentFlow(this.presenter, (Boolean) obj);
    }
}
