/*
 * Each call to setAdapter rebuilds the children from scratch, one StepView per adapter item, in
 * item order.
 */
package app.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical list of steps built from a StepAdapter.
 */
public final class PromotionsView extends LinearLayout {

    public PromotionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final void setAdapter(StepAdapter adapter) {
        // Clearing first means a second setAdapter call replaces the steps rather than adding
        // duplicates.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            StepView view = new StepView(getContext());
            // The adapter fills each new view before it is attached.
            adapter.bindView(view, adapter.getItem(i));
            addView(view);
        }
    }
}
