package app.payment;

import io.reactivex.functions.Function;

public abstract class Mapper<I, R> implements Function<I, R> {
}
