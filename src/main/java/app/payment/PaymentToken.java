/*
 * Gson payload holding a token and a tip amount, which the constructor fixes at zero; toString
 * wraps both in text fragments rebuilt from the character table by decode.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentToken {
    private static char[] encodedChars = {'\u9f83', '\u083c', '\ub044', '\u583b', '\uc003', '\u68e9', '\u10ce', '\ub8fe',
            '\u20f8', '\udda3', '\u4a4b', '\uf233', '\u1a4a', '\u826f', '\u2aa4', '\u52b6', '\ufade', '\u62c0',
            '\u8afe', '\u3309', '\u5b37', '\uc305', '\u6b3b', ' ', '\u9799'};
    private static long decodeKey = 9039706149773481956L;
    @SerializedName(value = "token")
    public final String token;
    @SerializedName(value = "tip_amount")
    private final Long tipAmount;

    public PaymentToken(String token) {
        this.token = token;
        tipAmount = 0L;
    }

    @Override
    public String toString() {
        // The slices 0–9, 9–23 and 23–25 use all 25 table entries exactly once, each with its own
        // key char.
        return new StringBuilder().append(decode(0, 9, '\u9ff8').intern()).append(token).append(decode(9, 14, '\udd8f').intern()).append(tipAmount).append(decode(23, 2, '\0').intern()).toString();
    }

    // Decodes a string stored in encodedChars at the given offset.
    private static String decode(int offset, int length, char key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // index * decodeKey is a long, so the XOR runs in long and the cast keeps the low 16
            // bits; at index 0 only the key char applies.
            chars[index] = (char) (encodedChars[offset + index] ^ index * decodeKey ^ key);
        }
        return new String(chars);
    }
}
