/*
 * Stand-in for RxFingerprint's availability check (com.mtramin.rxfingerprint), which no registry serves, under
 * the name the app uses: execute() tells whether the device has a fingerprint sensor with an enrolled finger.
 */
package app.payment;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

public final class AuthRequest {
    private final Context context;

    public AuthRequest(Context context) {
        this.context = context;
    }

    public Boolean execute() {
        FingerprintManager manager = manager();
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    FingerprintManager manager() {
        if (Build.VERSION.SDK_INT < 23) {
            return null;
        }
        return (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }
}
