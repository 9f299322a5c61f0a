/*
 * Drops the last digit of the entered amount on each tap, redraws the amount in Persian digits and
 * gives click feedback.
 */
package app.payment;

import android.view.View;

final class DecreaseAmountClickListener implements View.OnClickListener {
    private final AmountFragment state;

    @Override
    public final void onClick(View view) {
        AmountFragment fragment = this.state;
        // Integer division removes one digit: 12345 becomes 1234, and 7 becomes 0.
        fragment.amount /= 10L;
        fragment.amountText.setText(DigitConverter.toPersianDigits(PersianNumberFormat.format(fragment.amount)));
        fragment.feedbackHelper.perform(FeedbackHelper.Type.CLICK);
    }

    DecreaseAmountClickListener(AmountFragment fragment) {
        super();
        this.state = fragment;
    }
}
