/*
 * Immutable date and time value tagged with a CalendarType constant. Conversions such as
 * JalaliCalendar build new instances, and withCalendarType copies every field while replacing only
 * the tag.
 */
package app.payment;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class DateTime {
    public final int day;
    public final int month;
    public final int year;
    final int hour;
    final int minute;
    final int second;
    private final int calendarType;

    DateTime(int year, int month, int day, int hour, int minute, int second, int calendarType) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.calendarType = calendarType;
    }

    public static DateTime fromDate(Date date) {
        Calendar instance = GregorianCalendar.getInstance();
        instance.setTime(date);
        // Reads YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE and SECOND from a Calendar in the
        // default time zone. MONTH is zero-based there, so 1 is added to make January month 1.
        return new DateTime(instance.get(1), instance.get(2) + 1, instance.get(5), instance.get(11), instance.get(12), instance.get(13), CalendarType.GREGORIAN).withCalendarType(CalendarType.ISLAMIC);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DateTime dateTime = (DateTime) obj;
        // The calendar tag is not compared here and is left out of hashCode too, so instances with
        // equal fields but different tags are equal.
        return this.year == dateTime.year && this.month == dateTime.month && this.day == dateTime.day && this.hour == dateTime.hour && this.minute == dateTime.minute && this.second == dateTime.second;
    }

    @Override
    public final int hashCode() {
        return ((((((((((this.year * 31) + this.month) * 31) + this.day) * 31) + this.hour) * 31) + this.minute) * 31) + this.second);
    }

    @Override
    public final String toString() {
        // Uses Locale.US digits and zero padding, so year 7 and month 3 print as 0007/03.
        return String.format(Locale.US, "DateTime{%04d/%02d/%02d %02d:%02d:%02d}", new Object[]{Integer.valueOf(this.year), Integer.valueOf(this.month), Integer.valueOf(this.day), Integer.valueOf(this.hour), Integer.valueOf(this.minute), Integer.valueOf(this.second)});
    }

    public final DateTime withCalendarType(int i) {
        return new DateTime(this.year, this.month, this.day, this.hour, this.minute, this.second, i);
    }
}
