/*
 * Maps a Contact2 to a ContactInfo. The EMPTY sentinel, compared by identity, becomes
 * ContactInfo.EMPTY, and other contacts copy their names, number and photo URI string.
 * ContactDetails instances also copy slug, logo, registration flag and resid names.
 */
package app.payment;

public final class RequestConverter extends BaseFunction {
   @Override
   public final Object apply(Object input) throws Exception {
      Contact2 contact = (Contact2)input;
      if(contact == Contact2.EMPTY) {
         return ContactInfo.EMPTY;
      } else {
         String photo;
         // A missing photo URI stays null instead of becoming a string.
         if(contact.photoUri == null) {
            photo = null;
         } else {
            photo = contact.photoUri.toString();
         }

         ContactInfo info = new ContactInfo(null, contact.lastName, photo, contact.firstName, null, contact.getNumber(), null, false, null);
         if(!(contact instanceof ContactDetails)) {
            return info;
         } else {
            ContactDetails details = (ContactDetails)contact;
            info.slug = details.slug;
            info.residPhoto = details.logo;
            info.isRegistered = details.isRegistered;
            info.residLastName = details.residLastName;
            info.residFirstName = details.residFirstName;
            return info;
         }
      }
   }
}
