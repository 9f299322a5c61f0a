/*
 * Holds a payment request's six values, set once in the constructor and mapped to snake_case JSON
 * keys by Gson. toString appends each value after a label produced by decodeString. Between
 * appends it updates static counters that decodeString also rewrites. Because those counters are
 * shared by all instances and carry over between calls, the flags passed to decodeString and the
 * branch at 48 depend on earlier calls.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Payment request data; the text of {@link #toString()} is assembled from encoded pieces.
 */
public class PaymentRequest2 {
    /**
     * All six fields are boxed types with no null check, so a null value is appended by
     * StringBuilder as the text null.
     */
    @SerializedName(value = "amount") private final Long amount;
    @SerializedName(value = "tip_amount") private final Long tipAmount;
    @SerializedName(value = "payload") private final String payload;
    @SerializedName(value = "description") private final String description;
    @SerializedName(value = "merchant_slug") private final String merchantSlug;
    @SerializedName(value = "preferred_method") private final String preferredMethod;

    // Counters changed on every call; their parity selects branches in toString.
    private static int lastState = 0;
    private static int seedValue = 1;
    /**
     * These three values are mixed into every decoded character in decodeString and never change.
     */
    private static long xorKey = -562549866594116958L;
    private static char xorChar = (char)0;
    private static int xorOffset = 0;

    public PaymentRequest2(Long amount, Long tipAmount, String payload, String description, String merchantSlug, String preferredMethod) {
        this.amount = amount;
        this.payload = payload;
        this.tipAmount = tipAmount;
        this.description = description;
        this.merchantSlug = merchantSlug;
        this.preferredMethod = preferredMethod;
    }

    @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(decodeString((char)0, new char[]{}, new char[]{}, new char[]{}, 0).intern());
            int state = seedValue + 75;
            lastState = state % 128;
            sb.append(amount);
            sb.append(decodeString('\uaee3', new char[]{}, new char[]{}, new char[]{}, state % 2 != 0 ? 1 : 0).intern());
            sb.append(tipAmount);
            String separator = decodeString((char)0, new char[]{}, new char[]{}, new char[]{}, -2142484376).intern();
            state = seedValue + 43;
            lastState = state % 128;
            sb.append(separator);
            sb.append(payload);
            String descriptionLabel = decodeString('\ud132', new char[]{}, new char[]{}, new char[]{}, -815729261);
            // state here is seedValue plus 43, so the outcome depends on the seedValue that
            // decodeString left behind.
            if (state % 2 != 0) {
                // this branch always fails after decoding the label
                throw new NullPointerException();
            }
            sb.append(descriptionLabel.intern());
            sb.append(description);
            state = seedValue + 107;
            lastState = state % 128;
            sb.append(decodeString((char)29248, new char[]{}, new char[]{}, new char[]{}, 898632185).intern());
            sb.append(merchantSlug);
            // Here the roles swap: seedValue is derived from lastState rather than the reverse.
            state = lastState + 43;
            seedValue = state % 128;
            sb.append(decodeString((char)0, new char[]{}, new char[]{}, new char[]{}, 0).intern());
            sb.append(preferredMethod);
            state = seedValue + 109;
            lastState = state % 128;
            sb.append(decodeString('\u7f78', new char[]{}, new char[]{'\ucd02', '\u783e'}, new char[]{}, 0).intern());
            String text = sb.toString();
            // This is updated after the text is built, so the next call starts from a different
            // state.
            lastState = (seedValue + 35) % 128;
            return text;
        }

    private static String decodeString(char mask, char[] keyBase, char[] data, char[] counterBase, int counterOffset) {
        seedValue = (lastState + 35) % 128;
        char[] key = (char[]) keyBase.clone();
        char[] counter = (char[]) counterBase.clone();
        key[0] ^= mask;
        counter[2] += (char) counterOffset;
        char[] result = new char[data.length];
        int index = 0;
        while (index < result.length) {
            lastState = (seedValue + 59) % 128;

            // advances the key state in place for this position
            CharCipher.advance(key, counter, index);

            // Index 0 reads key[3] and index 1 reads key[0], so key needs at least four elements.
            // The expression is a long because of xorKey, and the cast keeps only its low 16 bits.
            result[index] = (char) (data[index] ^ key[(index + 3) % 4] ^ xorKey ^ xorOffset ^ xorChar);
            index++;
        }
        String decoded = new String(result);
        return decoded;
    }


}
