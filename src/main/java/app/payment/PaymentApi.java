package app.payment;

/**
 * Calls that take a token put it in the path, not the body.
 */
public interface PaymentApi {

  @HttpPost("acmepay/v2/payments/proceed")
  RxObservable<ApiResponse<PaymentPayload>> createAndProceedPayment(@JsonBody PaymentRequest2 request);

  @HttpPost("acmepay/v2/payments/{token}/proceed")
  RxObservable<ApiResponse<PaymentPayload>> proceedPayment(@PathParam("token") String token,
      @JsonBody PaymentToken body);

  @HttpPost("acmepay/v2/payments/demands")
  RxObservable<ApiResponse<PaymentRequest>> demandMoney(@JsonBody DemandRequest request);

  /**
   * Deletes return SingleTask and carry no response body.
   */
  @HttpDelete("acmepay/v2/payments/debts/{token}")
  SingleTask rejectDebt(@PathParam("token") String token);

  @HttpDelete("acmepay/v2/payments/demands/{token}")
  SingleTask cancelDemand(@PathParam("token") String token);

  @HttpGet("acmepay/v2/payments/{token}")
  RxObservable<ApiResponse<Charge>> getPaymentResult(@PathParam("token") String token);

  @HttpPost("acmepay/v2/wallet/cashout")
  RxObservable<ApiResponse<BalanceResponse>> cashOut(@JsonBody CardPayment request);

  /**
   * This transfer and transferWithToken send the same body type. The only difference is whether a
   * token is part of the path.
   */
  @HttpPost("acmepay/v2/payments/transfer")
  RxObservable<ApiResponse<PaymentResult>> transferFromWallet(@JsonBody PaymentRequest3 request);

  @HttpPost("acmepay/v2/payments/{token}/transfer")
  RxObservable<ApiResponse<PaymentResult>> transferWithToken(@PathParam("token") String token,
      @JsonBody PaymentRequest3 request);

  @HttpPost("acmepay/v2/payments/{token}/pay")
  RxObservable<ApiResponse<PaymentResult>> payOverSamanGateway(@PathParam("token") String token,
      @JsonBody PayRequest request);

  @HttpPost("acmepay/v2/payments/{token}/cancel")
  SingleTask cancelSamanPayment(@PathParam("token") String token);

  /**
   * The verify call answers with Charge, the same type getPaymentResult returns, not
   * PaymentResult.
   */
  @HttpPost("acmepay/v2/payments/{token}/verify")
  RxObservable<ApiResponse<Charge>> verifyAsanPardakhtPayment(@PathParam("token") String token,
      @JsonBody UpdateRequest request);
}
