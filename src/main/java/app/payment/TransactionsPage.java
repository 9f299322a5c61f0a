/*
 * One page of transaction results: a count, a timestamp, and three lists for ordinary
 * transactions, debts and demands, and pending transactions.
 */
package app.payment;

import java.util.List;

public final class TransactionsPage {
    public final int count;
    /**
     * A primitive double, so unlike Pagination.timestamp it can never be null.
     */
    public final double timestamp;
    public final List<Transaction2> transactions;
    public final List<Transaction2> debtsAndDemands;
    public final List<Transaction2> pendingTransactions;

    /**
     * The lists are stored as given, without copying, and may be null.
     */
    public TransactionsPage(
            int count,
            double timestamp,
            List<Transaction2> transactions,
            List<Transaction2> debtsAndDemands,
            List<Transaction2> pendingTransactions) {
        this.count = count;
        this.timestamp = timestamp;
        this.transactions = transactions;
        this.debtsAndDemands = debtsAndDemands;
        this.pendingTransactions = pendingTransactions;
    }

    @Override public final String toString() {
        return "{ count: " + count + ", timestamp: " + timestamp + ", transactions: " + transactions + ", debtsAndDemands: " + debtsAndDemands + ", pendingTransactions: " + pendingTransactions + " }";
    }
}
