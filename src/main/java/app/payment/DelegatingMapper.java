package app.payment;

import io.reactivex.functions.Function;

/**
 * Adapts a BaseFunction to RxJava's Function and lets its checked exceptions pass through.
 */
final class DelegatingMapper implements Function {

    private final BaseFunction mapper;

    @Override
    public final Object apply(Object x0) throws Exception {
        BaseFunction mapper = this.mapper;
        return mapper.apply(x0);
    }

    public DelegatingMapper(BaseFunction mapper) {
        this.mapper = mapper;
    }
}
