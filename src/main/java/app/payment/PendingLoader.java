/*
 * Searches the contact source with a given sort order, as a buffered Flowable, only when the
 * incoming flag is true.
 */
package app.payment;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

final class PendingLoader implements Function {
  private final DebtRepository repo;
  private final SortOrder status;

  public PendingLoader(DebtRepository repository, SortOrder order) {
    this.repo = repository;
    this.status = order;
  }

  @Override public final Object apply(Object item) {
    final DebtRepository repository = this.repo;
    final SortOrder order = this.status;
    final Boolean hasPending = (Boolean) item;
    // False gives an empty Flowable that completes without items; a null flag throws when it is
    // unboxed.
    if (hasPending) {
      return repository.contactSource.searchCards(order).toFlowable(BackpressureStrategy.BUFFER);
    } else {
      return Flowable.empty();
    }
  }
}
