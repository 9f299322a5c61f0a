/*
 * Async contract to register, verify and reset a password and to report readiness.
 */
package app.payment;

import io.reactivex.Observable;
import io.reactivex.Completable;

public interface AuthService {
    Completable register(String password);

    Observable<Boolean> verify(String password);

    Completable reset();

    Observable<Boolean> isReady();
}
