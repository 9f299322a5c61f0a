/*
 * Builds short display strings for items that hold primary and secondary text plus an optional
 * prefix and suffix, while subclasses supply the header, footer, title, body and tail text.
 * decodePrefix and decodeSuffix cut a piece from a 12-character string decoded by decodeChars, and
 * decodeAndJoin joins two strings around one decoded character. Every static method reads and
 * rewrites the shared counters rotatingIndex and lastIndex, each reduced modulo 128, so which
 * branch runs depends on the order of earlier calls across all instances. decodeChars maps each
 * encoded pair either by subtracting a key or through CharGrid lookups into symbolTable.
 */
package app.payment;

public abstract class CardItem {

    // Rolling counters updated on every call; their parity selects the branches below.
    private static int rotatingIndex = 0;

    /**
     * Starts at 1, so the first counter update in any method begins from this value.
     */
    private static int lastIndex = 1;

    /**
     * Output alphabet: decodeChars writes an entry of this array for every unequal pair, indexed
     * by CharGrid.cellAt.
     */
    private static char[] symbolTable = {
        '*', '-', '+', ','
    };

    /**
     * Passed as the mask argument to every CharGrid call in decodeChars.
     */
    private static char fillChar = 0x0002;

    public String primary;
    public String secondary;
    public String prefix;
    public String suffix;

    public abstract String getHeader();
    public abstract String getFooter();
    public abstract String getTitle();
    public abstract String getBody();
    public abstract String getTail();

    public CardItem() {
    }

