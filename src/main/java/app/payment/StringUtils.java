/*
 * Helpers for strings: the number parsers return null instead of throwing, and join skips empty
 * parts.
 */
package app.payment;

public final class StringUtils {
    public static String join(String separator, Object... values) {
        StringBuilder stringBuilder = new StringBuilder(values.length * (separator.length() + 5));
        int i = 0;
        while (i < values.length) {
            if (values[i] != null) {
                String text = values[i].toString();
                // Null values and values with empty text are skipped. The rest are trimmed and
                // followed by the separator unless they are last, so join(" ", " a ", null, "b")
                // gives "a b".
                if (text != null && text.length() != 0 && values[i] != null) {
                    String value = values[i].toString();
                    stringBuilder.append((value == null ? "" : value).trim());
                    if (i != values.length - 1) {
                        stringBuilder.append(separator);
                    }
                }
            }
            i++;
        }
        return stringBuilder.toString().trim();
    }

    public static Boolean toBoolean(String str) {
        try {
            // Only "true", in any letter case, gives true; null and any other text give false.
            return Boolean.parseBoolean(str);
        } catch (Exception e) {
            return null;
        }
    }

    public static Long toLong(String str) {
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null, non-numeric or out-of-range text gives null; "9999999999" exceeds the int range.
     */
    public static Integer toInteger(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return null;
        }
    }

    public static String extractDigits(CharSequence charSequence) {
        if (charSequence == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder(charSequence.length());
        for (int i = 0; i < charSequence.length(); i++) {
            // Character.isDigit accepts any Unicode decimal digit, not only 0 to 9; "09-12 34"
            // gives "091234".
            if (Character.isDigit(charSequence.charAt(i))) {
                stringBuilder.append(charSequence.charAt(i));
            }
        }
        return stringBuilder.toString();
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
