package app.payment;

import io.reactivex.functions.Function;

/**
 * Singleton Function that returns an ApiResponse's info field. ApiClient.getCard applies it before
 * MerchantDecoder.
 */
final class MerchantMapper implements Function {

    public static final MerchantMapper INSTANCE = new MerchantMapper();

    @Override
    public final Object apply(Object x0) {
        ApiResponse it = (ApiResponse) x0;
        return it.info;
    }

    public MerchantMapper() {
    }
}
