package app.payment;

/**
 * Stores transaction data typed as AppConfig, with read, clear and save.
 */
public interface TransactionStore {

    Observable<AppConfig> getTransactions();

    Result clearTransactions();

    Result saveTransactions(AppConfig balance);

}
