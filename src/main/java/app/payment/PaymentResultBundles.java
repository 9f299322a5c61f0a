/*
 * Turns a payment outcome into the Bundle returned to the caller. The Bundle holds a status code,
 * a localized message and, when present, the host response, its signature and a positive utran
 * key.
 */
package app.payment;

import android.content.Context;
import android.os.Bundle;

import com.persianswitch.sdk.payment.model.PaymentProfile;

// Builds result bundles for payment outcomes
public final class PaymentResultBundles {

    public static Bundle canceledResult(Context context) {
        String message = context.getString(R.string.asanpardakht_message_sdk_status_canceled);
        Bundle result = new Bundle();
        // A cancellation carries the fixed status code 2020 and no host fields.
        result.putInt(ResultKeys.ResponseKeys.STATUS_CODE_KEY, 2020);
        result.putString(ResultKeys.ResponseKeys.MESSAGE_KEY, message);
        return result;
    }

    public static Bundle paymentResult(Context context,
                                       PaymentProfile profile) {
        String message;

        // SUCCESS gives the success text. UNKNOWN gives the unknown text only when
        // unknownRetryable is set; otherwise it, like every other status, gets the failed text.
        if (profile.status == ResultStatus.SUCCESS) {
            message = context.getString(R.string.asanpardakht_message_sdk_status_successful);
        } else if (profile.status == ResultStatus.UNKNOWN && profile.unknownRetryable) {
            message = context.getString(R.string.asanpardakht_message_sdk_status_unknown);
        } else {
            message = context.getString(R.string.asanpardakht_message_sdk_status_failed);
        }

        Bundle result = new Bundle();
        // The status code comes from resultValue, not from the message branch above.
        result.putInt(ResultKeys.ResponseKeys.STATUS_CODE_KEY, profile.resultValue);
        result.putString(ResultKeys.ResponseKeys.MESSAGE_KEY, message);

        if (profile.hostResponse != null) {
            result.putString(ResultKeys.ResponseKeys.HOST_RESPONSE_KEY,
                    profile.hostResponse);
        }

        if (profile.hostResponseSign != null) {
            result.putString(ResultKeys.ResponseKeys.HOST_RESPONSE_SIGN_KEY,
                    profile.hostResponseSign);
        }

        // A zero or negative key is left out, so the Bundle has no utran entry rather than a zero.
        if (profile.utranKey > 0L) {
            result.putLong(ResultKeys.UtranKeys.UTRAN_KEY,
                    profile.utranKey);
        }

        return result;
    }
}
