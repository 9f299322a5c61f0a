package app.payment;

final class MerchantDecoder implements Mapper2 {

    private final MerchantMapper2 builder;

    @Override
    public final Object apply(Object x0) throws Exception {
        // Casts to MerchantInfo, so any other input throws ClassCastException.
        return MerchantMapper2.toMerchant((MerchantInfo) x0);
    }

    public MerchantDecoder(MerchantMapper2 builder) {
        this.builder = builder;
    }
}
