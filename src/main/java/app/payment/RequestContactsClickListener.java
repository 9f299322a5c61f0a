/*
 * Checks the entered amount before money is requested. An amount below AmountFragment.minAmount
 * shows a toast naming the minimum in Persian digits, and one above maxAmount shows the maximum
 * toast. Both shake the amount text and give error feedback. The valid path matches
 * PayContactsClickListener except for the open type and the listener class.
 */
package app.payment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import ir.braralin.ui.contacts.SelectContactsActivity;

final class RequestContactsClickListener implements View.OnClickListener {
    private final AmountFragment state;

    @Override
    public final void onClick(View view) {
        AmountFragment fragment = this.state;
        // With an amount of 0, the minimum check fires first, so an amount that was just reset
        // never reaches the maximum check.
        if (fragment.amount < AmountFragment.minAmount) {
            ToastUtils.showToastText(fragment.getActivity(), fragment.getString(R.string.min_amount_error, new Object[]{DigitConverter.toPersianDigits(PersianNumberFormat.format(AmountFragment.minAmount))}), Toast.LENGTH_SHORT);
            fragment.amountText.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.failed_animation));
            fragment.feedbackHelper.perform(FeedbackHelper.Type.ERROR);
            return;
        }
        if (fragment.amount <= AmountFragment.maxAmount) {
            // With no merchantSlug, contact selection opens with open type 2 and the amount.
            // Otherwise a DemandMoneyAuthListener waits on the security check.
            if (TextUtils.isEmpty(fragment.merchantSlug)) {
                Intent intent = new Intent(fragment.getActivity(), SelectContactsActivity.class);
                intent.putExtra("KeyOpenType", (byte) 2);
                // The amount is sent as a long extra under KeyAmount.
                intent.putExtra("KeyAmount", fragment.amount);
                fragment.startActivity(intent);
                return;
            }
            Merchant product = fragment.merchant;
            // Does nothing if the merchant has not loaded or the host is not a FirstLaunchActivity.
            if (product != null && fragment.getActivity() instanceof FirstLaunchActivity) {
                FirstLaunchActivity activity = (FirstLaunchActivity) fragment.getActivity();
                activity.listener = new DemandMoneyAuthListener(fragment, product);
                // The listener is stored before this check, so it is in place whether or not the
                // security step passes now.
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

    RequestContactsClickListener(AmountFragment fragment) {
        super();
        this.state = fragment;
    }
}
