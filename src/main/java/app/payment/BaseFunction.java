package app.payment;

import io.reactivex.functions.Function;

/**
 * Base class for the mapping functions of this package.
 *
 * @param <T> the input type.
 * @param <R> the output type.
 */
public abstract class BaseFunction<T, R> extends Mapper<T, R> implements Function<T, R> {
}
