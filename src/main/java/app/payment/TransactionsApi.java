/*
 * Retrofit endpoint for one page of transactions by size and offset. Retrofit leaves a null
 * timestamp out of the query.
 */
package app.payment;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TransactionsApi {

  @GET("acmepay/v2/transactions")
  Observable<ApiResponse<PaymentPage>> getTransactions(@Query("size") int size,
      @Query("offset") int offset, @Query("timestamp") Double timestamp,
      @Query("separate_pending_transactions") boolean separatePendingTransactions);
}
