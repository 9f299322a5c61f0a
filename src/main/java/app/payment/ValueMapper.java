package app.payment;

import io.reactivex.functions.Function;

public interface ValueMapper<T, R> extends Function<T, R> {
}
