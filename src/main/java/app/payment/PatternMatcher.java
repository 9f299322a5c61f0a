/*
 * Rx mapping function that emits true when the incoming String equals the one given at
 * construction; a null expected value always yields false.
 */
package app.payment;

import io.reactivex.functions.Function;

final class PatternMatcher implements Function {
    private final String expected;

    @Override
    public final Object apply(Object obj) {
        String expected2 = expected;
        return Boolean.valueOf(((String) obj).equals(expected2));
    }

    public PatternMatcher(String str) {
        this.expected = str;
    }
}
