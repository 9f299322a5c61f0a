/*
 * Builds a details record from a contact and a freshly fetched IBAN, saves it, and then emits the
 * IBAN again, so the caller gets the card number only after the save.
 */
package app.payment;

import java.util.Collections;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class EntryCreator implements Function {
  private final DebtRepository owner;
  private final Contact2 current;
  private final String name;

  public EntryCreator(DebtRepository repository, Contact2 contact, String str) {
    this.owner = repository;
    this.current = contact;
    this.name = str;
  }

  @Override public final Object apply(Object item) {
    final DebtRepository repository = this.owner;
    final Contact2 contact = this.current;
    final String str = this.name;
    final String iban = (String) item;
    final Contact2 updatedContact;
    // When no contact was found, a new record is made from the number alone: the number is its
    // whole id list and its first name, and the last name is empty.
    if (Contact2.isEmpty(contact)) {
      final List<String> list = Collections.singletonList(str);
      updatedContact = new ContactDetails(str, null, null, null, null, list, iban, false);
      updatedContact.firstName = str;
      updatedContact.lastName = "";
    } else {
      updatedContact = ContactDetails.create(contact, iban, null, false, null, null);
    }
    // andThen waits for the save to complete; if saving fails, the error is passed on and the IBAN
    // is not emitted.
    return Observable.just(updatedContact)
      .flatMapCompletable(new DeleteIfEmpty(repository))
      .andThen(Observable.just(iban));
  }
}
