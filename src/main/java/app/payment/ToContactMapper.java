/*
 * Converts a ContactRecord into a Contact2 from its photo, names and first phone entry. Used after
 * findContact, which always puts the normalized query number at index 0.
 */
package app.payment;

import io.reactivex.functions.Function;

final class ToContactMapper implements Function<ContactsDataSource.ContactRecord, Contact2> {
    public static final ToContactMapper INSTANCE = new ToContactMapper();

    @Override
    public Contact2 apply(ContactsDataSource.ContactRecord input) {
        // Names are null when findContact found no matching contact.
        return new Contact2(input.photoUri, input.phoneNumbers.get(0), input.displayName, input.secondaryName);
    }

    public ToContactMapper() {
    }
}
