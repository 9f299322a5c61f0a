package app.payment;

/**
 * Adapts a BaseFunction to Mapper2 and lets its checked exceptions pass through.
 */
final class DelegatingMapper implements Mapper2 {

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
