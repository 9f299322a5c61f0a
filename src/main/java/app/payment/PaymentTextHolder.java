/*
 * Holds one card-style string in text and derives display pieces from it: the last four
 * characters, the first six, a padded value split into four groups of four, a first-six and
 * last-four pair joined by decodeAndJoin, and the raw value. Two static counters, shared by every
 * instance, are advanced modulo 128 on each getter call, and their parity chooses between
 * branches. Text constants are rebuilt at run time by decode from a shared char table rather than
 * stored as literals.
 */
package app.payment;

import android.text.TextUtils;

import java.util.Locale;

public final class PaymentTextHolder extends CardItem {

    // Rolling counters that only steer branch selection.
    private static int position = 0;
    /**
     * Both counters stay in 0..127 because each update takes the sum modulo 128.
     */
    private static int sequence = 1;
    /**
     * Source table that decode reads by offset and index.
     */
    private static char[] encodedChars = {'\u7b55', '%', '\u3eff', '\u7d38', '\ubb84', '\ufa15', '\u38cf', '\u7768', '\ub5f4',
            '\uf445', '\u329f', '\u7158', '\ub024', '\ueeb5', '\u2d6f'};
    /**
     * Multiplied by the index inside decode, so each position gets a different XOR term.
     */
    private static long decodeKey = 5159694633173532300L;
    /**
     * Raw value all getters read; footer, header, title and body treat null as an empty string,
     * while getTail returns it unchanged.
     */
    public String text;

    /**
     * Builds a string of length chars from encodedChars starting at offset. In the main branch
     * each output char is the table char XORed with index times decodeKey and with mask, then
     * truncated to 16 bits.
     */
    private static String decode(int offset, int length, char mask) {
        int seqPart = sequence + 93;
        position = seqPart % 128;
        char[] out = new char[length];
        int i = seqPart % 2 != 0 ? 1 : 0;
        int seqPart1 = position + 55;
        sequence = seqPart1 % 128;
        while (i < length) {
            int seqPart2 = sequence + 63;
            position = seqPart2 % 128;
            if (seqPart2 % 2 != 0) {
                out[i] = (char) (int) (encodedChars[offset | i] % (i - decodeKey) ^ mask);
                i += 102;
                continue;
            }
            out[i] = (char) (int) (encodedChars[offset + i] ^ i * decodeKey ^ mask);
            i++;
        }
        return new String(out);
    }

    @Override
    public final String getFooter() {
        int seqPart = sequence + 25;
        position = seqPart % 128;
        String str;
        if (text != null) {
            str = text;
            int seqPart1 = position + 117;
            sequence = seqPart1 % 128;
        } else {
            int seqPart1 = sequence + 27;
            position = seqPart1 % 128;
            str = "";
            if (seqPart1 % 2 != 0) {
                int i = 90 / 0;
            }
        }
        // Only a value of exactly 16 characters yields a footer; for example "1234567812345678"
        // gives "5678", and any other length gives "".
        if (str.length() == 16) {
            int seqPart2 = position + 43;
            sequence = seqPart2 % 128;
            String footer = str.substring(12, 16);
            int seqPart3 = position + 57;
            sequence = seqPart3 % 128;
            return footer;
        }
        int seqPart4 = position + 45;
        sequence = seqPart4 % 128;
        return "";
    }

