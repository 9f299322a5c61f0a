package app.payment;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * A specialized handler class for {@link FilterOperator} to use against a source observable.
 *
 * @param <T> the input value type.
 */
final class FilterFunction<T> implements Function<T, Observable<? extends T>> {

	private final Predicate<T> predicate;
	private final Observable<? extends T> fallback;

	/**
	 * Constructs a {@link FilterFunction} instance with the supplied {@link Predicate} and {@link Observable}.
	 *
	 * @param predicate the handler predicate to test items against.
	 * @param eventFlow the fallback returned for items that fail the predicate.
	 */
	public FilterFunction(final Predicate<T> predicate, final Observable<? extends T> eventFlow) {
		this.predicate = predicate;
		this.fallback = eventFlow;
	}

	/**
	 * A predicate exception leaves apply and errors the flatMap stream. The same fallback instance
	 * is returned for every rejected item, so it must allow repeated subscriptions.
	 */
	@Override
	public final Observable<? extends T> apply(final T item) throws Exception {
		final Predicate<T> predicate = this.predicate;
		final Observable<? extends T> eventFlow = this.fallback;
		if (predicate.test(item)) {
			return Observable.just(item);
		} else {
			return eventFlow;
		}
	}

}
