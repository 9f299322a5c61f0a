/*
 * Converts ASCII digits 0-9 to the Unicode digits U+06F0-U+06F9 and back by a fixed code offset,
 * copying every other character unchanged.
 */
package app.payment;

public final class DigitConverter {

    public static String toPersianDigits(String str) {
        String str2 = "";
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                char charAt = str.charAt(i);
                if (charAt < '0' || charAt > '9') {
                    StringBuilder sb = new StringBuilder();
                    sb.append(str2);
                    sb.append(charAt);
                    str2 = sb.toString();
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(str2);
                    // Adding 1728 moves '0' (48) to 1776 and '9' (57) to 1785, so "a12" becomes
                    // "a" followed by U+06F1 U+06F2. Null input gives "".
                    sb2.append(Character.toString((char) (charAt + 1728)));
                    str2 = sb2.toString();
                }
            }
        }
        return str2;
    }

    public static String toEnglishDigits(String str) {
        if (str == null || str.isEmpty()) {
            return "";
        }
        String str2 = "";
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            // Only 1776..1785 are shifted back by 1728, so other non-ASCII digits pass through
            // unchanged; null or empty input returns "" early.
            if (charAt < 1776 || charAt > 1785) {
                StringBuilder sb = new StringBuilder();
                sb.append(str2);
                sb.append(charAt);
                str2 = sb.toString();
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(str2);
                sb2.append(Character.toString((char) (charAt - 1728)));
                str2 = sb2.toString();
            }
        }
        return str2;
    }
}
