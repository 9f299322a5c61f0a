/*
 * Rx mapper that returns an ApiResponse's info field; CashoutApiClient maps both of its API calls
 * through INSTANCE.
 */
package app.payment;

import io.reactivex.functions.Function;

final class ResultExtractor implements Function {
	public static final ResultExtractor INSTANCE = new ResultExtractor();

	@Override
	public final Object apply(Object arg) {
		return ((ApiResponse) arg).info;
	}

	public ResultExtractor() {}
}
