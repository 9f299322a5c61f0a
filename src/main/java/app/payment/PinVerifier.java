package app.payment;

import io.reactivex.Observable;

/**
 * Produces the transactions page for a Pagination request asynchronously.
 */
public interface PinVerifier {
    Observable<TransactionsPage> verifyPin(Pagination request);
}