    @Override
    public final String getHeader() {
        int seqPart = sequence + 99;
        position = seqPart % 128;
        String val = "";
        if (seqPart % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (text != null) {
            StringBuilder sb = new StringBuilder().append("").append(text);
            int seqPart1 = sequence + 1;
            position = seqPart1 % 128;
            val = sb.toString();
            int seqPart2 = sequence + 35;
            position = seqPart2 % 128;
        }
        String address = val;
        // ix1 is the starting length and ix2 counts appended padding, so the loop stops once ix2
        // reaches 16 minus that length; a value of 16 or more characters skips padding entirely.
        int ix1 = address.length();
        int ix2 = 0;
        int seqPart3 = position + 51;
        sequence = seqPart3 % 128;
        // Pads the value up to 16 characters, then formats it in four groups.
        while (true) {
            if (ix2 >= 16 - ix1) {
                // Locale.ENGLISH keeps String.format output from depending on the device locale.
                Locale locale = Locale.ENGLISH;
                String pattern = decode(1, 14, '\0').intern();
                int seqPart4 = position + 41;
                sequence = seqPart4 % 128;
                Object[] parts;
                if (seqPart4 % 2 == 0) {
                    parts = new Object[3];
                    parts[1] = address.substring(0, 5);
                } else {
                    parts = new Object[4];
                    parts[0] = address.substring(0, 4);
                }
                // For "1234567812345678" the groups are "1234", "5678", "1234", "5678", which the
                // decoded pattern lays out as four groups.
                parts[1] = address.substring(4, 8);
                parts[2] = address.substring(8, 12);
                parts[3] = address.substring(12, 16);
                String formatted = String.format(locale, pattern, parts);
                int seqPart5 = sequence + 67;
                position = seqPart5 % 128;
                if (seqPart5 % 2 != 0) {
                    int i = 24 / 0;
                }
                return formatted;
            }
            StringBuilder sb = new StringBuilder().append(address);
            // Padding is a one-character string decoded from the first table slot with its own
            // mask.
            String padding = decode(0, 1, '\u7b7f');
            int seqPart6 = position + 95;
            sequence = seqPart6 % 128;
            if (seqPart6 % 2 != 0) {
                address = sb.append(padding.intern()).toString();
                ix2++;
                continue;
            }
            address = sb.append(padding.intern()).toString();
            ix2 += 102;
        }
    }

    @Override
    public final String getTail() {
        int seqPart = position + 59;
        sequence = seqPart % 128;
        String str;
        if (seqPart % 2 == 0) {
            str = text;
            int length = ((Object[]) null).length;
        } else {
            str = text;
        }
        int seqPart1 = sequence + 79;
        position = seqPart1 % 128;
        if (seqPart1 % 2 != 0) {
            int i = 92 / 0;
        }
        return str;
    }

    @Override
    public final String getTitle() {
        int seqPart = position + 37;
        sequence = seqPart % 128;
        if (seqPart % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        String title;
        if (this.text != null) {
            title = this.text;
            int seqPart1 = sequence + 31;
            position = seqPart1 % 128;
        } else {
            title = "";
        }
        // A 16-character value such as "1234567812345678" sends "123456" and "5678" to
        // decodeAndJoin. Any other length returns null rather than "", so callers must handle null
        // here.
        if (title.length() == 16) {
            int seqPart2 = sequence + 87;
            position = seqPart2 % 128;
            String prefix = title.substring(0, 6);
            String suffix = title.substring(12, 16);
            int seqPart3 = sequence + 121;
            position = seqPart3 % 128;
            if (seqPart3 % 2 != 0) {
                String header = decodeAndJoin(prefix, suffix);
                ((Object) null).hashCode();
                return header;
            }
            return decodeAndJoin(prefix, suffix);
        }
        return null;
    }

    @Override
    public final String getBody() {
        int seqPart = sequence + 19;
        position = seqPart % 128;
        boolean empty;
        if (seqPart % 2 != 0) {
            empty = TextUtils.isEmpty(this.text);
            int length = ((Object[]) null).length;
        } else {
            empty = TextUtils.isEmpty(this.text);
        }
        if (empty) {
            int seqPart1 = position + 41;
            sequence = seqPart1 % 128;
            if (seqPart1 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return "";
        }
        // Values of six characters or fewer come back unchanged; for a longer one such as
        // "1234567" only the first six, "123456", are returned.
        if (this.text.length() <= 6) {
            return this.text;
        }
        int seqPart2 = position + 73;
        sequence = seqPart2 % 128;
        String subString = this.text.substring(0, 6);
        int seqPart3 = position + 77;
        sequence = seqPart3 % 128;
        if (seqPart3 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return subString;
    }
}
