/*
 * Error callback for the asanpardakht payment stream that records a failed payment_gateway_start
 * analytics event carrying the received Throwable.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class AsanpardakhtErrorHandler implements Consumer {

    private final PaymentFlow payment;

    public AsanpardakhtErrorHandler(PaymentFlow paymentFlow) {
        this.payment = paymentFlow;
    }

    @Override
    public final void accept(Object err) {
        PaymentFlow.reportPaymentError("asanpardakht", false, (Throwable) err);
    }

}
