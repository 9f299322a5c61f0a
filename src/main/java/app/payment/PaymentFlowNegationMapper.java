/*
 * Stateless mapper, shared through INSTANCE, that returns LoginPresenter2.mapPaymentFlowNegation
 * of each incoming Boolean; non-Boolean input fails the cast.
 */
package app.payment;

import io.reactivex.functions.Function;

final class PaymentFlowNegationMapper implements Function {
    public static final PaymentFlowNegationMapper INSTANCE = new PaymentFlowNegationMapper();

    public PaymentFlowNegationMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return LoginPresenter2.mapPaymentFlowNegation((Boolean) obj);
    }
}
