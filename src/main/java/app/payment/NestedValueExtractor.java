/*
 * Rx mapper that reaches two levels down: it casts ApiResponse.info to SessionInfo and returns its
 * session, so info must hold a SessionInfo.
 */
package app.payment;

import io.reactivex.functions.Function;

final class NestedValueExtractor implements Function {
	public static final NestedValueExtractor INSTANCE = new NestedValueExtractor();

	@Override
	public final Object apply(Object arg) {
		return ((SessionInfo) ((ApiResponse) arg).info).session;
	}

	public NestedValueExtractor() {}
}
