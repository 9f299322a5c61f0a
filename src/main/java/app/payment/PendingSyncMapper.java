/*
 * Fetches details for a list of contacts from the remote source and merges the returned list with
 * the same contacts through ContactMerger. ContactMerger gets the original list as its incoming
 * contacts, so the merged result follows their order.
 */
package app.payment;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class PendingSyncMapper implements Function {
  private final DebtRepository repo;

  public PendingSyncMapper(DebtRepository repository) {
    this.repo = repository;
  }

  @Override public final Object apply(Object item) {
    final DebtRepository repository = this.repo;
    final List<Contact2> entries = (List<Contact2>) item;
    final Observable<List<ContactDetails>> details = repository.remoteSource.toDtoList(entries);
    return details.map(new ContactMerger(repository, entries));
  }
}
