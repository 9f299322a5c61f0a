/*
 * Reactive store that fetches a string for a PhoneVerification, removes one key, or clears
 * everything.
 */
package app.payment;

import io.reactivex.Observable;
import io.reactivex.Completable;

public interface KeyValueStore {
    Observable<String> fetch(PhoneVerification verificationAction);

    Completable remove(String key);

    Completable clearAll();
}
