/*
 * Stand-in for PatternLockView's PatternLockViewListener (com.andrognito.patternlockview), which no registry
 * serves: told when a pattern is started, grows, is completed or is cleared.
 */
package com.andrognito.patternlockview.listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public interface PatternLockViewListener {
    void onStarted();

    void onProgress(List<PatternLockView.Dot> progressPattern);

    void onComplete(List<PatternLockView.Dot> pattern);

    void onCleared();
}
