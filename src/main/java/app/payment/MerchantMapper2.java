package app.payment;

public final class MerchantMapper2 extends Mapper {
    @Override
    public final Object apply(Object obj) throws Exception {
        final MerchantResponse response = (MerchantResponse) obj;
        return toMerchant(response);
    }

    public static Merchant toMerchant(MerchantResponse response) throws Exception {
        if (response == null || response == MerchantResponse.EMPTY) {
            return Merchant.EMPTY;
        } else {
            return new Merchant(
                    response.slug,
                    response.displayName,
                    response.displayImage,
                    response.displayBizName,
                    response.transactionAmountDefault
            );
        }
    }
}
