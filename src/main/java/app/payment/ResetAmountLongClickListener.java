/*
 * Long-press handler that sets the entered amount to zero and redraws it in Persian digits.
 */
package app.payment;

import android.view.View;

final class ResetAmountLongClickListener implements View.OnLongClickListener {
    private final AmountFragment state;

    @Override
    public final boolean onLongClick(View view) {
        AmountFragment fragment = this.state;
        fragment.amount = 0L;
        fragment.amountText.setText(DigitConverter.toPersianDigits(PersianNumberFormat.format(fragment.amount)));
        // Returning true consumes the long press, so no normal click fires after it.
        return true;
    }

    ResetAmountLongClickListener(AmountFragment fragment) {
        super();
        this.state = fragment;
    }
}
