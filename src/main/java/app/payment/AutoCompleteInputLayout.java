/*
 * Input layout for an auto-complete field: it opens the suggestion list on demand and supplies its
 * own label layout.
 */
package app.payment;

import android.content.Context;
import android.util.AttributeSet;

public class AutoCompleteInputLayout extends InputLayoutBase {

    public AutoCompleteInputLayout(Context context) {
        super(context);
    }

    public AutoCompleteInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCompleteInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void openDropdown() {
        super.openDropdown();

        // This cast throws ClassCastException unless the base layout's edit text is an
        // AutoCompleteEditText, and getAutoCompleteView makes the same assumption.
        AutoCompleteEditText ac = (AutoCompleteEditText) super.getEditText();
        // A disabled field gets only the base behaviour; an enabled one shows fresh suggestions,
        // drops any error and takes focus.
        if (ac.isEnabled()) {
            ac.refreshSuggestions();
            ac.showDropDown();
            ac.setError(null);
            ac.requestFocus();
            ac.refreshSuggestions();
        }
    }

    @Override
    protected final int getLabelResId() {
        return R.layout.asanpardakht_view_ap_label_auto_complate;
    }

    public final AutoCompleteEditText getAutoCompleteView() {
        return (AutoCompleteEditText) super.getEditText();
    }
}
