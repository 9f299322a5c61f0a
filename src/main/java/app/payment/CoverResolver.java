/*
 * Copies a held Charge with its merchant replaced by the incoming Merchant; ThumbnailResolver uses
 * it as the map step after its merchant lookup.
 */
package app.payment;

import io.reactivex.functions.Function;

final class CoverResolver implements Function {
    private final Charge charge;

    public CoverResolver(Charge charge) {
        this.charge = charge;
    }

    @Override
    public final Object apply(Object obj) {
        Charge charge = this.charge;
        Merchant merchant = (Merchant) obj;
        // All other fields keep their values in constructor order, and a Merchant for which
        // isPresent is false is stored as null.
        return new Charge(charge.amount, charge.commission, charge.destination, charge.token, charge.payer, charge.promotion, charge.created, Merchant.isPresent(merchant) ? merchant : null, charge.settleTime, charge.description, charge.referenceCode, charge.outcome);
    }
}
