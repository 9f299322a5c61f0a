/*
 * Stand-in for PatternLockView's PatternLockUtils (com.andrognito.patternlockview), which no registry serves:
 * a pattern as the ids of its dots (0 to 8, row by row), one digit each.
 */
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class PatternLockUtils {

    public static String patternToString(List<PatternLockView.Dot> pattern) {
        if (pattern == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            builder.append(dot.getId());
        }
        return builder.toString();
    }
}
