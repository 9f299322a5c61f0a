/*
 * Implements AccountProvider over CashoutApi. Both lookups call the API and map each ApiResponse
 * to its info payload through the shared ResultExtractor.
 */
package app.payment;

import io.reactivex.Observable;
import javax.inject.Inject;

public final class CashoutApiClient implements AccountProvider {
	private final CashoutApi api;

	@Override
	public final Observable<CardsInfo> findAccount(String cardNo) {
		// The card number is sent wrapped in a CashoutDataRequest.
		return this.api.addCashoutData(
			new CashoutDataRequest(cardNo)
		)
		.map(ResultExtractor.INSTANCE);
	}

	@Override
	public final Observable<CardsInfo> getAccount() {
		return this.api.getCashoutDetails().map(ResultExtractor.INSTANCE);
	}

	@Inject
	public CashoutApiClient(CashoutApi $) {
		api = $;
	}
}
