/*
 * Result states plus a helper deciding whether a failed call may be retried.
 */
package app.payment;

public enum ResultStatus {
    SUCCESS,
    FAIL,
    UNKNOWN;

    public static boolean shouldRetry(int etype, ServiceResponse response) {
        boolean connection = (etype == ServiceError.Code.TIMEOUT) || (etype == ServiceError.Code.NETWORK_ERROR) || (etype == ServiceError.Code.SERVER_ERROR);
        // Short-circuit evaluation keeps getErrorCode from being called on a null response.
        return connection || (response == null) || (response.getErrorCode().retryable);
    }
}
