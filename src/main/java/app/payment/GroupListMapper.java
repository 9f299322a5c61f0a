/*
 * Runs one group of a transactions page through the presenter's composer and puts the result back
 * into the page. The group type picks the list, ListCaster flattens it into single items, and
 * GroupRebuilder rebuilds the page with the same group type, so both classes must agree on 0, 1
 * and 2.
 */
package app.payment;

import java.util.List;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

final class GroupListMapper implements Function {
  private final DebtPresenter store;
  private final int groupType;

  public GroupListMapper(DebtPresenter presenter, int i) {
    this.store = presenter;
    this.groupType = i;
  }

  @Override public final Object apply(Object item) throws IllegalAccessException {
    final DebtPresenter presenter = this.store;
    final int i = this.groupType;
    final TransactionsPage page = (TransactionsPage) item;
    final List<Transaction2> list;
    // Group 1 reads the pending list and group 2 the debts list; any other value fails the stream
    // with IllegalAccessException.
    switch (i) {
      case 0:
        list = page.transactions;
        break;
      case 1:
        list = page.pendingTransactions;
        break;
      case 2:
        list = page.debtsAndDemands;
        break;
      default:
        throw new IllegalAccessException(
          "groupType must be one of 0 (done), 1 (pending) or 2 (debts and demands)."
        );
    }
    // An empty group still produces one page, since toList emits an empty list on completion.
    final Flowable stream = Single.just(list).flattenAsFlowable(ListCaster.INSTANCE);
    // The composer's rows are gathered into one list, which replaces only the selected group of the
    // page.
    return stream.compose(
      presenter.composer
    ).toList(
    ).map(new GroupRebuilder(i, page));
  }
}