    public CardItem(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Returns the first prefix.length() characters of the decoded 12-character string, or "" when
     * prefix is null.
     */
    public final String decodePrefix() {
        // The expression equals lastIndex + 43; with the initial lastIndex of 1 it gives 86 - 42 =
        // 44.
        int next = ((lastIndex | 43) << 1) - (lastIndex ^ 43);
        rotatingIndex = next % 128;
        switch (prefix == null ? 'E' : 'c') {
            default:
                String decoded = decodeChars(new char[]{'.', '.', '.', '.', '.', '.', '.', '.', '.', '.', '.', '.'}, (byte)4, 12).intern();
                next = ((rotatingIndex | 61) << 1) - (rotatingIndex ^ 61);
                lastIndex = next % 128;
                // The prefix must be at most 12 characters long, because the decoded string has
                // exactly 12.
                String result = decoded.substring(0, prefix.length());
                next = ((rotatingIndex | 49) << 1) - (rotatingIndex ^ 49);
                lastIndex = next % 128;
                if (next % 2 == 0) {
                    // throws NullPointerException
                    ((CardItem) null).hashCode();
                }
                return result;
            case 'E':
                next = rotatingIndex + 104 - 1;
                lastIndex = next % 128;
                if (next % 2 == 0) {
                    int dummy = 88 / 0; // throws ArithmeticException
                }
                return "";
        }
    }

    /**
     * Mirrors decodePrefix for suffix: it returns a decoded piece as long as suffix, or "" when
     * suffix is null.
     */
    public final String decodeSuffix() {
        int next = lastIndex + 75;
        rotatingIndex = next % 128;
        switch (suffix == null ? 'Y' : '@') {
            case '@':
                String decoded = decodeChars(new char[]{'.', '.', '.', '.', '.', '.', '.', '.', '.', '.', '.', '.'}, (byte)4, 12).intern();
                // (a & b) + (a | b) equals a + b, so this is lastIndex + 121 before the modulo.
                next = ((lastIndex & 121) + (lastIndex | 121));
                rotatingIndex = next % 128;
                String result = decoded.substring(0, suffix.length());
                next = ((rotatingIndex & 59) + (rotatingIndex | 59));
                lastIndex = next % 128;
                return result;
            default:
                next = ((rotatingIndex & 77) + (rotatingIndex | 77));
                lastIndex = next % 128;
                if (next % 2 == 0) {
                    int fail = 0 / 0; // throws ArithmeticException
                }
                next = lastIndex + 22 - 1;
                rotatingIndex = next % 128;
                return "";
        }
    }

    /**
     * On the path that returns, the result is prefix, then one decoded character, then suffix,
     * joined by StringBuilder.
     */
    static String decodeAndJoin(String prefix, String suffix) {
        int next = (lastIndex ^ 61) + ((lastIndex & 61) << 1);
        rotatingIndex = next % 128;
        String decodedChar = decodeChars(new char[]{'\u0096'}, (byte)105, 1).intern();
        String first = new StringBuilder().append(prefix).append(decodedChar).toString();
        next = lastIndex + 51;
        rotatingIndex = next % 128;
        switch (next % 2 != 0 ? 80 : 79) {
            case 80:
                int fail = 33 / 0; // throws ArithmeticException
            default:
                next = (lastIndex ^ 33) + ((lastIndex & 33) << 1);
                rotatingIndex = next % 128;
                return new StringBuilder().append(first).append(suffix).toString();
        }
    }

    /**
     * Decodes length characters of chars into a new buffer, so chars must hold at least length
     * entries.
     */
    private static String decodeChars(char[] chars, byte keyByte, int length) {
        rotatingIndex = (lastIndex + 89) % 128;
        char[] decoded = symbolTable;
        char mask = fillChar;
        char[] buffer = new char[length];

        // For an odd length, the last character is decoded alone by subtracting keyByte, and
        // length drops by one so the loop sees only whole pairs; a single-character input such as
        // decodeAndJoin's takes only this step.
        if (length % 2 != 0) {
            int idx = --length;
            buffer[idx] = (char)(chars[idx] - keyByte);
        }

        if (length > 1) {
            int next = lastIndex + 7;
            rotatingIndex = next % 128;
            int i;
            // The loop starts at index 0 when lastIndex + 7 is even and at index 1 when it is odd.
            switch (next % 2 != 0 ? 'R' : 21) {
                case 21:
                    i = 0;
                    break;
                default:
                    i = 1;
            }

            while (i < length) {
                next = rotatingIndex + 123;
                lastIndex = next % 128;
                char firstChar;
                char secondChar;
                // On this path i ^ 0 is just i, so both characters are the same element and the
                // pair takes the equal branch below.
                if (next % 2 == 0) {
                    firstChar = chars[i];
                    secondChar = chars[i ^ 0];
                } else {
                    firstChar = chars[i];
                    secondChar = chars[i + 1];
                }

                // Equal pairs are decoded by subtracting keyByte from both characters.
                if (firstChar == secondChar) {
                    buffer[i] = (char)(firstChar - keyByte);
                    buffer[i + 1] = (char)(secondChar - keyByte);
                } else {
                    // Substitute the pair through the symbol grid
                    int firstIndex = CharGrid.rowOf(firstChar, mask);
                    int secondIndex = CharGrid.columnOf(firstChar, mask);
                    int lowerIndex = CharGrid.rowOf(secondChar, mask);
                    int upperIndex = CharGrid.columnOf(secondChar, mask);

                    // When both characters share a column, each row is advanced with nextIndex and
                    // the cell in that new row and the old column is read.
                    if (secondIndex == upperIndex) {
                        int symA = CharGrid.nextIndex(firstIndex, mask);
                        int symB = CharGrid.nextIndex(lowerIndex, mask);
                        firstIndex = CharGrid.cellAt(symA, secondIndex, mask);
                        lowerIndex = CharGrid.cellAt(symB, upperIndex, mask);
                        buffer[i] = decoded[firstIndex];
                        buffer[i + 1] = decoded[lowerIndex];
                    } else if (firstIndex == lowerIndex) {
                        int symA = CharGrid.nextIndex(secondIndex, mask);
                        int symB = CharGrid.nextIndex(upperIndex, mask);
                        firstIndex = CharGrid.cellAt(firstIndex, symA, mask);
                        lowerIndex = CharGrid.cellAt(lowerIndex, symB, mask);
                        buffer[i] = decoded[firstIndex];
                        buffer[i + 1] = decoded[lowerIndex];
                    } else {
                        // Otherwise the columns are swapped, so each character takes the cell in
                        // its own row and the other character's column.
                        firstIndex = CharGrid.cellAt(firstIndex, upperIndex, mask);
                        lowerIndex = CharGrid.cellAt(lowerIndex, secondIndex, mask);
                        buffer[i] = decoded[firstIndex];
                        buffer[i + 1] = decoded[lowerIndex];
                    }
                }

                // Each pass fills two buffer slots.
                i += 2;
            }
        }

        return new String(buffer);
    }
}
