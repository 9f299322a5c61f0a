/*
 * A horizontal row built in code, holding a text view followed by a close icon. The two setters
 * reach only these child views, so callers never touch the children directly.
 */
package app.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The selected contact shown as a chip: its name and a close button.
 */
public final class ContactChipView extends LinearLayout {
    private final TextView textView;
    private final ImageView closeButton;

    public ContactChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children are added in order, so in a left-to-right layout the text sits left of the
        // close icon.
        setOrientation(HORIZONTAL);
        textView = new TextView(context);
        closeButton = new ImageView(context);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        addView(textView);
        addView(closeButton);
    }

    public final void setText(String text) {
        textView.setText(text);
    }

    public final void setOnCloseClickListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }
}
