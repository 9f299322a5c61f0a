/*
 * Stand-in for PatternLockView's PatternLockUtils.patternToString (com.andrognito.patternlockview), which no
 * registry serves, under the name the app calls it by.
 */
package app.payment;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.utils.PatternLockUtils;

import java.util.List;

public final class PatternEncoder {

    public static String encode(List<PatternLockView.Dot> pattern) {
        return PatternLockUtils.patternToString(pattern);
    }
}
