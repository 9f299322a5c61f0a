package app.payment;

/**
 * Both calls share one path and both answer with CardsInfo.
 */
public interface CashoutApi {

  @HttpGet("acmepay/v2/user/financial")
  RxObservable<ApiResponse<CardsInfo>> getCashoutDetails();

  @HttpPost("acmepay/v2/user/financial")
  RxObservable<ApiResponse<CardsInfo>> addCashoutData(@JsonBody CashoutDataRequest request);
}
