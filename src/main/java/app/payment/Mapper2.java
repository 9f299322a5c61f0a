package app.payment;

import io.reactivex.functions.Function;

public interface Mapper2<T, R> extends Function<T, R> {
}
