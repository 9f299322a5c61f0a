package app.payment;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * SessionApi over the sign-in endpoints: the phone number joins, the SMS code logs in and yields
 * the session, and logout ends it.
 */
public final class AuthRepository implements SessionApi {
    private final AuthApi api;

    public AuthRepository(AuthApi api) {
        this.api = api;
    }

    @Override
    public final Observable<String> requestCode(PhoneVerification phone) {
        return api.loginBySms(phone).map(NestedValueExtractor.INSTANCE);
    }

    @Override
    public final Completable setToken(String phoneNumber) {
        return api.joinBySms(new PhoneNumberRequest(phoneNumber));
    }

    @Override
    public final Completable clearSession() {
        return api.logout();
    }
}
