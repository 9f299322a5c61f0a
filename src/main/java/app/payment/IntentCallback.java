/*
 * Callback for a result with a status and an Intent, an error, or a message.
 */
package app.payment;

import android.content.Intent;

public interface IntentCallback {
    void onIntent(long status, String message, Intent extra);

    void onError(String errorMessage);

    void onMessage(String message);
}
