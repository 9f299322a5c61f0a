/*
 * Reactive contract for lock records, most of them keyed by a phone number or a request object.
 * Methods that return data emit Charge, AuthResult, MerchantLabel or String values as Observables.
 * Deletes and clears return a Completable that only signals completion or failure.
 */
package app.payment;

import io.reactivex.Observable;
import io.reactivex.Completable;

public interface LockApi {
    Observable<MerchantLabel> fetchStatus(DemandRequest request);

    Observable<Charge> saveLock(ChargeRequest request);

    Observable<Charge> loadLock(String phoneNumber);

    Completable deleteLock(String phoneNumber);

    Observable<Charge> updateLock(UpdateRequest request);

    Completable clearLock(String phoneNumber);

    Observable<Charge> checkLock(String phoneNumber);

    Observable<Charge> changeLock(ConnectionInfo request);

    Completable removeLock(String phoneNumber);

    Observable<AuthResult> verifyAttempt(PaymentToken action);

    Observable<AuthResult> submitAttempt(PaymentRequest4 request);

    Observable<String> readKey(Label config);
}
