/*
 * Auth result handler for a money request started from AmountFragment. When accepted it logs
 * request_begin with the amount as a float and opens the request screen for the merchant's slug;
 * the result returns to AmountFragment.onActivityResult under code 3133. When rejected it shows a
 * must-log-in toast.
 */
package app.payment;

import android.content.Intent;
import android.widget.Toast;

import ir.braralin.core.presentation.ResidCore;
import ir.braralin.core.presentation.ui.payment.request.DemandMoneyActivity;

final class DemandMoneyAuthListener implements BaseActivity.AuthListener {
    private final AmountFragment fragment;
    private final Merchant merchant;

    DemandMoneyAuthListener(AmountFragment fragment, Merchant merchant) {
        this.fragment = fragment;
        this.merchant = merchant;
    }

    @Override
    public void onAccepted() {
        //Logging
        Navigator analyticsUseCase = ResidCore.getInstance().getUseCaseProvider().getAnalyticsUtil();
        AnalyticsEvent event = analyticsUseCase.createBundle("request_begin");
        event.bundle.putFloat("payment_amount", fragment.amount);
        event.sink.launch(event);

        final Intent requestIntent = DemandMoneyActivity.createIntent(fragment.getActivity(), merchant.slug, null, fragment.amount);
        fragment.startActivityForResult(requestIntent, 3133);
    }

    @Override
    public void onRejected() {
        ToastUtils.showToastResource(fragment.getActivity(), R.string.must_be_logged_in, Toast.LENGTH_LONG);
    }
}
