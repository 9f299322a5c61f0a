package app.payment;

/**
 * Most lock operations are keyed by phone number, and the rest take request objects. Each one
 * completes asynchronously, as a result or a completion task.
 */
public interface LockRepository {
    CompletionTask clearLock(String phoneNumber);

    AsyncResult<LockInfo> checkLock(String phoneNumber);

    AsyncResult<LockInfo> changeLock(ChangeLockRequest request);

    AsyncResult<AttemptResult> submitAttempt(AttemptSubmission request);

    AsyncResult<LockInfo> loadLock(String phoneNumber);

    AsyncResult<LockInfo> saveLock(SaveLockRequest request);

    CompletionTask deleteLock(String phoneNumber);

    CompletionTask removeKey(String phoneNumber);

    AsyncResult<LockInfo> updateLock(UpdateLockRequest request);

    AsyncResult<String> readKey(KeyConfig config);

    AsyncResult<LockStatus> fetchStatus(StatusRequest request);

    AsyncResult<AttemptResult> verifyAttempt(AttemptAction action);
}
