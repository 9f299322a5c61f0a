/*
 * Gson model pairing a verification code with a phone number under the keys "code" and
 * "phone_number". Both fields are private and final, so they can be read only through JSON mapping
 * or toString. toString renders "{ phone_number: …, code: … }" and advances the shared static
 * counters cursor and step mod 128.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

/**
 * PhoneVerification
 * The phone verification object used with JSON
 */
public class PhoneVerification {
    private static int cursor = 0;
    private static int step = 1;

    @SerializedName(value = "code")
    private final String code;

    @SerializedName(value = "phone_number")
    private final String phoneNumber;

    public PhoneVerification(String code, String phoneNumber) {
        this.code = code;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        String separator;
        String codeValue;
        int i = 2 % 2;
        int next = cursor + 103;
        step = next % 128;
        StringBuilder builder = new StringBuilder("{ phone_number: ").append(this.phoneNumber);
        // Both branches pick the same separator and value. With cursor 0, next is 103, which is
        // odd, so the '7' branch runs.
        if ((next % 2 == 0 ? '8' : '7') != '8') {
            separator = ", code: ";
            codeValue = this.code;
        } else {
            separator = ", code: ";
            codeValue = this.code;
            int fault = 64 / 0;
        }
        String result = builder.append(separator).append(codeValue).append(" }").toString();
        int current = step;
        // cursor is reset from step, for example step 103 gives (103 + 39) % 128 = 14.
        cursor = (current + 39) % 128;
        return result;
    }
}
