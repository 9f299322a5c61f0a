package app.payment;

final class ReferralInfoMapper implements Mapper2 {

    public static final ReferralInfoMapper INSTANCE = new ReferralInfoMapper();

    @Override
    public final Object apply(Object x0) {
        ApiResponse it = (ApiResponse) x0;
        // Keeps only the info field; getProfile returns it without further conversion.
        return it.info;
    }

    public ReferralInfoMapper() {
    }
}
