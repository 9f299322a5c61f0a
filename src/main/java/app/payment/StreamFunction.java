package app.payment;

import io.reactivex.functions.Function;

public interface StreamFunction<T, R> extends Function<T, R> {
}
