/*
 * Maps a Charge to a lookup of its merchant through the validator's matcher, using Merchant.EMPTY
 * when that merchant is null. CoverResolver then yields a copy of the charge carrying the result.
 */
package app.payment;

import io.reactivex.functions.Function;

final class ThumbnailResolver implements Function {
    private final PhoneValidator validator;

    public ThumbnailResolver(PhoneValidator validator) {
        this.validator = validator;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        PhoneValidator phoneValidator = this.validator;
        Charge charge = (Charge) obj;
        return phoneValidator.matcher.loadIfValid(charge.merchant == null ? Merchant.EMPTY : charge.merchant).map(new CoverResolver(charge));
    }
}
