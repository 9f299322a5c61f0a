package app.payment;

/**
 * Sets a PIN from a request asynchronously and produces a PinResult.
 */
public interface PinSetter {
    AsyncResult<PinResult> setPin(PinRequest request);
}
