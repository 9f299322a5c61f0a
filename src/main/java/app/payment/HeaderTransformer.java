/*
 * Rebuilds a held MerchantLabel around the incoming Merchant and keeps its text; ItemTransformer
 * uses it after looking up the label's merchant.
 */
package app.payment;

import io.reactivex.functions.Function;

final class HeaderTransformer implements Function {
    private final MerchantLabel label;

    public HeaderTransformer(MerchantLabel label) {
        this.label = label;
    }

    @Override
    public final Object apply(Object obj) {
        MerchantLabel merchantLabel = this.label;
        return new MerchantLabel((Merchant) obj, merchantLabel.text);
    }
}
