/*
 * Stateless mapper, usable through its shared INSTANCE, that returns
 * LoginPresenter2.mapPaymentFlowNot for each Boolean it receives.
 */
package app.payment;

import io.reactivex.functions.Function;

final class PaymentFlowNotMapper implements Function {
    public static final PaymentFlowNotMapper INSTANCE = new PaymentFlowNotMapper();

    public PaymentFlowNotMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return LoginPresenter2.mapPaymentFlowNot((Boolean) obj);
    }
}
