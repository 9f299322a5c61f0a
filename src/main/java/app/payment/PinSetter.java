package app.payment;

import io.reactivex.Observable;

/**
 * Sets a PIN from a request asynchronously and produces a PinResult.
 */
public interface PinSetter {
    Observable<TransactionsPage> setPin(Pagination request);
}
