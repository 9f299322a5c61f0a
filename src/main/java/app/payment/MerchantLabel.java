/*
 * Pairs a Merchant with a text string; toString joins decoded literal segments around the two
 * values using the private decode helper.
 */
package app.payment;

public final class MerchantLabel {
    /**
     * Key used both by StringDecoder.expand and in the per-character XOR step.
     */
    private static long decodeKey = 7644762350786312791L;

    public final Merchant merchant;

    public final String text;

    public MerchantLabel(Merchant merchant, String text) {
        this.merchant = merchant;
        this.text = text;
    }

    @Override public final String toString() {
        return decode(new char[]{}).intern() + merchant + decode(new char[]{}).intern() + text + '"' + decode(new char[]{}).intern();
    }

    // Decodes an encoded string literal; the first four chars only serve as the key prefix.
    private static String decode(char[] encoded) {
        char[] chars = StringDecoder.expand(decodeKey, encoded);
        for (int i = 4; i < chars.length; i++) {
            // From index 4 on, each char is XORed with one of the first four chars, cycling by i %
            // 4, and with its offset from 4 times the key, truncated to 16 bits by the char cast.
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * decodeKey);
        }
        return new String(chars, 4, chars.length - 4);
    }
}
