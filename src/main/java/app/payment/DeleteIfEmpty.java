/*
 * Saves a ContactDetails record to the repository's sync store unless it counts as empty.
 */
package app.payment;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class DeleteIfEmpty implements Function {
  private final DebtRepository repo;

  public DeleteIfEmpty(DebtRepository repository) {
    this.repo = repository;
  }

  @Override public final Object apply(Object item) {
    final DebtRepository repository = this.repo;
    final ContactDetails details = (ContactDetails) item;
    // Empty details complete at once with nothing written, so the caller's andThen still goes on.
    if (ContactDetails.isEmptyDetails(details)) {
      return Completable.complete();
    }
    return repository.syncStore.saveCard(details);
  }
}
