package app.payment;

public final class RequestConverter extends BaseFunction {
   @Override
   public final Object apply(Object input) throws Exception {
      Contact contact = (Contact)input;
      if(contact == Contact.EMPTY) {
         return ContactInfo.EMPTY;
      } else {
         String photo;
         if(contact.photoUri == null) {
            photo = null;
         } else {
            photo = contact.photoUri.toString();
         }

         ContactInfo info = new ContactInfo(null, contact.lastName, photo, contact.firstName, null, contact.number, null, false, null);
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
