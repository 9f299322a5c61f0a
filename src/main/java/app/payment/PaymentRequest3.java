/*
 * Holds one charge request's fields for JSON serialization through Gson, using the @SerializedName
 * keys. create copies them from a ChargeRequest and uses the customer token when the charge
 * carries no payment method token. toString builds text by decoding labels from a static char
 * table through decode. The static counters state and seed are shared by every instance and
 * rewritten by create, decode and toString.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentRequest3 {

    /**
     * decode copies its slices from this table, so each offset plus length passed to decode must
     * stay within its size.
     */
    private static char[] charTable = {};
    /**
     * These counters are static and unsynchronized, so concurrent calls to create, decode and
     * toString all overwrite the same two values.
     */
    private static int state = 1;
    private static int seed = 0;

    // Rebuilds a string from a slice of the shared char table, driven by the given bits and parameters.
    private static String decode(byte[] bits, int[] params, boolean reverse) {
        // params must hold offset, length, key and rotation in slots 0 to 3; the multiply branch
        // below also reads slot 5.
        int offset = params[0], length = params[1], key = params[2], rotation = params[3];
        char[] chars = null;
        try {
            chars = new char[length];
        } catch (Exception e3) {
            throw e3;
        }
        System.arraycopy(charTable, offset, chars, 0, length);
        if (bits != null) {
            state = (seed + 125) % 128;
            if (state % 2 == 0) {}
            char current; char previous = 0;
            char[] expanded = new char[length];
            for (int i = 0; i < length; i++) {
                current = chars[i];
                // Each output char is twice the input char, plus one when its bit is 1, minus the
                // previous output char; for 'A' (65) with bit 1 and previous 0, the result is 131.
                if (bits[i] == 1) expanded[i] = (char)((current << 1) + 1 - previous);
                else expanded[i] = (char)((current << 1) - previous);
                previous = expanded[i];
            }
            chars = expanded;
        }
        switch (rotation > 0?0:1){
            case 1:
                break;
            default:
                state = (seed + 89) % 128;
                if (state % 2 == 0) {}
                char[] temp = new char[length];
                try {
                    System.arraycopy(chars, 0, temp, 0, length);
                    // Together with the next copy this rotates left by rotation places: "abcde"
                    // with rotation 2 becomes "cdeab".
                    System.arraycopy(temp, 0, chars, length-rotation, rotation);
                    System.arraycopy(temp, rotation, chars, 0, length-rotation);
                } catch (Exception e2) {
                    throw e2;
                }
        }
        // Both branches reverse the whole array, so the parity of state does not change the
        // result.
        switch(reverse?1:0){
            case 1:
                state = (seed + 19) % 128;
                if (state % 2 == 0) {
                    char[] reversed = new char[length];
                    for (int i = 0; i < length; i++) reversed[i] = chars[length - i - 1];
                    chars = reversed;
                } else {
                    char[] reversed = new char[length];
                    for (int i = 0; i < length; i++) reversed[i] = chars[length - i - 1];
                    chars = reversed;
                }
                break;
        }
        switch (key > 0 ? 1 : 0) {
            case 0: break;
            default:
                // state does not change inside this loop, so the parity of step is the same on
                // every pass: either key is subtracted from every char, or every 35th char,
                // starting at 0, is multiplied by params[5].
                for (int i = 0; i < length; ) {
                    int step = state + 111;
                    seed = step % 128;
                    switch (step % 2) {
                        case 0: chars[i] -= params[2]; i++; break;
                        default: chars[i] *= params[5]; i += 35;
                    }
                }
            }
        return new String(chars);
    }

    @SerializedName(value = "amount")
    private final Long amount;

    @SerializedName(value = "tip_amount")
    private final Long tipAmount;

    @SerializedName(value = "merchant_slug")
    private final String merchantSlug;

    @SerializedName(value = "description")
    private final String description;

    @SerializedName(value = "payment_method_token")
    private final String paymentMethodToken;

    public static PaymentRequest3 create(ChargeRequest chargeRequest,
                                         String customerToken) {
        // A null token on the charge falls back to customerToken, which may itself be null.
        String methodToken = chargeRequest.paymentMethodToken;
        if (methodToken == null) {
            methodToken = customerToken;
            state = (seed + 35) % 128;
            if (state % 2 == 0) {

            }
        } else {
            state = (seed + 21) % 128;
            if (state % 2 == 0) {

            }
        }
        return new PaymentRequest3(chargeRequest.amount,
                chargeRequest.tipAmount, chargeRequest.merchantSlug,
                chargeRequest.description, methodToken);
    }

    private PaymentRequest3(Long amount,
                           Long tipAmount,
                           String merchantSlug,
                           String description,
                           String paymentMethodToken) {
        // Boxed Longs and Strings may be null; Gson leaves null fields out of the JSON by default.
        this.amount = amount; this.tipAmount = tipAmount;
        this.merchantSlug = merchantSlug; this.description = description; this.paymentMethodToken = paymentMethodToken;
    }

    /**
     * Only the payment method token is set here; amount, tip, merchant slug and description stay
     * null.
     */
    public PaymentRequest3(String paymentMethod) {
        this(null, null, null, null, paymentMethod);
    }

    @Override public String toString() {
        // The text alternates a decoded label with each field value in turn, and ends with one
        // more label decoded with reverse set.
        StringBuilder sb = new StringBuilder();
        String str = decode(new byte[]{}, new int[]{}, false).intern();
        seed = (state + 37) % 128;
        sb.append(str).append(amount);

        String str1 = decode(new byte[]{}, new int[]{}, false);
        int check = seed + 93;
        state = check % 128;
        sb.append(str1.intern()).append(tipAmount);
        if (check % 2 == 0) {
            ((Object) null).hashCode();
        }
        seed = (state + 23) % 128;
        String str2 = decode(new byte[]{}, new int[]{}, false).intern();
        sb.append(str2);
        sb.append(merchantSlug);
        state = (seed + 89) % 128;
        sb.append(decode(new byte[]{}, new int[]{}, false).intern());
        state = (seed + 29) % 128;
        sb.append(description);

        String spc = decode(new byte[]{}, new int[]{}, false).intern();
        sb.append(spc);
        seed = (state + 65) % 128;
        sb.append(paymentMethodToken);

        String result = sb.append(decode(new byte[]{}, new int[]{}, true).intern()).toString();
        state = (seed + 73) % 128;
        return result;
    }
}
