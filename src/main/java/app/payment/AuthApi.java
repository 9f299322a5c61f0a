package app.payment;

/**
 * Sign-up, SMS login and logout. Only login returns a body.
 */
public interface AuthApi {

  @HttpPost("acmepay/v2/auths/join")
  SingleTask joinBySms(@JsonBody PhoneNumberRequest request);

  @HttpPost("acmepay/v2/auths/login")
  RxObservable<ApiResponse<SessionInfo>> loginBySms(@JsonBody PhoneVerification verification);

  @HttpPost("acmepay/v2/auths/logout")
  SingleTask logout();
}
