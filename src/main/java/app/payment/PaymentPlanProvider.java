/*
 * Hands out a new AuthRepository on every get(), built from the AuthApi the injected provider
 * returns at that call.
 */
package app.payment;

import javax.inject.Provider;

public final class PaymentPlanProvider implements Provider2 {
	private final Provider<AuthApi> source;

	@Override
	public final Object get() {
		return new AuthRepository(
			(AuthApi) this.source.get()
		);
	}

	private PaymentPlanProvider(Provider<AuthApi> source) {
		this.source = source;
	}

	public static PaymentPlanProvider of(Provider<AuthApi> source) {
		return new PaymentPlanProvider(source);
	}
}
