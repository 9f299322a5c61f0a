/*
 * Adapts a Mapper to RxJava's Function by delegating apply, so the repository's converters can be
 * used inside map operators.
 */
package app.payment;

import io.reactivex.functions.Function;

final class MapperFunction implements Function {
    private final Mapper mapper;

    @Override
    public final Object apply(Object value) throws Exception {
        Object result = this.mapper.apply(value);
        return result;
    }

    public MapperFunction(Mapper mapper) {
        this.mapper = mapper;
    }
}
