/*
 * Next-item callback for the saman payment stream: each Charge records a successful
 * payment_gateway_start event without an error.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class SamanSuccessHandler implements Consumer {

    private final PaymentFlow payment;

    public SamanSuccessHandler(PaymentFlow payment) {
        this.payment = payment;
    }

    @Override
    public final void accept(Object obj) {
        PaymentFlow.reportPaymentError("saman", true, null);
    }

}
