/*
 * Text checks: whether a string holds characters from the Unicode Arabic block or the Arabic
 * presentation forms, and whether a ten-digit code passes a weighted mod-11 check digit.
 */
package app.payment;

public final class TextValidator {
    public static boolean containsRtlChars(String str) {
        for (int i = 0; i < Character.codePointCount(str, 0, str.length()); i++) {
            int codePointAt = str.codePointAt(i);
            // The ranges are U+0600-U+06FF, U+FB50-U+FDFF and U+FE70-U+FEFF; null input throws
            // from codePointCount.
            if (codePointAt >= 1536 && codePointAt <= 1791
                    || codePointAt >= 64336 && codePointAt <= 65023
                    || codePointAt >= 65136 && codePointAt <= 65279) {
                return true;
            }
        }
        return false;
    }

    public static boolean isValidNationalCode(String str) {
        if (str != null) {
            if (str.matches("^\\d{10}$")) {
                int parseInt = Integer.parseInt(str.substring(9, 10));
                int i = 0;
                int i2 = 0;
                while (i < 9) {
                    int charAt = str.charAt(i) - '0';
                    i++;
                    // Weights run from 10 down to 2 over the first nine digits; "123456789" sums
                    // to 210, which leaves remainder 1, so "1234567891" is valid.
                    i2 += (11 - i) * charAt;
                }
                int i3 = i2 % 11;
                // A remainder of 0 or 1 must equal the check digit; a remainder of 2 or more needs
                // check digit plus remainder to equal 11, so remainder 2 needs 9.
                if (i3 >= 2) {
                    return parseInt + i3 == 11;
                }
                return parseInt == i3;
            }
        }
        return false;
    }
}
