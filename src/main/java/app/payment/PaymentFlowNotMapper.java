package app.payment;

import app.payment.iD;

/**
 * Holds no state, so the shared INSTANCE can be reused everywhere.
 */
final class PaymentFlowNotMapper implements iD {
    public static final PaymentFlowNotMapper INSTANCE = new PaymentFlowNotMapper();

    public PaymentFlowNotMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return LoginPresenter2.mapPaymentFlowNot((Boolean) obj);
    }
}
