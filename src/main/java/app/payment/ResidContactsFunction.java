/*
 * Rx function that turns a ContactsRequest, such as one built by ContactListWrapper, into the
 * result of getResidContacts on the held ContactsApi.
 */
package app.payment;

import io.reactivex.functions.Function;

final class ResidContactsFunction implements Function {
	private final ContactsApi service;

	@Override
	public final Object apply(Object in) {
		return this.service.getResidContacts((ContactsRequest) in);
	}

	public ResidContactsFunction(ContactsApi service) {
		this.service = service;
	}
}
