/*
 * Throwable for API errors that carries a numeric code, mapped by Gson from the code key.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("serial")
public class ApiException extends Throwable {

    @SerializedName(value = "code") private final int code;

    public ApiException(String message) {
        super(message);
        this.code = 0;
    }

    /**
     * Sets code to -1 whatever the byte value, which distinguishes it from the one-argument form's
     * 0.
     */
    public ApiException(String message, byte b) {
        super(message);
        this.code = -1;
    }


    @Override
    public String toString() {
        return "{ code: " + code + ", message: " + getMessage() + " }";
    }
}
