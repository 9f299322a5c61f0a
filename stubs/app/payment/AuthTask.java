/*
 * Stand-in for RxFingerprint's FingerprintObservable (com.mtramin.rxfingerprint), which no registry serves,
 * under the name the app uses: each subscriber starts one fingerprint authentication whose outcomes go to
 * onAuthenticated, onHelp and onFailed; a fingerprint error ends the stream, and disposing cancels the scan.
 */
package app.payment;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public abstract class AuthTask<T> implements ObservableOnSubscribe<T> {
    private final AuthRequest request;

    protected AuthTask(AuthRequest request) {
        this.request = request;
    }

    @Override
    public void subscribe(final ObservableEmitter<T> emitter) {
        if (!request.execute()) {
            emitter.onError(new IllegalStateException("Fingerprint authentication is not available"));
            return;
        }
        CancellationSignal signal = new CancellationSignal();
        emitter.setCancellable(signal::cancel);
        request.manager().authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                emitter.tryOnError(new IllegalStateException(String.valueOf(errString)));
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                onHelp(emitter, String.valueOf(helpString));
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                onAuthenticated(emitter);
            }

            @Override
            public void onAuthenticationFailed() {
                onFailed(emitter);
            }
        }, null);
    }

    protected abstract void onAuthenticated(ObservableEmitter<T> emitter);

    protected abstract void onHelp(ObservableEmitter<T> emitter, String helpString);

    protected abstract void onFailed(ObservableEmitter<T> emitter);
}
