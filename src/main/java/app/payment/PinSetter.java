package app.payment;

import io.reactivex.Observable;

/**
 * Loads the transactions page that a Pagination request names, asynchronously.
 */
public interface PinSetter {
    Observable<TransactionsPage> setPin(Pagination request);
}
