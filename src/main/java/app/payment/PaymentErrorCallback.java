/*
 * Receives each error emitted to it as an RxJava Consumer, casts it to Throwable, and passes it
 * with the held activity to SamanPaymentActivity.showError.
 */
package app.payment;

import ir.braralin.core.presentation.ui.payment.saman.SamanPaymentActivity;
import io.reactivex.functions.Consumer;

public final class PaymentErrorCallback implements Consumer {

    private final SamanPaymentActivity activity;

    public PaymentErrorCallback(SamanPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        SamanPaymentActivity.showError(activity, (Throwable) o);
    }
}
