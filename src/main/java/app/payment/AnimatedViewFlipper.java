/*
 * Flipper that animates children in from the side that matches the direction of travel. Moving to
 * a higher index enters from the right and leaves to the left, and a lower index does the reverse.
 * The first real change keeps whatever animations were already set, and every later change picks
 * its animations from the index comparison.
 */
package app.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

public class AnimatedViewFlipper extends ViewFlipper {
    /**
     * Stays false until the first change of child, so the initial display skips the directional
     * animations set below.
     */
    private boolean animating = false;

    public AnimatedViewFlipper(Context context) {
        super(context);
    }

    public AnimatedViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        int current = getDisplayedChild();

        // Same index: return before touching the animations or the flag.
        if (current == whichChild) return;

        if (animating) {
            if (current < whichChild) {
                setInAnimation(AnimationUtils.loadAnimation(getContext(), AppResources2.Animations.fade_in_translate_from_right));
                setOutAnimation(AnimationUtils.loadAnimation(getContext(), AppResources2.Animations.fade_out_translate_to_left));
            } else if (current > whichChild) {
                setInAnimation(AnimationUtils.loadAnimation(getContext(), AppResources2.Animations.fade_in_translate_from_left));
                setOutAnimation(AnimationUtils.loadAnimation(getContext(), AppResources2.Animations.fade_out_translate_to_right));
            }
        }

        super.setDisplayedChild(whichChild);

        // Set only after a real change, because the early return above leaves it false.
        animating = true;
    }
}
