/*
 * Declares reactive read, clear and save operations for the stored AppConfig.
 */
package app.payment;

import io.reactivex.Observable;
import io.reactivex.Completable;

public interface TransactionStore {

    Observable<AppConfig> getTransactions();

    Completable clearTransactions();

    Completable saveTransactions(AppConfig balance);

}
