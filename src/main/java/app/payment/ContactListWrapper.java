/*
 * Rx mapper that wraps an incoming List in a new ContactsRequest, the input type
 * ResidContactsFunction expects.
 */
package app.payment;

import java.util.List;
import io.reactivex.functions.Function;

final class ContactListWrapper implements Function {
	public static final ContactListWrapper INSTANCE = new ContactListWrapper();

	public ContactListWrapper() {}

	@Override
	public final Object apply(Object contacts) {
		return new ContactsRequest(
			(List) contacts
		);
	}
}
