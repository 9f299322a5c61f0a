/*
 * Stateless Rx function that maps a String to true when it is non-empty, so its shared INSTANCE
 * can be reused anywhere.
 */
package app.payment;

import io.reactivex.functions.Function;

final class NotEmptyPredicate implements Function {
    public static final NotEmptyPredicate INSTANCE = new NotEmptyPredicate();

    public NotEmptyPredicate() {
    }

    @Override
    public final Object apply(Object obj) {
        return Boolean.valueOf(!((String) obj).isEmpty());
    }
}
