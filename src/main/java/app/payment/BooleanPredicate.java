package app.payment;

import io.reactivex.functions.Predicate;

/**
 * Predicate that passes exactly the items whose boolean value is true.
 */
final class BooleanPredicate implements Predicate {
    public static final BooleanPredicate instance = new BooleanPredicate();

    @Override
    public final boolean test(final Object value) {
        // A null item throws NullPointerException on unboxing; a non-Boolean item throws
        // ClassCastException.
        return (Boolean) value;
    }
}
