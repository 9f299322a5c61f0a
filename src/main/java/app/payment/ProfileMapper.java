/*
 * Mapper that copies the name, phone and national-number fields of a UserInfo into a new Profile.
 */
package app.payment;

public final class ProfileMapper extends Mapper {
    @Override
    public final Object apply(Object obj) throws Exception {
        final UserInfo data = (UserInfo) obj;
        return new Profile(data.firstName, data.lastName, data.phoneNumber, data.nationalNumber);
    }
}
