package app.payment;

/**
 * registerWallet uses PUT on the same path that getUserInfo reads with GET.
 */
public interface UserApi {

  @HttpGet("acmepay/v2/users")
  RxObservable<ApiResponse<UserInfo>> getUserInfo();

  /**
   * slug fills the path segment directly.
   */
  @HttpGet("acmepay/v2/merchants/{slug}")
  RxObservable<ApiResponse<MerchantInfo>> getMerchant(@PathParam("slug") String slug);

  @HttpGet("acmepay/v2/promotion/referral/v1/info")
  RxObservable<ApiResponse<InviteInfo>> getReferralInfo();

  @HttpPut("acmepay/v2/users")
  RxObservable<ApiResponse<WalletInfo>> registerWallet(@JsonBody Profile profile);

  @HttpGet("acmepay/v2/config")
  RxObservable<ApiResponse<AppConfig>> getConfigurations();
}
