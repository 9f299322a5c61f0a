/*
 * Turns an incoming MerchantInfo into the result of the static MerchantMapper2.toMerchant.
 * ApiClient.getCard uses it as its second step.
 */
package app.payment;

import io.reactivex.functions.Function;

final class MerchantDecoder implements Function {

    private final MerchantMapper2 builder;

    @Override
    public final Object apply(Object x0) throws Exception {
        return MerchantMapper2.toMerchant((MerchantInfo) x0);
    }

    public MerchantDecoder(MerchantMapper2 builder) {
        this.builder = builder;
    }
}
