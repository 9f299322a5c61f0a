/*
 * Stateless RxJava Function returning the info field of an ApiResponse item, shared through
 * INSTANCE.
 */
package app.payment;

import io.reactivex.functions.Function;

final class ValueExtractor implements Function {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    @Override
    public final Object apply(final Object source) {
        return ((ApiResponse) source).info;
    }

    public ValueExtractor() {
    }
}
