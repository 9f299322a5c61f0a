package app.payment;

import io.reactivex.Observable;
import io.reactivex.Completable;

/**
 * Offers the same operations as LockRepository, except that key removal is removeLock here where
 * the repository has removeKey.
 */
public interface LockApi {
    Observable<LockStatus> fetchStatus(StatusRequest request);

    Observable<LockInfo> saveLock(SaveLockRequest request);

    Observable<LockInfo> loadLock(String phoneNumber);

    Completable deleteLock(String phoneNumber);

    Observable<LockInfo> updateLock(UpdateLockRequest request);

    Completable clearLock(String phoneNumber);

    Observable<LockInfo> checkLock(String phoneNumber);

    Observable<LockInfo> changeLock(ChangeLockRequest request);

    Completable removeLock(String phoneNumber);

    Observable<AttemptResult> verifyAttempt(AttemptAction action);

    Observable<AttemptResult> submitAttempt(AttemptSubmission request);

    Observable<String> readKey(KeyConfig config);
}
