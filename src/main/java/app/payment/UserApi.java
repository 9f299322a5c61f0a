/*
 * Retrofit endpoints for user profile, a merchant by slug, referral info and app configuration.
 * registerWallet sends a Profile with PUT to the same users path that getUserInfo reads.
 */
package app.payment;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface UserApi {

  @GET("acmepay/v2/users")
  Observable<ApiResponse<UserInfo>> getUserInfo();

  @GET("acmepay/v2/merchants/{slug}")
  Observable<ApiResponse<MerchantInfo>> getMerchant(@Path("slug") String slug);

  @GET("acmepay/v2/promotion/referral/v1/info")
  Observable<ApiResponse<InviteInfo>> getReferralInfo();

  @PUT("acmepay/v2/users")
  Observable<ApiResponse<WalletInfo>> registerWallet(@Body Profile profile);

  @GET("acmepay/v2/config")
  Observable<ApiResponse<AppConfig>> getConfigurations();
}
