/*
 * Turns a Charge into a stream that looks up its payer through the validator's matcher, then uses
 * ResultCopier to give back a copy of the charge carrying the looked-up payer.
 */
package app.payment;

import io.reactivex.functions.Function;

final class AvatarResolver implements Function {
    private final PhoneValidator validator;

    public AvatarResolver(PhoneValidator validator) {
        this.validator = validator;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        PhoneValidator phoneValidator = this.validator;
        Charge charge = (Charge) obj;
        // A null payer is looked up as Merchant.EMPTY instead of being passed on as null.
        return phoneValidator.matcher.loadIfValid(charge.payer == null ? Merchant.EMPTY : charge.payer).map(new ResultCopier(charge));
    }
}
