/*
 * Holds a token and a MerchantInfo payer, which Gson maps from the JSON keys token and payer, and
 * builds a text form in toString from both fields joined by strings that decodeText rebuilds from
 * the static code pools. decodeText takes each string's length from its lengthShift argument or
 * from a pool entry, then walks the pool backwards and adds each decoded code to the previous
 * character. All methods update the shared stateA and stateB counters, and toString picks its
 * separators and length arguments from their parity.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentRequest {
    @SerializedName(value = "token")
    private String token;

    @SerializedName(value = "payer")
    private MerchantInfo payer;

    // Массив байтовых кодов зашифрованных строк
    private static byte[] bytePool = {};

    // Запасной пул кодов, используется, если bytePool отсутствует
    private static short[] shortPool;

    // Смещение индекса в пуле кодов
    private static int baseIndex = -846891133;

    // Базовое значение первого символа строки
    private static int seedValue = 375779588;

    // Сдвиг, прибавляемый к длине строки и к кодам длины из пула
    private static int shiftAmount = 13;

    private static int stateA = 0;
    private static int stateB = 1;


    public MerchantInfo getPayer() {
        int next = stateA + 37;
        stateB = next % 128;
        MerchantInfo result = payer;
        next = stateB + 33;
        stateA = next % 128;
        return result;
    }

    public String getToken() {
        int next = stateA + 95;
        stateB = next % 128;
        String result = token;
        next = stateB + 25;
        stateA = next % 128;
        return result;
    }

    @Override
    public String toString() {
        int next = stateB + 29;
        stateA = next % 128;
        StringBuilder dataBuilder = new StringBuilder()
                .append(decodeText(846891133, -375779465, -14, (byte) -94, (short) 0).intern());
        next = stateB + 13;
        stateA = next % 128;
        int lengthShift;
        // Both branches append payer, and only the lengthShift passed next differs: 13 + 101 = 114
        // chars on odd parity, or 13 - 14 = -1, which makes decodeText read the length from the
        // pool.
        if (next % 2 != 0) {
            dataBuilder.append(payer);
            lengthShift = 101;
        } else {
            dataBuilder.append(payer);
            lengthShift = -14;
        }
        dataBuilder.append(decodeText(846891142, -375779544, lengthShift, (byte) -108, (short) 0).intern());
        next = stateB + 13;
        stateA = next % 128;
        if (next % 2 != 0) {
            // The character after the token depends on the counter's parity, as lengthShift does
            // above.
            dataBuilder.append(token).append('\u0019');
        } else {
            dataBuilder.append(token).append('"');
        }
        String decodeText = decodeText(846891152, -375779556, -14, (byte) 122, (short) 0);
        next = stateB + 81;
        stateA = next % 128;
        String intern = dataBuilder.append(decodeText.intern()).toString();
        if (next % 2 != 0) {
            // Намеренно бросает NullPointerException
            ((Object) null).hashCode();
        }
        next = stateB + 97;
        stateA = next % 128;
        if (next % 2 != 0) {
            // Намеренно бросает ArithmeticException
            int trap = 0 / 0;
        }
        return intern;
    }

    /**
     Декодирует строку.

     Длина равна shiftAmount + lengthShift; если она равна -1, длина берётся из пула кодов.
     Первый символ равен seedValue + charBase, каждый следующий получается
     прибавлением к предыдущему кода из пула, сложенного с salt и обработанного XOR с mask.
  */
    private static String decodeText(int offset, int charBase, int lengthShift, byte mask, short salt) {
        StringBuilder stringBuilder = new StringBuilder();
        int length = shiftAmount + lengthShift;
        boolean fromPool;
        // Only exactly -1 marks a pooled length; any other value is used as is, and a length of
        // zero or below gives an empty string.
        if (length == -1) {
            int next = stateA + 65;
            stateB = next % 128;
            fromPool = true;
        } else {
            fromPool = false;
            int next = stateA + 65;
            stateB = next % 128;
        }
        if (fromPool) {
            int next = stateA + 73;
            stateB = next % 128;
            if (bytePool != null) {
                // The pooled entry plus shiftAmount is narrowed to byte or short, so a stored code
                // of 2 gives a length of 15.
                length = (byte) (bytePool[baseIndex + offset] + shiftAmount);
            } else {
                length = (short) (shortPool[baseIndex + offset] + shiftAmount);
            }
        }
        if (length > 0) {
            int next = stateA + 69;
            stateB = next % 128;
            // With a pooled length L, the L - 1 reads run from offset + baseIndex + L - 1 down to
            // offset + baseIndex + 1, which skips the length entry; with a direct length they run
            // from offset + baseIndex + L - 2 down to offset + baseIndex.
            int index = offset + length - 2 + baseIndex;
            int step;
            if (fromPool) {
                step = 1;
                next = stateB + 33;
                stateA = next % 128;
            } else {
                step = 0;
            }
            index += step;
            char c = (char) (seedValue + charBase);
            stringBuilder.append(c);
            for (int i = 1; i < length; i++) {
                next = stateB + 121;
                stateA = next % 128;
                if (next % 2 != 0) {
                    // Намеренно бросает NullPointerException
                    int trap = ((Object[]) null).length;
                }
                if (bytePool != null) {
                    // The code plus salt is narrowed, XORed with the sign-extended mask and added
                    // to the previous char, and bytePool is used whenever it is non-null.
                    c = (char) (((byte) (bytePool[index--] + salt) ^ mask) + c);
                } else {
                    c = (char) (((short) (shortPool[index--] + salt) ^ mask) + c);
                    next = stateA + 39;
                    stateB = next % 128;
                }
                stringBuilder.append(c);
            }
        }
        return stringBuilder.toString();
    }
}
