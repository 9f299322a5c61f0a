/*
 * ConstraintLayout whose three constructors pass straight to the parent, so it can be created in
 * code or from XML with an optional default style.
 */
package common;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

public class ConstraintView extends ConstraintLayout {

    public ConstraintView(Context context) {
        super(context);
    }

    public ConstraintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
