/*
 * Maps authentication callbacks onto FingerprintResult items for an RxJava emitter, carrying a
 * help text only for HELP results.
 */
package app.payment;

import io.reactivex.ObservableEmitter;

public final class AuthCallbackHandler extends AuthTask<FingerprintResult> {
    public AuthCallbackHandler(AuthRequest request) {
        super(request);
    }

    @Override
    protected final void onAuthenticated(ObservableEmitter<FingerprintResult> emitter) {
        emitter.onNext(new FingerprintResult(AuthResult2.AUTHENTICATED, null));
        // Only success completes the stream; help and failure emit without completing, so the
        // subscriber keeps listening for later attempts.
        emitter.onComplete();
    }

    @Override
    protected final void onHelp(ObservableEmitter<FingerprintResult> emitter, String helpString) {
        emitter.onNext(new FingerprintResult(AuthResult2.HELP, helpString));
    }

    @Override
    protected final void onFailed(ObservableEmitter<FingerprintResult> emitter) {
        emitter.onNext(new FingerprintResult(AuthResult2.FAILED, null));
    }
}
