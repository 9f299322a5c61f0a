/*
 * Copies a held Charge with its payer replaced by the incoming Merchant; AvatarResolver uses it as
 * the map step after its payer lookup.
 */
package app.payment;

import io.reactivex.functions.Function;

final class ResultCopier implements Function {
    private final Charge charge;

    public ResultCopier(Charge charge) {
        this.charge = charge;
    }

    @Override
    public final Object apply(Object obj) {
        Charge charge = this.charge;
        Merchant merchant = (Merchant) obj;
        // All other fields keep their values in constructor order, and a Merchant for which
        // isPresent is false becomes a null payer.
        return new Charge(charge.amount, charge.commission, charge.destination, charge.token, Merchant.isPresent(merchant) ? merchant : null, charge.promotion, charge.created, charge.merchant, charge.settleTime, charge.description, charge.referenceCode, charge.outcome);
    }
}
