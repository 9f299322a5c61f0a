/*
 * Gson model for one payment line, whose amount and label map to the JSON keys "amount" and
 * "label". toString builds its text from the amount and label interleaved with strings from
 * decode, which passes char pairs through CharScrambler.transform using four static char keys. The
 * static counters cursor and step are shared by all instances and are rewritten mod 128 on every
 * toString and decode call. Their parity picks the branch taken.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

/**
 * PaymentItem
 * The paymentItem object model
 */
public class PaymentItem {
    private static int cursor = 0;
    private static int step = 1;
    private static char fourthKey = 57797;
    private static char secondKey = 11251;
    private static char thirdKey = 12601;
    private static char firstKey = 29785;

    /**
     * Boxed Long, so it can be null and is then appended as "null".
     */
    @SerializedName(value = "amount")
    public Long amount;

    @SerializedName(value = "label")
    public String label;

    @Override
    public String toString() {
        int i = 2 % 2;
        StringBuilder stringBuilder = new StringBuilder();
        String text = decode(new char[]{});
        // (a & 79) + (a | 79) equals a + 79; with cursor 0, next is 79, step becomes 79, and the
        // odd value selects the else branch.
        int next = (cursor & 79) + (cursor | 79);
        step = next % 128;
        boolean even = next % 2 == 0;
        if (even) {
            stringBuilder.append(text.intern());
            stringBuilder.append(this.amount);
            ((PaymentItem) null).hashCode();
        } else {
            stringBuilder.append(text.intern());
            stringBuilder.append(this.amount);
        }
        stringBuilder.append(decode(new char[]{}).intern());
        // cursor becomes step + 37 mod 128; with step 79 that gives 116, which is even.
        next = step + 37;
        cursor = next % 128;
        if (next % 2 == 0) {
            stringBuilder.append(this.label);
            text = decode(new char[]{});
        } else {
            stringBuilder.append(this.label);
            text = decode(new char[]{});
            Object[] none = null;
            int length = none.length;
        }
        stringBuilder.append(text.intern());
        text = stringBuilder.toString();
        next = step + 79;
        cursor = next % 128;
        return text;
    }

    /**
     * Each pass reads data[index] and data[index + 1], so data must have an even length. The
     * result is built from the transformed chars, and the first of them is read as a count.
     */
    private static String decode(char[] data) {
        int i = 2 % 2;
        i = cursor + 53;
        step = i % 128;
        char[] output;
        char[] pair;
        // Both branches allocate the same output array; only the pair size differs with the parity
        // of i, and the loop writes just slots 0 and 1.
        if ((i % 2 != 0 ? ' ' : ',') != ',') {
            output = new char[data.length];
            pair = new char[2];
        } else {
            output = new char[data.length];
            pair = new char[3];
        }
        int index = 0;
        // chars are unscrambled two at a time; the first result char holds the length
        while (index < data.length) {
            pair[0] = data[index];
            pair[1] = data[index + 1];
            CharScrambler.transform(pair, firstKey, secondKey, thirdKey, fourthKey);
            output[index] = pair[0];
            output[index + 1] = pair[1];
            index += 2;
        }
        // output[0] is the number of chars that follow, so a leading value of 3 yields
        // output[1..3] as the string.
        String str = new String(output, 1, output[0]);
        i = cursor + 27;
        step = i % 128;
        return str;
    }
}
