/*
 * Retrofit endpoints that read and add cash-out card data, by GET and POST on the same user
 * financial path.
 */
package app.payment;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CashoutApi {

  @GET("acmepay/v2/user/financial")
  Observable<ApiResponse<CardsInfo>> getCashoutDetails();

  @POST("acmepay/v2/user/financial")
  Observable<ApiResponse<CardsInfo>> addCashoutData(@Body CashoutDataRequest request);
}
