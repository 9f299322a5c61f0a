package app.payment;

/**
 * Values are fetched per verification action, but removed by plain key.
 */
public interface KeyValueStore {
    AsyncResult<String> fetch(VerificationAction verificationAction);

    CompletionTask remove(String key);

    CompletionTask clearAll();
}
