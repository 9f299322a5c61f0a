package app.payment;

public final class ProfileMapper extends Mapper {
    @Override
    public final Object apply(Object obj) throws Exception {
        final ProfileResponse data = (ProfileResponse) obj;
        return new Profile(data.firstName, data.lastName, data.phoneNumber, data.nationalNumber);
    }
}
