package common;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;

/**
 * Stands for ConstraintLayout's ConstraintSet (constraint-layout 1.1.3) under the name the callers
 * use; copyFrom is its clone of a layout's constraints.
 */
public class ConstraintState extends ConstraintSet {

    public void copyFrom(ConstraintLayout layout) {
        clone(layout);
    }
}
