package app.payment;

import io.reactivex.Observable;
import io.reactivex.Completable;

/**
 * Most lock operations are keyed by phone number, and the rest take request objects. Each one
 * completes asynchronously, as a result or a completion task.
 */
public interface LockRepository {
    Completable clearLock(String phoneNumber);

    Observable<LockInfo> checkLock(String phoneNumber);

    Observable<LockInfo> changeLock(ChangeLockRequest request);

    Observable<AttemptResult> submitAttempt(AttemptSubmission request);

    Observable<LockInfo> loadLock(String phoneNumber);

    Observable<LockInfo> saveLock(SaveLockRequest request);

    Completable deleteLock(String phoneNumber);

    Completable removeKey(String phoneNumber);

    Observable<LockInfo> updateLock(UpdateLockRequest request);

    Observable<String> readKey(KeyConfig config);

    Observable<LockStatus> fetchStatus(StatusRequest request);

    Observable<AttemptResult> verifyAttempt(AttemptAction action);
}
