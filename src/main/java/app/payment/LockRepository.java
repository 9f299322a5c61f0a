/*
 * Declares the same twelve operations as LockApi with the same parameter and return types, except
 * that removeLock is named removeKey here. A class implementing both can forward each call
 * directly; Completable results carry only completion or failure.
 */
package app.payment;

import io.reactivex.Observable;
import io.reactivex.Completable;

public interface LockRepository {
    Completable clearLock(String phoneNumber);

    Observable<Charge> checkLock(String phoneNumber);

    Observable<Charge> changeLock(ConnectionInfo request);

    Observable<AuthResult> submitAttempt(PaymentRequest4 request);

    Observable<Charge> loadLock(String phoneNumber);

    Observable<Charge> saveLock(ChargeRequest request);

    Completable deleteLock(String phoneNumber);

    Completable removeKey(String phoneNumber);

    Observable<Charge> updateLock(UpdateRequest request);

    Observable<String> readKey(Label config);

    Observable<MerchantLabel> fetchStatus(DemandRequest request);

    Observable<AuthResult> verifyAttempt(PaymentToken action);
}
