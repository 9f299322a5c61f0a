/*
 * Stand-in for the Asan Pardakht payment SDK's return button (com.persianswitch.sdk, which no registry serves),
 * as the result layout names it.
 */
package app.payment;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class ReturnButton extends AppCompatButton {

    public ReturnButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
