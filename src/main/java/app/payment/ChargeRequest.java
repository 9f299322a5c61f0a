/*
 * Carries a charge request as an immutable value whose five public fields Gson maps to snake_case
 * JSON keys. toString appends a label before each field in declaration order, building labels with
 * decode, which walks its own byteTable with its own keys. The static counters index and
 * nextIndex, shared by all instances, advance through toString and decode, and their parity
 * chooses branches.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class ChargeRequest {

    @SerializedName(value = "amount")
    public final Long amount;

    @SerializedName(value = "tip_amount")
    public final Long tipAmount;

    @SerializedName(value = "merchant_slug")
    public final String merchantSlug;

    @SerializedName(value = "description")
    public final String description;

    @SerializedName(value = "payment_method_token")
    public final String paymentMethodToken;

    public ChargeRequest(Long amount, Long tipAmount, String merchantSlug, String description) {
        this.amount = amount;
        this.tipAmount = tipAmount;
        this.merchantSlug = merchantSlug;
        this.description = description;
        // Objects built through this constructor hold a null paymentMethodToken, so toString
        // prints the text null for it.
        this.paymentMethodToken = null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String amountLabel = decode(-1364695511, 1630369355, (short) -17, (byte) -125, -104).intern();
        nextIndex = (index + 53) % 128;
        sb.append(amountLabel).append(amount);
        String tipLabel = decode(-1364695501, 1630369276, (short) -62, (byte) 88, -104);
        int step = index + 19;
        nextIndex = step % 128;
        sb.append(tipLabel.intern()).append(tipAmount);
        int slugShift;
        int slugMask;
        int slugAdjust;
        // The parity of index+19 picks the slug label's decode arguments: adjust -104 with
        // adjustKey 103 gives length -1, so the length comes from byteTable, whereas 33 gives a
        // direct length of 136 with a different shift and mask.
        if (step % 2 == 0) {
            slugShift = 35;
            slugMask = 0;
            slugAdjust = 33;
        } else {
            slugShift = 71;
            slugMask = -109;
            slugAdjust = -104;
        }
        step = nextIndex + 119;
        index = step % 128;
        sb.append(decode(-1364695488, 1630369276, (short) slugShift, (byte) slugMask, slugAdjust).intern()).append(merchantSlug);
        // The parity of nextIndex+119 decides whether the character written after merchantSlug is
        // '7' or a double quote.
        if (step % 2 != 0) {
            sb.append('7');
        } else {
            sb.append('"');
        }
        sb.append(decode(-1364695471, 1630369276, (short) 61, (byte) -59, -104).intern()).append(description);
        nextIndex = (index + 109) % 128;
        sb.append('"').append(decode(-1364695455, 1630369276, (short) 98, (byte) 107, -104).intern());
        index = (nextIndex + 1) % 128;
        sb.append(paymentMethodToken).append('"');
        index = (nextIndex + 71) % 128;
        String result = sb.append(decode(-1364695432, 1630369264, (short) -19, (byte) -120, -104).intern()).toString();
        step = nextIndex + 121;
        index = step % 128;
        // counter check: an odd step fails on purpose
        if (step % 2 != 0) {
            int trap = 1 / 0;
        }
        return result;
    }private  static short[] shortTable;
    private static int index = 0;private static int nextIndex = 1;static {
        byteTable = new byte[]{-93, 118, 86, -106, -117, -106, -110, -96, -45, 55, -90, -4, -36, -100, -33, -100, -104, -78, -57, -99, -21, 74, -22, -86, 74, 46, -7, 26, 83, 67, 5, 78, 87, 35, 79, 27, 87, 36, -105, 32, -87, -118, -26, -52, -3, -122, -13, -124, -123, -11, -115, -8, -114, -121, 68, -12, -80, 7, 43, 69, 0, 47, 53, 14, 57, 60, 10, 61, 2, 17, 80, 11, 0, 49, 61, 17, 56, -39, 61, -101, -24};
    }

    private  static byte[] byteTable;
    private static int offsetKey = 1364695511;
    private static int xorKey = -1630369232;
    private static int adjustKey = 103;

    // Decodes an obfuscated string from the lookup tables.
    private static String decode(int offset, int base, short shift, byte mask, int adjust) {
        StringBuilder sb = new StringBuilder();
        // Callers mostly pass adjust -104, making this sum -1 so the length is taken from the
        // table byte at offsetKey+offset; for example offset -1364695511 gives index 0.
        int length = adjustKey + adjust;
        boolean fromTable = length == -1;

        if (fromTable) {
            index = (nextIndex + 59) % 128;
            if (byteTable != null) {
                int step = nextIndex + 5;
                index = step % 128;
                if (step % 2 != 0) {
                    length = (byte) (byteTable[offsetKey * offset] - adjustKey);
                } else {
                    length = (byte) (byteTable[offsetKey + offset] + adjustKey);
                }
            } else {
                length = (short) (shortTable[offsetKey + offset] + adjustKey);
                nextIndex = (index + 61) % 128;
            }
        }

        // A length of zero or less returns an empty string.
        if (length > 0) {
            // start plus skip points at the string's last entry; skip is 1 for table lengths, so
            // the loop stops just above the length byte after reading length-1 entries in reverse.
            int start = offset + length - 2 + offsetKey;
            int skip;
            if (fromTable) {
                nextIndex = (index + 41) % 128;
                skip = 1;
            } else {
                skip = 0;
            }
            int currentOffset = start + skip;

            // xorKey+base sets the first character; each later one adds ((byte)(entry+shift) ^
            // mask) to the previous character, so the table holds differences, and the char cast
            // wraps sums modulo 65536.
            char ch = (char) (xorKey + base);
            sb.append(ch);

            for (int i = 1; i < length; i++) {
                int step = nextIndex + 119;
                index = step % 128;
                // counter check: an odd step fails on purpose
                if (step % 2 != 0) {
                    int trap = 35 / 0;
                }
                if (byteTable == null) {
                    ch = (char) (((short) (shortTable[currentOffset--] + shift) ^ mask) + ch);
                } else {
                    ch = (char) (((byte) (byteTable[currentOffset--] + shift) ^ mask) + ch);
                }

                sb.append(ch);

                nextIndex = (index + 101) % 128;
            }

        }
        return sb.toString();
    }
}
