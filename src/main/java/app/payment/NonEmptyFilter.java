/*
 * Predicate that decides which contacts to keep.
 */
package app.payment;

import io.reactivex.functions.Predicate;

final class NonEmptyFilter implements Predicate {

    private final ContactRepository store;

    @Override
    public final boolean test(Object x0) {
        ContactRepository store = this.store;
        Contact2 contact = (Contact2) x0;
        if (contact instanceof ContactDetails) {
            ContactDetails details = (ContactDetails) contact;
            // A ContactDetails with either resident name set is kept without checking the names
            // below.
            if (details.residLastName != null || details.residFirstName != null) {
                return true;
            }
        }
        // A contact is dropped only when lastName is exactly "" and firstName matches
        // store.defaultPhoneRegex per PhoneFormat. A null lastName does not equal "", so it is
        // kept.
        return !"".equals(contact.lastName) || !PhoneFormat.matchesPattern(contact.firstName, store.defaultPhoneRegex);
    }

    public NonEmptyFilter(ContactRepository store) {
        this.store = store;
    }
}
