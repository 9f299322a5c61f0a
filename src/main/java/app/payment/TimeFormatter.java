/*
 * Builds display strings for instants from Android string resources, converting local dates to the
 * Persian calendar through toDateParts. formatTimeAgo chooses a recent label, a time of day, or a
 * full date and time, depending on age and day. formatElapsed counts down toward an instant and
 * hands gaps longer than ten whole minutes to formatTimeAgo. formatDate gives the weekday name,
 * the day and the month name.
 */
package app.payment;

import android.content.Context;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;

public final class TimeFormatter {

  public static String formatTimeAgo(Context context, Instant timestamp) {
    Instant timeNow = Instant.now();
    // The gap is measured from the timestamp to now. A timestamp in the future gives a
    // negative difference, which also counts as recent.
    Duration diff = Duration.between(timestamp, timeNow);
    // Integer division truncates: 10 min 59 s gives 10 and still counts as recent, while 11
    // minutes does not.
    if (diff.getSeconds() / 60L <= 10L) {
      return context.getString(R.string.time_delta_recent);
    } else {
      // Today is taken in the system zone, the same zone used to convert the timestamp below.
      final LocalDate targetCalendar = LocalDate.now();

      LocalDateTime localeTime = LocalDateTime.ofInstant(timestamp, ZoneId.systemDefault());
      LocalDate dayPart = localeTime.toLocalDate();
      LocalTime time = localeTime.toLocalTime();
      if (dayPart.isEqual(targetCalendar)) {
        return context.getString(
            R.string.time_delta_time,
            time.getHour(),
            time.getMinute());
      } else {
        PersianCalendar.DateTriple date = toDateParts(timestamp);
        // Months in DateTriple are 0-based, so one is added for display; month 0 prints as 1.
        return context.getString(
            R.string.time_delta_date_time,
            date.year,
            date.month + 1,
            date.day,
            time.getHour(),
            time.getMinute());
      }
    }
  }

  /**
   * Measures from now toward the timestamp. Each branch reads Instant.now() again, so the
   * checked and the printed values can differ slightly.
   */
  public static String formatElapsed(Context context, Instant timestamp) {
    // Integer division makes 59 s left give 0 minutes, so only the seconds are shown.
    if (Duration.between(Instant.now(), timestamp).getSeconds() / 60 <= 0) {
      return app.payment.DigitConverter.toPersianDigits(context.getString(
          R.string.resid_seconds_to,
          String.valueOf(Duration.between(Instant.now(), timestamp).getSeconds())));
    } else if (Duration.between(Instant.now(), timestamp).getSeconds() / 60 <= 10L) {
      Duration diff = Duration.between(Instant.now(), timestamp);
      String minutes = String.valueOf(diff.getSeconds() / 60L);
      // Example: 125 s left gives minutes 2, m of 120 s, and seconds 5.
      Duration m = Duration.ofMinutes(diff.getSeconds() / 60L);
      // seconds left over after removing the whole minutes
      String seconds = String.valueOf(diff.minus(m).getSeconds());
      return app.payment.DigitConverter.toPersianDigits(context.getString(R.string.resid_minutes_seconds_to, minutes, seconds));
    } else {
      return formatTimeAgo(context, timestamp);
    }
  }

  public static String formatDate(Context context, Instant timestamp) {
    PersianCalendar.DateTriple date = toDateParts(timestamp);
    // The weekday from getDayOfWeek is used as 1-based, hence the minus one when indexing the
    // weekday names.
    int dayOfWeek = PersianCalendar.getDayOfWeek(date);
    String dayName = context.getResources().getStringArray(R.array.days_in_week_name)[dayOfWeek - 1];
    // The 0-based Persian month indexes month_names directly.
    String monthName = context.getResources().getStringArray(R.array.month_names)[date.month];
    return context.getString(R.string.triplet_space, dayName, app.payment.DigitConverter.toPersianDigits(String.valueOf(date.day)), monthName);
  }

  private static PersianCalendar.DateTriple toDateParts(Instant timestamp) {
    LocalDateTime localeTime = LocalDateTime.ofInstant(timestamp, ZoneId.systemDefault());
    // The Gregorian month is shifted to 0-based before conversion, matching the DateTriple
    // convention used in this file.
    PersianCalendar.DateTriple date = new PersianCalendar.DateTriple(localeTime.getYear(), localeTime.getMonthValue() - 1, localeTime.getDayOfMonth());
    return PersianCalendar.gregorianToPersian(date);
  }
}
