/*
 * Turns a resolved contact into a card number. A contact that is already ContactDetails yields its
 * slug; any other contact triggers an IBAN fetch for the number and then the saving of a details
 * record.
 */
package app.payment;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class ContactResolver implements Function {
  private final DebtRepository repo;
  private final String name;

  public ContactResolver(DebtRepository repository, String str) {
    this.repo = repository;
    this.name = str;
  }

  @Override public final Object apply(Object item) {
    final DebtRepository repository = this.repo;
    final String str = this.name;
    final Contact2 contact = (Contact2) item;
    // Details already carry the number, so no network call is made.
    if (contact instanceof ContactDetails) {
      final ContactDetails details = (ContactDetails) contact;
      return Observable.just(details.slug);
    }
    // EntryCreator saves the new record and then emits this IBAN again.
    final Observable<String> iban = repository.remoteSource.getIban(str);
    return iban.flatMap(new EntryCreator(repository, contact, str));
  }
}
