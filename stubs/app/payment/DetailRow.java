/*
 * Stand-in for the Asan Pardakht payment SDK's result row (com.persianswitch.sdk, which no registry serves): a
 * label and its value side by side. The SDK's bank icons by bank id are not in the code, so the card row shows
 * the number alone.
 */
package app.payment;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DetailRow extends LinearLayout {

    public DetailRow(Context context, String title, CharSequence value) {
        super(context);
        setOrientation(HORIZONTAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        TextView valueView = new TextView(context);
        valueView.setText(value);
        valueView.setGravity(Gravity.END);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public DetailRow(Context context, String title, String cardNo, int bankId) {
        this(context, title, cardNo);
    }
}
