package app.payment;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.ObservableTransformer;
import io.reactivex.ObservableSource;

/**
 * A transformer that passes items matching a predicate through and replaces the others with a fallback stream.
 *
 * @param <T> the upstream value type
 */
public final class FilterOperator<T> implements ObservableTransformer<T, T> {

	private final Predicate<T> handler;
	private final Observable<? extends T> fallback;

	/**
	 * Constructs a {@link FilterOperator} instance with the supplied {@link Predicate} and {@link Observable}.
	 *
	 * @param predicate  the handler predicate to test items against.
	 * @param eventStream the fallback observable used for items that fail the predicate.
	 */
	public FilterOperator(final Predicate<T> predicate, final Observable<? extends T> eventStream) {
		this.handler = predicate;
		this.fallback = eventStream;
	}

	/**
	 * Items that pass are kept and the rest are replaced by the fallback stream. The fallback is
	 * subscribed again for each failing item. Because flatMap merges, outputs may interleave.
	 */
	@Override
	public final ObservableSource<T> apply(final Observable<T> source) {
		final Predicate<T> predicate = handler;
		final Observable<? extends T> stream = fallback;
		return source.flatMap(new FilterFunction<>(predicate, stream));
	}

}
