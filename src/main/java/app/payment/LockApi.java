package app.payment;

/**
 * Offers the same operations as LockRepository, except that key removal is removeLock here where
 * the repository has removeKey.
 */
public interface LockApi {
    AsyncResult<LockStatus> fetchStatus(StatusRequest request);

    AsyncResult<LockInfo> saveLock(SaveLockRequest request);

    AsyncResult<LockInfo> loadLock(String phoneNumber);

    CompletionTask deleteLock(String phoneNumber);

    AsyncResult<LockInfo> updateLock(UpdateLockRequest request);

    CompletionTask clearLock(String phoneNumber);

    AsyncResult<LockInfo> checkLock(String phoneNumber);

    AsyncResult<LockInfo> changeLock(ChangeLockRequest request);

    CompletionTask removeLock(String phoneNumber);

    AsyncResult<AttemptResult> verifyAttempt(AttemptAction action);

    AsyncResult<AttemptResult> submitAttempt(AttemptSubmission request);

    AsyncResult<String> readKey(KeyConfig config);
}
