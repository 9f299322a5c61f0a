/*
 * Stand-in for the Asan Pardakht payment SDK's text view (com.persianswitch.sdk, which no registry serves), as
 * the card list layout names it; its font comes from TypefaceApplier.
 */
package app.payment;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class StyledTextView extends AppCompatTextView {

    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
