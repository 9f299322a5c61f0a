/*
 * Combines a merchant with a matching contact, taking the contact's name and photo where the
 * merchant lacks its own.
 */
package app.payment;

import io.reactivex.functions.Function;

final class ProfileMerger implements Function {
  private final ProfileLoader2 owner;
  private final Merchant local;
  private final Merchant remote;

  public ProfileMerger(ProfileLoader2 loader, Merchant local, Merchant remote) {
    this.owner = loader;
    this.local = local;
    this.remote = remote;
  }

  @Override public final Object apply(Object item) {
    final ProfileLoader2 loader = this.owner;
    final Merchant local = this.local;
    final Merchant remote = this.remote;
    final Contact2 contact = (Contact2) item;
    // With no contact, the local merchant is returned unchanged.
    if (Contact2.isEmpty(contact)) {
      return local;
    }
    // Blank means null or only whitespace.
    final boolean name = loader.requireValid || remote.name == null || remote.name.trim().isEmpty();
    final boolean useContactName = name || Contact2.isEmpty(contact);
    final boolean image = loader.requireValid || remote.image == null || remote.image.trim().isEmpty();
    final boolean useContactImage = image;
    String fullName = local.name;
    if (useContactName) {
      final boolean hasLastName = contact.lastName != null && !contact.lastName.trim().isEmpty();
      final boolean hasFirstName = contact.firstName != null && !contact.firstName.trim().isEmpty();
      if (hasFirstName || hasLastName) {
        // Joins the first and last names with a space and trims: first "Ann" with no last name
        // gives "Ann". With neither name, the local name stays.
        fullName = new StringBuilder().append(hasFirstName ? contact.firstName : "").append(" ").append(hasLastName ? contact.lastName : "").toString().trim();
      }
    }
    String imageUrl = local.image;
    // The photo is used only when its string form is non-empty; otherwise the local image stays.
    if (useContactImage && contact.photoUri != null && !contact.photoUri.toString().isEmpty()) {
      imageUrl = contact.photoUri.toString();
    }
    // Slug, business name and default amount always come from the local merchant.
    return new Merchant(local.slug, fullName, imageUrl, local.businessName, local.defaultTransactionAmount);
  }
}
