/*
 * Checks the entered amount against AmountFragment's minimum and maximum before a payment starts.
 * An amount that is too small or too large shows a toast, shakes the amount text and gives error
 * feedback. With no merchant slug, a valid amount opens contact selection with open type 1 and the
 * amount. Otherwise it installs a StartPaymentAuthListener on the host FirstLaunchActivity and
 * moves on at once if the security check already passes.
 */
package app.payment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import ir.braralin.ui.contacts.SelectContactsActivity;

final class PayContactsClickListener implements View.OnClickListener {
    private final AmountFragment state;

    @Override
    public final void onClick(View view) {
        AmountFragment fragment = this.state;
        // Both bounds are inclusive: an amount equal to minAmount or to maxAmount passes.
        if (fragment.amount < AmountFragment.minAmount) {
            ToastUtils.showToastText(fragment.getActivity(), fragment.getString(R.string.min_amount_error, new Object[]{DigitConverter.toPersianDigits(PersianNumberFormat.format(AmountFragment.minAmount))}), Toast.LENGTH_SHORT);
            fragment.amountText.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.failed_animation));
            fragment.feedbackHelper.perform(FeedbackHelper.Type.ERROR);
            return;
        }
        if (fragment.amount <= AmountFragment.maxAmount) {
            if (TextUtils.isEmpty(fragment.merchantSlug)) {
                Intent intent = new Intent(fragment.getActivity(), SelectContactsActivity.class);
                // The open type is put as a byte, so the receiver must read it as a byte extra.
                intent.putExtra("KeyOpenType", (byte) 1);
                intent.putExtra("KeyAmount", fragment.amount);
                fragment.startActivity(intent);
                return;
            }
            Merchant product = fragment.merchant;
            // Does nothing if the merchant is not loaded yet or the host is not a FirstLaunchActivity.
            if (product != null && fragment.getActivity() instanceof FirstLaunchActivity) {
                FirstLaunchActivity activity = (FirstLaunchActivity) fragment.getActivity();
                activity.listener = new StartPaymentAuthListener(fragment, product);
                // When isSecurityOk() returns false, nothing more happens here; the listener is
                // only stored on the activity.
                if (activity.isSecurityOk()) {
                    activity.showNextScreen();
                }
            }
            return;
        }
        ToastUtils.showToastResource(fragment.getActivity(), R.string.max_amount_error, Toast.LENGTH_SHORT);
        fragment.amountText.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.failed_animation));
        fragment.feedbackHelper.perform(FeedbackHelper.Type.ERROR);
    }

    PayContactsClickListener(AmountFragment fragment) {
        super();
        this.state = fragment;
    }
}
