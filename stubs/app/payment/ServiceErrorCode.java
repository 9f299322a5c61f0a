/*
 * Stand-in for the Asan Pardakht payment SDK's server error codes (com.persianswitch.sdk, which no registry
 * serves), as the SDK classes copied into app.payment call them. The code lists only the three errors its
 * response handler reacts to; their numbers are not in the code: 1102 is the status the copied PaymentActivity
 * sends for "registration needed", 1103 the next one the host's handler treats as "register again", and the
 * time-sync one is a placeholder. Messages come from the asanpardakht_message_error_<code> strings.
 */
package app.payment;

import android.content.Context;

public enum ServiceErrorCode {
    APP_NOT_REGISTERED(1102, false),
    NEED_APP_RE_VERIFICATION(1103, false),
    SYNC_TIME_BY_SERVER_FAILED(1098, true);

    public final int code;
    public final boolean retryable;

    ServiceErrorCode(int code, boolean retryable) {
        this.code = code;
        this.retryable = retryable;
    }

    public static ServiceErrorCode fromCode(int code) {
        for (ServiceErrorCode errorCode : values()) {
            if (errorCode.code == code) {
                return errorCode;
            }
        }
        return null;
    }

    public static String getLocalizedMessage(Context context, int code) {
        int id = context.getResources().getIdentifier("asanpardakht_message_error_" + code, "string", context.getPackageName());
        return context.getString(id != 0 ? id : R.string.asanpardakht_message_error_general);
    }
}
