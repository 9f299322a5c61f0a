/*
 * RxJava mapper holding a Boolean fixed at construction; apply returns
 * LoginPresenter2.mapPaymentFlowBooleanAnd of that Boolean and each incoming Boolean.
 */
package app.payment;

import io.reactivex.functions.Function;

final class PaymentFlowBooleanAndMapper implements Function {
    private final Boolean flag;

    public PaymentFlowBooleanAndMapper(Boolean bool) {
        this.flag = bool;
    }

    @Override
    public final Object apply(Object obj) {
        return LoginPresenter2.mapPaymentFlowBooleanAnd(this.flag, (Boolean) obj);
    }
}
