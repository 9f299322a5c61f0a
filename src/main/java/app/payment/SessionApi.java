package app.payment;

/**
 * Requesting a code returns a string, while setting the token and clearing return Result.
 */
public interface SessionApi {

    Observable<String> requestCode(PhoneVerification phone);

    Result setToken(String token);

    Result clearSession();

}
