/*
 * Maps a fingerprint result to true only when it equals AUTHENTICATED. Every other outcome maps to
 * false.
 */
package app.payment;

import io.reactivex.functions.Function;

final class AuthenticatedMapper implements Function<FingerprintResult, Boolean> {
    public static final AuthenticatedMapper INSTANCE = new AuthenticatedMapper();

    @Override
    public Boolean apply(FingerprintResult fingerprintResult) {
        return fingerprintResult.result == AuthResult2.AUTHENTICATED;
    }

    public AuthenticatedMapper() {
    }
}
