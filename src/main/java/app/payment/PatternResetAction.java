package app.payment;

import com.andrognito.patternlockview.PatternLockView;
import io.reactivex.functions.Action;

/**
 * Clears the pattern view when the wrong-pattern timer ends.
 */
public final class PatternResetAction implements Action {
    private final PatternLockView patternView;

    public PatternResetAction(PatternLockView patternView) {
        this.patternView = patternView;
    }

    @Override
    public final void run() {
        patternView.clearPattern();
    }
}
