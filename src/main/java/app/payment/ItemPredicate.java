package app.payment;

import io.reactivex.functions.Predicate;

public interface ItemPredicate<T> extends Predicate<T> {
}
