/*
 * Checks a digit string against the Luhn checksum by walking right to left, doubling every second
 * digit and testing the sum modulo 10.
 */
package app.payment;

public final class LuhnValidator {
    public static boolean isValidLuhn(final String number) {
        int sum = 0;
        boolean alternate = false;

        for (int i = number.length() - 1; i >= 0; i--) {
            // A non-digit character makes parseInt throw NumberFormatException; an empty string
            // leaves the sum at 0 and returns true.
            int n = Integer.parseInt(number.substring(i, i + 1));
            if (alternate) {
                n *= 2;
                if (n > 9) {
                    // For doubled values 10..18, n % 10 + 1 is the digit sum, e.g. 7*2 = 14 gives
                    // 4+1 = 5.
                    n = (n % 10) + 1;
                }
            }
            sum += n;
            alternate = !alternate;
        }

        return sum % 10 == 0;
    }
}
