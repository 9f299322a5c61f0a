/*
 * RxJava Function that maps a String to Boolean true when it has at least one character.
 */
package app.payment;

import io.reactivex.functions.Function;

final class NonEmptyStringPredicate implements Function {
    public static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate();

    /**
     * Any non-String input fails the cast with ClassCastException.
     */
    @Override public final Object apply(Object obj) {
        return !((String) obj).isEmpty();
    }

    public NonEmptyStringPredicate() {
    }
}
