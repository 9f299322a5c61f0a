/*
 * Holds a payment token and a nested AuthResult, which Gson maps from the JSON keys token and
 * payment_data, and builds a text form of both in toString between decoded text segments. Every
 * method also advances the static counters stateA and stateB, which all instances share. The
 * getters return their field unchanged whatever the counters hold, while toString and decodeChars
 * branch on the counters' parity.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentPayload {
    @SerializedName(value = "token")
    private String token;

    @SerializedName(value = "payment_data")
    private AuthResult paymentData;

    // Ключ XOR для расшифровки строк
    private static long seedValue = 8996151670517727259L;
    /**
     * Each update takes a sum modulo 128, and since the counters start at 0 and 1 and only
     * positive amounts are added, both stay in 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    // Геттеры
    public String getToken() {
        int next = stateB + 27;
        stateA = next % 128;
        String result = token;
        next = stateA + 55;
        stateB = next % 128;
        return result;
    }

    public AuthResult getPaymentData() {
        int next = stateA + 103;
        stateB = next % 128;
        AuthResult result = this.paymentData;
        next = stateA + 111;
        stateB = next % 128;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder()
                .append(decodeChars(new char[]{}).intern());
        int next = stateB + 25;
        stateA = next % 128;
        builder.append(token)
                .append(decodeChars(new char[]{}).intern());
        next = stateA + 119;
        stateB = next % 128;
        builder.append(paymentData)
                .append(decodeChars(new char[]{}).intern());
        if (next % 2 == 0) {
            // Намеренно бросает ArithmeticException
            int trap = 48 / 0;
        }
        next = stateA + 55;
        stateB = next % 128;
        String result = builder.toString();
        if (next % 2 == 0) {
            // Намеренно бросает NullPointerException
            int trap = ((Object[]) null).length;
        }
        return result;
    }

    private static String decodeChars(char[] encoded) {
        char key = encoded[0];
        char[] chars = new char[encoded.length - 1];
        for (int i = 1; i < encoded.length; i++) {
            int next = stateA + 121;
            stateB = next % 128;

            // The first array element is the key and is not copied, so an input of length n yields
            // n - 1 chars; each one is the element XORed with its index times the key and with
            // seedValue, and the cast keeps the low 16 bits.
            chars[i - 1] = (char) (int) (encoded[i] ^ i * key ^ seedValue);
        }
        String result = new String(chars);
        int next = stateB + 95;
        stateA = next % 128;
        if (next % 2 != 0) {
            // Намеренно бросает NullPointerException
            int trap = ((Object[]) null).length;
        }
        return result;
    }

}
