/*
 * Emits streams of whether a lock is enabled and whether it is visible.
 */
package app.payment;

import io.reactivex.Observable;

public interface LockStatusSource {
    Observable<Boolean> observeEnabled();

    Observable<Boolean> observeVisible();
}
