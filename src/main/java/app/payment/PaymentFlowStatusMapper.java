/*
 * Mapper that returns LoginPresenter2.mapPaymentFlowStatus for the presenter given at construction
 * and each Boolean it is applied to.
 */
package app.payment;

import io.reactivex.functions.Function;

final class PaymentFlowStatusMapper implements Function {
    private final LoginPresenter2 presenter;

    public PaymentFlowStatusMapper(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    @Override
    public final Object apply(Object obj) {
        return LoginPresenter2.mapPaymentFlowStatus(this.presenter, (Boolean) obj);
    }
}
