/*
 * Maps a String item through the wrapped BaseFunction, but returns a fixed default for the empty
 * string, behind the untyped RxJava Function interface.
 */
package app.payment;

import io.reactivex.functions.Function;

public final class FallbackMapper implements Function {
    private final Object defaultValue;
    @SuppressWarnings("rawtypes")
    private final BaseFunction mapper;

    @SuppressWarnings("unchecked")
    @Override
    public final Object apply(final Object source) throws Exception {
        final Object defaultVal = this.defaultValue;
        final BaseFunction target = this.mapper;
        // Items that are not Strings fail this cast with ClassCastException, and a null item fails
        // on isEmpty() with NullPointerException.
        final String entry = (String) source;
        // map non-empty entries, otherwise take the default value as-is
        return entry.isEmpty() ? defaultVal : target.apply(entry);
    }

    public FallbackMapper(Object defaultValue, BaseFunction mapper) {
        this.defaultValue = defaultValue;
        this.mapper = mapper;
    }
}
