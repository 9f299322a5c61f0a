/*
 * Maps a MerchantLabel to a lookup of its merchant through the validator's matcher.
 * HeaderTransformer then rebuilds the label around the result, keeping the original text.
 */
package app.payment;

import io.reactivex.functions.Function;

final class ItemTransformer implements Function {
    private final PhoneValidator validator;

    public ItemTransformer(PhoneValidator validator) {
        this.validator = validator;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        PhoneValidator phoneValidator = this.validator;
        MerchantLabel merchantLabel = (MerchantLabel) obj;
        return phoneValidator.matcher.loadIfValid(merchantLabel.merchant).map(new HeaderTransformer(merchantLabel));
    }
}
