/*
 * Converts a stored ContactInfo into a Contact2. The EMPTY sentinel maps to Contact2.EMPTY.
 */
package app.payment;

import android.net.Uri;

public final class EntryToModelConverter extends BaseFunction {
    @Override
    public final Object apply(Object entry) throws Exception {
        ContactInfo info = (ContactInfo) entry;
        if (info == ContactInfo.EMPTY) return Contact2.EMPTY;

        // A null photo string gives a null Uri instead of being passed to Uri.parse.
        Uri avatar = info.photoUri == null ? null : Uri.parse(info.photoUri);
        Contact2 contact = new Contact2(avatar, info.phoneNumber, info.firstName, info.lastName);

        // A null or empty slug gives a plain Contact2. Any non-empty slug, for example "abc",
        // gives ContactDetails carrying the slug, resident photo, registration flag and resident
        // names.
        if (info.slug != null && !info.slug.isEmpty()) return ContactDetails.create(contact,
                info.slug,
                info.residPhoto,
                info.isRegistered,
                info.residFirstName,
                info.residLastName);

        return contact;
    }
}
