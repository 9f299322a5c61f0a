/*
 * Retrofit endpoints for the payment flow, most of them keyed by a payment token in the URL path.
 * Calls create and proceed a payment in one step or proceed one by token, demand money, cancel
 * demands, reject debts, fetch a result, cash out, or transfer from the wallet. Gateway-specific
 * token endpoints pay, cancel or verify a payment. Calls with no useful body return Completable;
 * the rest wrap their payload in ApiResponse.
 */
package app.payment;

import io.reactivex.Observable;
import io.reactivex.Completable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PaymentApi {

  @POST("acmepay/v2/payments/proceed")
  Observable<ApiResponse<PaymentPayload>> createAndProceedPayment(@Body PaymentRequest2 request);

  @POST("acmepay/v2/payments/{token}/proceed")
  Observable<ApiResponse<PaymentPayload>> proceedPayment(@Path("token") String token,
      @Body PaymentToken body);

  @POST("acmepay/v2/payments/demands")
  Observable<ApiResponse<PaymentRequest>> demandMoney(@Body DemandRequest request);

  /**
   * Deletes return Completable and carry no response body.
   */
  @DELETE("acmepay/v2/payments/debts/{token}")
  Completable rejectDebt(@Path("token") String token);

  @DELETE("acmepay/v2/payments/demands/{token}")
  Completable cancelDemand(@Path("token") String token);

  @GET("acmepay/v2/payments/{token}")
  Observable<ApiResponse<Charge>> getPaymentResult(@Path("token") String token);

  @POST("acmepay/v2/wallet/cashout")
  Observable<ApiResponse<WalletInfo>> cashOut(@Body CardPayment request);

  @POST("acmepay/v2/payments/transfer")
  Observable<ApiResponse<PaymentResult>> transferFromWallet(@Body PaymentRequest3 request);

  /**
   * Takes the same body type as transferFromWallet but is tied to an existing payment token.
   */
  @POST("acmepay/v2/payments/{token}/transfer")
  Observable<ApiResponse<PaymentResult>> transferWithToken(@Path("token") String token,
      @Body PaymentRequest3 request);

  @POST("acmepay/v2/payments/{token}/pay")
  Observable<ApiResponse<PaymentResult>> payOverSamanGateway(@Path("token") String token,
      @Body PayRequest request);

  /**
   * Cancelling uses POST with no body, unlike the DELETE endpoints above.
   */
  @POST("acmepay/v2/payments/{token}/cancel")
  Completable cancelSamanPayment(@Path("token") String token);

  @POST("acmepay/v2/payments/{token}/verify")
  Observable<ApiResponse<Charge>> verifyAsanPardakhtPayment(@Path("token") String token,
      @Body UpdateRequest request);
}
