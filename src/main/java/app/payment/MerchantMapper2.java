/*
 * Mapper that converts a MerchantInfo response into a Merchant, renaming the display fields.
 */
package app.payment;

public final class MerchantMapper2 extends Mapper {
    @Override
    public final Object apply(Object obj) throws Exception {
        final MerchantInfo response = (MerchantInfo) obj;
        return toMerchant(response);
    }

    public static Merchant toMerchant(MerchantInfo response) throws Exception {
        // A null or EMPTY response becomes Merchant.EMPTY, so callers can test the result with
        // Merchant.isPresent.
        if (response == null || response == MerchantInfo.EMPTY) {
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
