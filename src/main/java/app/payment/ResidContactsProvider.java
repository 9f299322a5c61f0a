/*
 * Hands out a new RemoteContactRepository on every get(), built around the ContactsApi the
 * injected provider returns at that call; nothing is cached between calls.
 */
package app.payment;

import javax.inject.Provider;

public final class ResidContactsProvider implements Provider2 {
	private final Provider<ContactsApi> source;

	@Override
	public final Object get() {
		return new RemoteContactRepository(
			(ContactsApi) this.source.get()
		);
	}

	private ResidContactsProvider(Provider<ContactsApi> source) {
		this.source = source;
	}

	public static ResidContactsProvider of(Provider<ContactsApi> source) {
		return new ResidContactsProvider(source);
	}
}
