package app.payment;

import io.reactivex.functions.Function;

public interface iD<T, R> extends Function<T, R> {
}
