package app.payment;

public interface TransactionsApi {

  /**
   * timestamp is a boxed Double, so callers may pass null; size and offset page the list.
   */
  @HttpGet("acmepay/v2/transactions")
  RxObservable<ApiResponse<PaymentPage>> getTransactions(@QueryParam("size") int size,
      @QueryParam("offset") int offset, @QueryParam("timestamp") Double timestamp,
      @QueryParam("separate_pending_transactions") boolean separatePendingTransactions);
}
