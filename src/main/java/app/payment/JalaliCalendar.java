/*
 * Converts a Gregorian DateTime to a Jalali one through a single lazily created instance. toJalali
 * computes a day number and counts leap years through the break table to place the Jalali new-year
 * day in March. It then turns the day offset from that day into a Jalali month and day, copying
 * the clock fields unchanged. Every call overwrites one shared JalaliDate.
 */
package app.payment;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class JalaliCalendar {
    private static JalaliCalendar instance;
    private Calendar calendar = GregorianCalendar.getInstance();
    private JalaliDate conversionState = new JalaliDate();

    /**
     * The method and the inner block take the same class lock, and instance is assigned only here,
     * so one instance is created.
     */
    public static synchronized JalaliCalendar getInstance() {
        JalaliCalendar jalaliCalendar;
        synchronized (JalaliCalendar.class) {
            if (instance == null) {
                instance = new JalaliCalendar();
            }
            jalaliCalendar = instance;
        }
        return jalaliCalendar;
    }

    /**
     * Synchronized because every caller of the single instance writes the shared conversionState.
     */
    public final synchronized DateTime toJalali(DateTime dateTime) {
        JalaliDate jalaliDate = this.conversionState;
        int julianDayNumber = JalaliDate.julianDayNumber(dateTime.year, dateTime.month, dateTime.day);
        int shiftedDay = (julianDayNumber * 4) + 139361631 + ((((((julianDayNumber * 4) + 183187720) / 146097) * 3) / 4) << 2) - 3908;
        int dayPart = (((shiftedDay % 1461) / 4) * 5) + 308;
        jalaliDate.dayStep = ((dayPart % 153) / 5) + 1;
        jalaliDate.monthStep = ((dayPart / 153) % 12) + 1;
        jalaliDate.yearShifted = (shiftedDay / 1461) - 100100 + ((8 - jalaliDate.monthStep) / 6);
        jalaliDate.year = jalaliDate.yearShifted - 621;
        int jalaliYear = jalaliDate.year;
        jalaliDate.leapAdjustment = 0;
        jalaliDate.leapRemainder = 0;
        // Break years of the Jalali leap cycle
        int[] breaks = new int[]{-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};
        jalaliDate.yearShifted = jalaliYear + 621;
        int leapCount = -14;
        int previousBreak = breaks[0];
        int index = 1;
        // Each full span between break years before the Jalali year adds 8 leaps per 33 years,
        // plus one per remaining 4 years. The span 9 to 38 (29 years) adds 29 % 33 / 4 = 7. The
        // span holding the year sets leapAdjustment, the March day of the new year, and
        // leapRemainder, then stops.
        while (index <= 19) {
            int currentBreak = breaks[index];
            int cycleLength = currentBreak - previousBreak;
            if (jalaliYear >= currentBreak) {
                leapCount = ((cycleLength / 33) << 3) + leapCount + ((cycleLength % 33) / 4);
                previousBreak = currentBreak;
                index++;
                continue;
            }
            int yearsSinceBreak = jalaliYear - previousBreak;
            int leaps = ((yearsSinceBreak / 33) << 3) + leapCount + (((yearsSinceBreak % 33) + 3) / 4);
            jalaliDate.leapAdjustment = (((cycleLength % 33) == 4 && cycleLength - yearsSinceBreak == 4) ? leaps + 1 : leaps) + 20
                    - (((jalaliDate.yearShifted / 4) - ((((jalaliDate.yearShifted / 100) + 1) * 3) / 4)) - 150);
            jalaliDate.leapRemainder = (((((cycleLength - yearsSinceBreak < 6) ? (yearsSinceBreak - cycleLength) + (((cycleLength + 4) / 33) * 33) : yearsSinceBreak) + 1) % 33) - 1) % 4;
            // Java's % keeps the sign of a negative dividend, so -1 is mapped to 4.
            if (jalaliDate.leapRemainder == -1) {
                jalaliDate.leapRemainder = 4;
            }
            break;
        }
        // Days since the first day of the Jalali year (in March)
        int dayOffset = julianDayNumber - JalaliDate.julianDayNumber(jalaliDate.yearShifted, 3, jalaliDate.leapAdjustment);
        // The first six months have 31 days and the rest 30. An offset of 40 gives month 2, day
        // 10. An offset of 200 becomes 14, giving month 7, day 15.
        if (dayOffset >= 0) {
            if (dayOffset <= 185) {
                jalaliDate.month = (dayOffset / 31) + 1;
                jalaliDate.day = (dayOffset % 31) + 1;
            } else {
                dayOffset -= 186;
                jalaliDate.month = (dayOffset / 30) + 7;
                jalaliDate.day = (dayOffset % 30) + 1;
            }
        } else {
            // A date before the new year belongs to the previous Jalali year. An offset of -10
            // becomes 169, giving month 12, day 20, or day 21 when leapRemainder is 1.
            jalaliDate.year--;
            dayOffset += 179;
            if (jalaliDate.leapRemainder == 1) {
                dayOffset++;
            }
            jalaliDate.month = (dayOffset / 30) + 7;
            jalaliDate.day = (dayOffset % 30) + 1;
        }
        jalaliDate.outputYear = jalaliDate.year;
        jalaliDate.outputMonth = jalaliDate.month;
        jalaliDate.outputDay = jalaliDate.day;
        int resultYear = this.conversionState.outputYear;
        int resultMonth = this.conversionState.outputMonth;
        int resultDay = this.conversionState.outputDay;
        int hour = dateTime.hour;
        int minute = dateTime.minute;
        int second = dateTime.second;
        return new DateTime(resultYear, resultMonth, resultDay, hour, minute, second, CalendarType.GREGORIAN).withCalendarType(CalendarType.PERSIAN);
    }
}
