/*
 * Rx error consumer for the profile fragment: it casts the value to Throwable, shows a fixed short
 * toast in the fragment's context and passes the error to ErrorLogger2.
 */
package app.payment;

import android.widget.Toast;
import io.reactivex.functions.Consumer;

final class ErrorMessageCallback implements Consumer {

    private final UserProfileFragment fragment;

    ErrorMessageCallback(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object result) {
        // A value that is not a Throwable fails here with a ClassCastException before any toast is
        // shown.
        Throwable error = (Throwable) result;
        ToastUtils.showToastText(fragment.getContext(),
                "\u062e\u0637\u0627 \u062f\u0631 \u0646\u0645\u0627\u06cc\u0634 \u0628\u0627\u0631\u06a9\u062f \u0634\u0645\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.",
                Toast.LENGTH_SHORT);
        ErrorLogger2.logError(error);
    }
}
