package app.payment;

/**
 * Checks a PIN request asynchronously and produces a PinResult.
 */
public interface PinVerifier {
    AsyncResult<PinResult> verifyPin(PinRequest request);
}
