/*
 * Fetches one page of transactions from TransactionsApi and maps it in two steps: first through
 * ResultExtractor, then through a TransactionMapper tied to this converter. convert maps a plain
 * list item by item.
 */
package app.payment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public final class TransactionListConverter implements PinSetter {
    private final TransactionsApi api;

    public TransactionListConverter(TransactionsApi api) {
        this.api = api;
    }

    @Override
    public final Observable<TransactionsPage> setPin(Pagination request) {
        return (Observable) api.getTransactions(request.size, request.offset, request.timestamp, request.separatePendingTransactions)
                .map(ResultExtractor.INSTANCE)
                .map(new TransactionMapper(this));
    }

    public static List<Transaction2> convert(List<Transaction> transactions) throws Exception {
        List<Transaction2> result = new ArrayList<>();
        // A null list gives an empty result rather than an error. Order is kept, and a failing
        // item stops the whole conversion with its exception.
        if (transactions != null) {
            for (Transaction transaction : transactions) {
                result.add((Transaction2) new TransactionMapper2().apply(transaction));
            }
        }
        return result;
    }
}
