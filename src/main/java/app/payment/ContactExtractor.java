/*
 * Rx mapper that returns an InviteResult's slug; any other input type fails with
 * ClassCastException.
 */
package app.payment;

import io.reactivex.functions.Function;

final class ContactExtractor implements Function {
	public static final ContactExtractor INSTANCE = new ContactExtractor();

	@Override
	public final Object apply(Object in) {
		return ((InviteResult) in).slug;
	}

	public ContactExtractor() {}
}
