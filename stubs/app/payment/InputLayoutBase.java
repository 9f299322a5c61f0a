package app.payment;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;

/**
 * Stands for the support library's TextInputLayout (design 28.0.0) as the payment screens' labelled
 * inputs extend it: each names its label layout, and openDropdown is where a subclass shows its
 * choices, none here.
 */
public abstract class InputLayoutBase extends TextInputLayout {

    public InputLayoutBase(Context context) {
        super(context);
    }

    public InputLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputLayoutBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected abstract int getLabelResId();

    public void openDropdown() {
    }
}
