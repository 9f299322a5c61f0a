/*
 * Predicate whose test returns the Boolean's own value; null input throws NullPointerException on
 * unboxing, and the stateless INSTANCE can be shared.
 */
package app.payment;

import io.reactivex.functions.Predicate;

final class PaymentFlowTruthPredicate implements Predicate {
    public static final PaymentFlowTruthPredicate INSTANCE = new PaymentFlowTruthPredicate();

    public PaymentFlowTruthPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) obj).booleanValue();
    }
}
