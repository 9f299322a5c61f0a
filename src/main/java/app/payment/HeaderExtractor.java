/*
 * Rx mapper that returns an ApiResponse's info field, with the same body as ResultExtractor.
 */
package app.payment;

import io.reactivex.functions.Function;

final class HeaderExtractor implements Function {
	public static final HeaderExtractor INSTANCE = new HeaderExtractor();

	@Override
	public final Object apply(Object arg) {
		return ((ApiResponse) arg).info;
	}

	public HeaderExtractor() {}
}
