/*
 * Stand-in for the Asan Pardakht payment SDK's amount text (com.persianswitch.sdk, which no registry serves):
 * the amount in groups of three with the Rial unit.
 */
package app.payment;

import android.content.Context;

public final class AmountFormatter {

    public static String format(Context context, String amount) {
        return PersianNumberFormat.format(Long.parseLong(amount)) + " " + context.getString(R.string.asanpardakht_amount_unit_irr);
    }
}
