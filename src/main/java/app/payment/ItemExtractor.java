/*
 * Rx mapper that unwraps a ContactsResponse into its contacts field; other input types fail with
 * ClassCastException.
 */
package app.payment;

import io.reactivex.functions.Function;

final class ItemExtractor implements Function {
	public static final ItemExtractor INSTANCE = new ItemExtractor();

	@Override
	public final Object apply(Object arg) {
		return ((ContactsResponse) arg).contacts;
	}

	public ItemExtractor() {}
}
