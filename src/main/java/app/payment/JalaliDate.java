/*
 * Holds the values toJalali computes, plus a static day-number helper. toString prints only the
 * output fields, padded as year-month-day.
 */
package app.payment;

import java.util.Locale;

public final class JalaliDate {
    int day;
    int dayStep;
    int leapAdjustment;
    int leapRemainder;
    int month;
    int monthStep;
    int outputDay;
    int outputMonth;
    int outputYear;
    int year;
    int yearShifted;

    // Day number of the given calendar date, used as the common base of the conversion
    static int julianDayNumber(int year, int month, int day) {
        // Integer division truncates toward zero, so (month - 14) / 12 is -1 for months 1 and 2
        // and 0 for the rest.
        return ((((year + 4800) + ((month - 14) / 12)) * 1461) / 4)
                + ((((month - 2) - (((month - 14) / 12) * 12)) * 367) / 12)
                - (((((year + 4900) + ((month - 14) / 12)) / 100) * 3) / 4)
                + day - 32075
                - (((((100100 + year) + ((month - 8) / 6)) / 100) * 3) / 4)
                + 752;
    }

    @Override
    public final String toString() {
        return String.format(Locale.US, "%04d-%02d-%02d", new Object[]{Integer.valueOf(this.outputYear), Integer.valueOf(this.outputMonth), Integer.valueOf(this.outputDay)});
    }
}
