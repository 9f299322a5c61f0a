package app.payment;

import io.reactivex.functions.Function;

public interface RxFunction<T, R> extends Function<T, R> {
}
