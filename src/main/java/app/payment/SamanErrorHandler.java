/*
 * Error callback for the saman payment stream that records a failed payment_gateway_start event
 * carrying the received Throwable.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class SamanErrorHandler implements Consumer {

    private final PaymentFlow payment;

    public SamanErrorHandler(PaymentFlow payment) {
        this.payment = payment;
    }

    @Override
    public final void accept(Object err) {
        PaymentFlow.reportPaymentError("saman", false, (Throwable) err);
    }

}
