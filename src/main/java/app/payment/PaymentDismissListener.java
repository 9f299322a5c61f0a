/*
 * Dialog click listener, shared through one static instance, that calls the payment activity's
 * static doNothing method on every click, whatever the dialog or button.
 */
package app.payment;

import android.content.DialogInterface;

import ir.braralin.core.presentation.ui.payment.saman.SamanPaymentActivity;

public final class PaymentDismissListener implements DialogInterface.OnClickListener {
    public static final PaymentDismissListener instance = new PaymentDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SamanPaymentActivity.doNothing();
    }
}
