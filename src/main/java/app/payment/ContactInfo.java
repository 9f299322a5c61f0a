/*
 * Mutable record of one contact as held in the local store. It carries the basic name, photo and
 * number fields, a slug, a registration flag and resident name and photo fields.
 * EntryToModelConverter turns it into a Contact2 or ContactDetails, and MergeByUri compares it
 * field by field against in-memory contacts.
 */
package app.payment;

public final class ContactInfo {
    /**
     * EntryToModelConverter recognises this sentinel by identity (==). A separately built all-null
     * ContactInfo with isRegistered false is therefore converted like any other entry, not mapped
     * to Contact2.EMPTY.
     */
    public static final ContactInfo EMPTY = new ContactInfo(null, null, null, null, null, null, null, false, null);
    public String slug;
    public String lastName;
    public String photoUri;
    public String firstName;
    public String residPhoto;
    public String phoneNumber;
    public boolean isRegistered;
    public String residLastName;
    public String residFirstName;

    /**
     * The parameter order differs from the field order: residLastName comes seventh, isRegistered
     * eighth and residFirstName ninth. Positional callers must follow this signature.
     */
    public ContactInfo(String slug, String lastName, String photoUri, String firstName, String residPhoto, String phoneNumber, String residLastName, boolean isRegistered, String residFirstName) {
        this.slug = slug;
        this.lastName = lastName;
        this.photoUri = photoUri;
        this.firstName = firstName;
        this.residPhoto = residPhoto;
        this.phoneNumber = phoneNumber;
        this.isRegistered = isRegistered;
        this.residLastName = residLastName;
        this.residFirstName = residFirstName;
    }

    @Override
    public final String toString() {
        // Every value is wrapped in double quotes, the boolean included. A null field prints as
        // "null" in quotes, so a null cannot be told apart from the text null in the output.
        StringBuilder contact = new StringBuilder()
                .append("{ slug: \"")
                .append(this.slug)
                .append('\"')
                .append(", lastName: \"")
                .append(this.lastName)
                .append('\"')
                .append(", photoUri: \"")
                .append(this.photoUri)
                .append('\"')
                .append(", firstName: \"")
                .append(this.firstName)
                .append('\"')
                .append(", residPhoto: \"")
                .append(this.residPhoto)
                .append('\"')
                .append(", phoneNumber: \"")
                .append(this.phoneNumber)
                .append('\"')
                .append(", isRegistered: \"")
                .append(this.isRegistered)
                .append('\"')
                .append(", residLastName: \"")
                .append(this.residLastName)
                .append('\"')
                .append(", residFirstName: \"")
                .append(this.residFirstName)
                .append('\"')
                .append(" }");
        return contact.toString();
    }
}
