/*
 * An ErrorLogger that writes plain messages to logcat as warnings, and errors with their Throwable
 * as errors, both under one tag.
 */
package app.payment;

import android.util.Log;

final class FingerprintLogger implements ErrorLogger {

    private static final String TAG = "RxFingerprint";

    @Override
    public final void log(final String message) {
        Log.w(TAG, message);
    }

    @Override
    public final void logError(final String message, final Throwable error) {
        Log.e(TAG, message, error);
    }
}
