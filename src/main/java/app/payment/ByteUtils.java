/*
 * Static byte helpers for reversing byte order, checking offset and count ranges, rethrowing
 * checked throwables unchecked, and comparing array ranges.
 */
package app.payment;

import java.nio.charset.Charset;

final class ByteUtils {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Swaps the two bytes, so 0x1234 becomes 0x3412; masking to 16 bits first keeps the sign
     * extension of a negative short out of the shifted result.
     */
    public static short reverseShort(short s) {
        int i = 65535 & s;
        return (short) (((65280 & i) >>> 8) | ((i & 255) << 8));
    }

    public static int reverseInt(int i) {
        // Reverses all four bytes, so 0x11223344 becomes 0x44332211; the unsigned shift keeps the
        // top byte from being sign-extended.
        return ((-16777216) & i) >>> 24 | (16711680 & i) >>> 8 | (65280 & i) << 8 | (i & 255) << 24;
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // Or-ing offset and byteCount is negative if either one is, and comparing size - offset
        // avoids overflow in offset + byteCount; size 10, offset 8, count 3 throws because 10 - 8
        // < 3.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", Long.valueOf(size), Long.valueOf(offset), Long.valueOf(byteCount)));
        }
    }

    // Rethrows any throwable without declaring it.
    public static void sneakyThrow(Throwable th) {
        ByteUtils.<RuntimeException>throwUnchecked(th);
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged while the compiler
     * sees only a RuntimeException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Bounds are not checked, so both ranges must lie inside their arrays; a byteCount of zero or
     * less returns true.
     */
    public static boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }
}
