/*
 * Holds the result of an authentication call as an immutable value whose four public fields Gson
 * maps to the JSON keys token, method, succeed and info. toString appends a label and value for
 * each field in that order, taking every label from decode, which rebuilds text from byteTable
 * using the key fields. The static counters index and nextIndex are shared by all instances and
 * move at fixed points in toString and decode, and their parity picks branches, so results depend
 * on earlier calls.
 */
package app.payment;

import java.util.Map;
import com.google.gson.annotations.SerializedName;

public class AuthResult {

    @SerializedName(value = "token")
    public final String token;

    @SerializedName(value = "method")
    public final String method;

    @SerializedName(value = "succeed")
    public final boolean succeed;

    @SerializedName(value = "info")
    public final Map<String,Object> info;


    public AuthResult(String token, String method, boolean succeed, Map<String,Object> info) {
        this.token = token;
        this.method = method;
        this.succeed = succeed;
        this.info = info;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String tokenLabel = decode(-245731107, -143333659, (short) 0, (byte) 0, -63);
        // On the first call nextIndex is 1, so step is 78 and index becomes 78, taking the even
        // path below; every counter update is reduced mod 128, keeping both counters in 0..127.
        int step = nextIndex + 77;
        index = step % 128;
        sb.append(tokenLabel.intern()).append(token);
        // counter check: an odd step fails on purpose
        if (step % 2 != 0) {
            int trap = 58 / 0;
        }
        sb.append(decode(-245731098, -143333738, (short) 0, (byte) 0, -63).intern());
        nextIndex = (index + 59) % 128;
        sb.append(method);
        String succeedLabel = decode(-245731088, -143333738, (short) 0, (byte) 0, -63).intern();
        nextIndex = (index + 7) % 128;
        sb.append(succeedLabel).append(succeed);
        step = index + 85;
        nextIndex = step % 128;
        // Only the last decode argument differs: with keyThree 62, -63 gives length -1, so decode
        // reads the length from byteTable, while 108 gives a direct length of 170.
        if (step % 2 == 0) {
            sb.append(decode(-245731077, -143333738, (short) 0, (byte) 0, 108).intern()).append(info);
        } else {
            sb.append(decode(-245731077, -143333738, (short) 0, (byte) 0, -63).intern()).append(info);
        }
        step = index + 105;
        nextIndex = step % 128;
        if (step % 2 == 0) {
            sb.append(decode(-245731069, -143333750, (short) 0, (byte) 0, 94).intern());
        } else {
            sb.append(decode(-245731069, -143333750, (short) 0, (byte) 0, -63).intern());
        }
        step = nextIndex + 95;
        index = step % 128;
        String result = sb.toString();
        if (step % 2 != 0) {
            int trap = 17 / 0;
        }
        return result;
    }private  static short[] shortTable;
    private static int index = 0;private static int nextIndex = 1;static {
        // byteTable is assigned here before its declaration below, and that declaration has no
        // initializer, so this array is the one decode reads.
        byteTable = new byte[]{-53, -26, -52, 9, -6, -4, -5, 84, -91, -52, -26, -42, -11, 7, -12, 15, -8, 77, -12, -51, -26, -42, -1, 0, 2, 0, -18, 2, 83, -12, -54, -26, -53, 9, -8, 5, 73, -12, -60, 93};
    }

    private  static byte[] byteTable;
    private static int keyOne = 245731107;
    private static int keyTwo = 143333782;
    private static int keyThree = 62;

    // Decodes an obfuscated string from the lookup tables.
    private static String decode(int offset, int base, short shift, byte mask, int adjust) {
        StringBuilder sb = new StringBuilder();

        // A sum of exactly -1 means the length is stored in the table, for example offset
        // -245731107 plus keyOne lands on index 0, whose byte plus keyThree, cast to byte, becomes
        // the length.
        int length = keyThree + adjust;
        boolean fromTable = length == -1;
        if (fromTable) {
            int step = nextIndex + 47;
            index = step % 128;
            // counter check: an odd step fails on purpose
            if (step % 2 != 0) {
                int trap = 12 / 0;
            }
            if (byteTable != null) {
                length = (byte) (byteTable[keyOne + offset] + keyThree);
            } else {
                length = (short) (shortTable[keyOne + offset] + keyThree);
            }
        }
        if (length > 0) {
            // With a table length, position starts at offset+keyOne+length-1 and walks down to
            // just above the length byte; otherwise it starts at offset+keyOne+length-2 and stops
            // at offset+keyOne, so either way length-1 entries are read in reverse.
            int hi = offset + length - 2 + keyOne;
            int low;
            if (fromTable) {
                nextIndex = (index + 43) % 128;
                low = 1;
            } else {
                low = 0;
                nextIndex = (index + 5) % 128;
            }
            int position = hi + low;
            char value = (char) (keyTwo + base);
            sb.append(value);
            for (int i = 1; i < length; i++) {
                index = (nextIndex + 105) % 128;
                if (byteTable != null) {
                    value = (char) (((byte) (byteTable[position--] + shift) ^ mask) + value);
                } else {
                    value = (char) (((short) (shortTable[position--] + shift) ^ mask) + value);
                }
                sb.append(value);
            }
        }
        return sb.toString();
    }
}
