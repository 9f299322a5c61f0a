/*
 * Next-item callback for the asanpardakht payment stream: each emitted item records a successful
 * payment_gateway_start event with no error.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class AsanpardakhtSuccessHandler implements Consumer {

    private final PaymentFlow payment;

    public AsanpardakhtSuccessHandler(PaymentFlow payment) {
        this.payment = payment;
    }

    @Override
    public final void accept(Object obj) {
        PaymentFlow.reportPaymentError("asanpardakht", true, null);
    }

}
