/*
 * RxJava Action that clears the drawn pattern on the held PatternLockView each time it runs, so a
 * stream can reset the pattern when it finishes.
 */
package app.payment;

import com.andrognito.patternlockview.PatternLockView;
import io.reactivex.functions.Action;

public final class PatternClearListener implements Action {
    private final PatternLockView patternView;

    @Override
    public final void run() {
        // Clears the drawn pattern and redraws the view
        patternView.clearPattern();
    }

    public PatternClearListener(PatternLockView patternView) {
        this.patternView = patternView;
    }
}
