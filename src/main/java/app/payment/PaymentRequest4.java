/*
 * Immutable Gson request body whose amount, description, merchant slug and preferred method map to
 * snake_case JSON keys. toString appends the four fields in declaration order, each followed by
 * text from decode, which splits int pairs into four 16-bit chars, runs them through
 * BlockScrambler.transform with a copy of cipherKey, and keeps the first length chars. The static
 * counters cursor and step are shared by all instances and advance mod 128 at each stage. Their
 * parity selects the switch branch and the length passed to decode.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

/**
 * PaymentRequest
 * The actual paymentRequest body object model
 */
public class PaymentRequest4 {
    private static int cursor = 0;
    private static int step = 1;
    private static int[] cipherKey = {};

    @SerializedName(value = "amount")
    public final Long amount;

    @SerializedName(value = "description")
    public final String description;

    @SerializedName(value = "merchant_slug")
    public final String merchantSlug;

    @SerializedName(value = "preferred_method")
    public final String preferredMethod;

    public PaymentRequest4(Long amount, String description, String merchantSlug, String preferredMethod) {
        this.amount = amount;
        this.description = description;
        this.merchantSlug = merchantSlug;
        this.preferredMethod = preferredMethod;
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        String text = decode(new int[]{}, 10);
        // (a ^ b) + ((a & b) << 1) equals a + b; with step 1, next is 110, which is even, so the
        // default branch runs.
        int next = (step ^ 109) + ((109 & step) << 1);
        cursor = next % 128;
        switch (next % 2 != 0 ? 0 : 1) {
            case 0:
                sb.append(text.intern()).append(this.amount);
                int trap = 86 / 0;
                break;
            default:
                sb.append(text.intern()).append(this.amount);
                break;
        }
        next = cursor + 73;
        step = next % 128;
        sb.append(decode(new int[]{}, 15).intern());
        text = this.description;
        int current = step;
        // ((a | b) << 1) - (a ^ b) also equals a + b, so next is step + 83.
        next = ((current | 83) << 1) - (current ^ 83);
        cursor = next % 128;
        // The branches differ only in the decode length, 119 or 17, so the text after the
        // description depends on counter parity.
        switch (next % 2 != 0 ? 0 : 1) {
            case 0:
                sb.append(text);
                sb.append(decode(new int[]{}, 119).intern());
                break;
            default:
                sb.append(text);
                sb.append(decode(new int[]{}, 17).intern());
                break;
        }
        next = cursor + 121;
        step = next % 128;
        // (char) 5 never matches 'S', so an even next goes to default with length 118, and an odd
        // one uses length 20.
        switch (next % 2 == 0 ? (char) 5 : 'S') {
            case 'S':
                sb.append(this.merchantSlug);
                sb.append(decode(new int[]{}, 20).intern());
                break;
            default:
                sb.append(this.merchantSlug);
                sb.append(decode(new int[]{}, 118).intern());
                break;
        }
        sb.append(this.preferredMethod);
        next = step + 5;
        cursor = next % 128;
        // Two ints give four chars, and the length argument of 2 keeps only the first two.
        sb.append(decode(new int[]{945474220, 454803024}, 2).intern());
        text = sb.toString();
        int last = cursor;
        next = (last ^ 51) + ((last & 51) << 1);
        step = next % 128;
        switch ((next % 2 == 0 ? 31 : ',') != ',' ? '@' : 0) {
            case '@':
                int fault = 61 / 0;
                break;
        }
        return text;
    }

    /**
     * The output array holds two chars per int, so length must not exceed twice data.length, or
     * the String constructor throws.
     */
    private static String decode(int[] data, int length) {
        int i = 2 % 2;
        int next = step + 125;
        cursor = next % 128;
        char[] block = new char[4];
        char[] output = new char[(data.length << 1)];
        // decode works on a copy, so the shared cipherKey array itself is never handed to
        // transform.
        int[] key = cipherKey.clone();
        int index = 0;
        next = step + 85;
        cursor = next % 128;
        // each pass unscrambles two ints (four chars) in place
        while (index < data.length) {
            next = step + 3;
            cursor = next % 128;
            // Each int gives its high 16 bits, then its low 16 bits. The char cast keeps only 16
            // bits, so 0x00410042 yields 0x41 and then 0x42.
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            block[2] = (char) (data[index + 1] >> 16);
            block[3] = (char) data[index + 1];
            BlockScrambler.transform(block, key, false);
            // index << 1 maps an int position to a char position: ints 2 and 3 fill chars 4
            // through 7.
            output[(index << 1)] = block[0];
            output[(index << 1) + 1] = block[1];
            output[(index << 1) + 2] = block[2];
            output[(index << 1) + 3] = block[3];
            index += 2;
        }
        return new String(output, 0, length);
    }
}
