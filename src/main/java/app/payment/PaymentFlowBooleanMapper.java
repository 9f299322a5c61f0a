/*
 * Mapper that pairs a constructor-fixed Boolean with each incoming Boolean and returns what
 * LoginPresenter2.mapPaymentFlowBoolean makes of the two.
 */
package app.payment;

import io.reactivex.functions.Function;

final class PaymentFlowBooleanMapper implements Function {
    private final Boolean flag;

    public PaymentFlowBooleanMapper(Boolean bool) {
        this.flag = bool;
    }

    @Override
    public final Object apply(Object obj) {
        return LoginPresenter2.mapPaymentFlowBoolean(this.flag, (Boolean) obj);
    }
}
