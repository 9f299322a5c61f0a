/*
 * Copies a transactions page with one of its three lists replaced, keeping its count and
 * timestamp.
 */
package app.payment;

import java.util.List;

import io.reactivex.functions.Function;

final class GroupRebuilder implements Function {
  private final int groupType;
  private final TransactionsPage group;

  public GroupRebuilder(int i, TransactionsPage page) {
    this.groupType = i;
    this.group = page;
  }

  @Override public final Object apply(Object item) throws IllegalAccessException {
    final int i = this.groupType;
    final TransactionsPage page = this.group;
    final List<Transaction2> transactions = (List<Transaction2>) item;
    // The constructor takes debts before pending, so group 1 replaces the fifth argument and group
    // 2 the fourth.
    switch (i) {
      case 0:
        // Example: group 0 with a new list L gives a page whose transactions are L, with the old
        // debts and pending lists kept.
        return new TransactionsPage(
          page.count,
          page.timestamp,
          transactions,
          page.debtsAndDemands,
          page.pendingTransactions
        );
      case 1:
        return new TransactionsPage(
          page.count,
          page.timestamp,
          page.transactions,
          page.debtsAndDemands,
          transactions
        );
      case 2:
        return new TransactionsPage(
          page.count,
          page.timestamp,
          page.transactions,
          transactions,
          page.pendingTransactions
        );
      default:
        // Unknown group types fail the stream.
        throw new IllegalAccessException(
          "groupType must be one of 0 (done), 1 (pending) or 2 (debts and demands)."
        );
    }
  }
}
