package app.payment;

import io.reactivex.functions.Function;

/**
 * Forwards each item to the wrapped BaseFunction, unchanged, behind the untyped Function interface.
 */
final class DelegatingMapper2 implements Function {
    @SuppressWarnings("rawtypes")
    private final BaseFunction mapper;

    @SuppressWarnings("unchecked")
    @Override
    public final Object apply(Object source) throws Exception {
        final BaseFunction target = mapper;
        return target.apply(source);
    }

    @SuppressWarnings("rawtypes")
    public DelegatingMapper2(BaseFunction mapper) {
        this.mapper = mapper;
    }
}
