/*
 * Stand-in for RxPatternLockView's PatternLockCompoundEvent (com.andrognito.rxpatternlockview), which no
 * registry serves: the event type (0 started, 1 progress, 2 complete, 3 cleared) and the pattern at that moment.
 */
package common;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class PatternEvent {
    public final int type;
    private final List<PatternLockView.Dot> pattern;

    PatternEvent(int type, List<PatternLockView.Dot> pattern) {
        this.type = type;
        this.pattern = pattern;
    }

    public List<PatternLockView.Dot> getPattern() {
        return pattern;
    }
}
