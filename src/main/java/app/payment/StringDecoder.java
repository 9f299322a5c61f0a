package app.payment;

/**
 * The de-obfuscation steps that classes call to decode their hidden strings. The keys are not part
 * of the code, so every step refuses: a run stops at the first hidden string it needs.
 */
public class StringDecoder {

    static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("The string is hidden and is not decoded");
    }

    public static char[] expand(long key, char[] data) {
        throw hidden();
    }

    public static char[] mix(long key, char[] data) {
        throw hidden();
    }

    public static void mix(char[] seed, char[] key, int index) {
        throw hidden();
    }

    public static void advance(char[] key, char[] counter, int index) {
        throw hidden();
    }

    public static void transform(char[] pair, char first, char second, char third, char fourth) {
        throw hidden();
    }

    public static void transform(char[] block, int[] key, boolean encrypt) {
        throw hidden();
    }

    public static int rowOf(char c, char mask) {
        throw hidden();
    }

    public static int columnOf(char c, char mask) {
        throw hidden();
    }

    public static int nextIndex(int index, char mask) {
        throw hidden();
    }

    public static int cellAt(int row, int column, char mask) {
        throw hidden();
    }
}
