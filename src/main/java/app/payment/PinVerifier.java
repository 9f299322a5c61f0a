package app.payment;

import io.reactivex.Observable;

/**
 * Checks a PIN request asynchronously and produces a PinResult.
 */
public interface PinVerifier {
    Observable<TransactionsPage> verifyPin(Pagination request);
}
