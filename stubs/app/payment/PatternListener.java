/*
 * Stand-in for PatternLockView's PatternLockViewListener (com.andrognito.patternlockview), which no registry
 * serves, under a name the app uses.
 */
package app.payment;

public interface PatternListener extends PatternLockListener {
}
