package app.payment;

final class MerchantMapper implements Mapper2 {

    public static final MerchantMapper INSTANCE = new MerchantMapper();

    @Override
    public final Object apply(Object x0) {
        ApiResponse it = (ApiResponse) x0;
        // Keeps only the info field of the merchant response wrapper.
        return it.info;
    }

    public MerchantMapper() {
    }
}
