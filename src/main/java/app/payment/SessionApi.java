package app.payment;

import io.reactivex.Observable;
import io.reactivex.Completable;

/**
 * Requesting a code returns a string, while setting the token and clearing return Completable.
 */
public interface SessionApi {

    Observable<String> requestCode(PhoneVerification phone);

    Completable setToken(String token);

    Completable clearSession();

}
