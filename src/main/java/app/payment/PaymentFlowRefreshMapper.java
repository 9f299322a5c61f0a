/*
 * Mapper that returns LoginPresenter2.mapPaymentFlowRefresh for the held presenter and each
 * incoming Boolean; the result type is whatever that method yields.
 */
package app.payment;

import io.reactivex.functions.Function;

final class PaymentFlowRefreshMapper implements Function {
    private final LoginPresenter2 presenter;

    public PaymentFlowRefreshMapper(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final Object apply(Object obj) {
        return LoginPresenter2.mapPaymentFlowRefresh(this.presenter, (Boolean) obj);
    }
}
