/*
 * Stand-in for PatternLockView's PatternLockViewListener (com.andrognito.patternlockview), which no registry
 * serves, under a name the app uses.
 */
package app.payment;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

public interface PatternLockListener extends PatternLockViewListener {
}
