package app.payment;

import io.reactivex.functions.Predicate;

public interface iH<T> extends Predicate<T> {
}
