package app.payment;

/**
 * Enabled state arrives as a single asynchronous result, while visibility arrives as a stream.
 */
public interface LockStatusSource {
    AsyncResult<Boolean> observeEnabled();

    ResultStream<Boolean> observeVisible();
}
