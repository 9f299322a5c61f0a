package app.payment;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

/**
 * Stands for the support library's AppCompatAutoCompleteTextView (appcompat-v7 28.0.0) as the
 * payment screens use it: refreshSuggestions filters the adapter again with the current text.
 */
public class AutoCompleteEditText extends AppCompatAutoCompleteTextView {

    public AutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshSuggestions() {
        performFiltering(getText(), 0);
    }
}
