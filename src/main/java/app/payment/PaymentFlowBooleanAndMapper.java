package app.payment;

import app.payment.iD;

/**
 * Combines the captured flag with each Boolean via LoginPresenter2.mapPaymentFlowBooleanAnd.
 */
final class PaymentFlowBooleanAndMapper implements iD {
    private final Boolean flag;

    public PaymentFlowBooleanAndMapper(Boolean bool) {
        this.flag = bool;
    }

    @Override
    public final Object apply(Object obj) {
        return LoginPresenter2.mapPaymentFlowBooleanAnd(this.flag, (Boolean) obj);
    }
}
