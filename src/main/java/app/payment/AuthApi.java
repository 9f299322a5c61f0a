/*
 * Retrofit endpoints for SMS sign-up, SMS login that returns session data, and logout. The two
 * Completable calls carry no response body.
 */
package app.payment;

import io.reactivex.Observable;
import io.reactivex.Completable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthApi {

  @POST("acmepay/v2/auths/join")
  Completable joinBySms(@Body PhoneNumberRequest request);

  @POST("acmepay/v2/auths/login")
  Observable<ApiResponse<SessionInfo>> loginBySms(@Body PhoneVerification verification);

  @POST("acmepay/v2/auths/logout")
  Completable logout();
}
