/*
 * Builds a new CashoutApiClient on every get(), using whatever CashoutApi the injected provider
 * returns at that call.
 */
package app.payment;

import javax.inject.Provider;

public final class CashoutServiceFactory implements Provider2 {
	private final Provider<CashoutApi> provider;

	@Override
	public final Object get() {
		return new CashoutApiClient(provider.get());
	}

	private CashoutServiceFactory(Provider<CashoutApi> provider) {
		this.provider = provider;
	}

	public static CashoutServiceFactory of(Provider<CashoutApi> provider) {
		return new CashoutServiceFactory(provider);
	}
}
