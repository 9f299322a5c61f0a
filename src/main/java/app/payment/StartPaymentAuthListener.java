/*
 * Auth result handler for a payment started from AmountFragment. When accepted it logs
 * payment_begin with the amount as a float and opens the payment screen; the result returns to
 * AmountFragment.onActivityResult under code 3133. Rejection shows a must-log-in toast.
 */
package app.payment;

import android.content.Intent;
import android.widget.Toast;

import ir.braralin.core.presentation.ResidCore;
import ir.braralin.core.presentation.ui.payment.startpayment.StartPaymentActivity;

final class StartPaymentAuthListener implements BaseActivity.AuthListener {
    private final AmountFragment fragment;
    private final Merchant merchant;

    StartPaymentAuthListener(AmountFragment fragment, Merchant merchant) {
        this.fragment = fragment;
        this.merchant = merchant;
    }

    @Override
    public void onAccepted() {
        Navigator analyticsUseCase = ResidCore.getInstance().getUseCaseProvider().getAnalyticsUtil();
        AnalyticsEvent event = analyticsUseCase.createBundle("payment_begin");
        event.bundle.putFloat("payment_amount", fragment.amount);
        event.sink.launch(event);

        // Opening mode 3 builds an amount-only intent without the merchant; every other mode
        // builds a transaction intent from the merchant's slug, so merchant must be non-null
        // there.
        final Intent paymentIntent = fragment.openingMode == 3
                ? StartPaymentActivity.createIntentForAmount(fragment.getActivity(), fragment.amount)
                : StartPaymentActivity.createIntentForTransaction(fragment.getActivity(), merchant.slug, fragment.amount, null);
        fragment.startActivityForResult(paymentIntent, 3133);
    }

    @Override
    public void onRejected() {
        ToastUtils.showToastResource(fragment.getActivity(), R.string.must_be_logged_in, Toast.LENGTH_LONG);
    }
}
