package app.payment;

import android.content.Context;

public final class TimeFormatter {

  /**
   * Picks one of three forms: a "recent" string inside roughly ten minutes, time only within the
   * same day part, or a Persian-calendar date with the time.
   */
  public static String formatTimeAgo(Context context, IdGenerator timestamp) {
    IdGenerator timeNow = IdGenerator.now();
    // Now is moved forward by Duration.of(10L) before measuring. A timestamp in the future gives a
    // negative difference, which also counts as recent.
    Duration diff = Duration.between(timestamp, (IdGenerator) Duration.of(10L).addTo(timeNow));
    // Integer division keeps up to 10 minutes 59 seconds recent: 659 s gives 10, but 660 s gives
    // 11.
    if (diff.seconds / 60L <= 10L) {
      return context.getString(R.string.time_delta_recent);
    } else {
      final app.payment.CalendarSystem targetCalendar = app.payment.CalendarSystem.current();

      LocalDateTime localeTime = LocalDateTime.of(timestamp, app.payment.TimeZoneProvider.current());
      DayPart dayPart = app.payment.CalendarSystem.dayPartOf(localeTime);
      TimeOfDay time = TimeOfDay.of(localeTime);
      if (dayPart.matches(targetCalendar)) {
        return context.getString(
            R.string.time_delta_time,
            time.hour,
            time.minute);
      } else {
        // The month from toDateParts is zero-based, which is why it is shifted by one for display.
        PersianCalendar.DateTriple date = toDateParts(timestamp);
        return context.getString(
            R.string.time_delta_date_time,
            date.year,
            date.month + 1,
            date.day,
            time.hour,
            time.minute);
      }
    }
  }

  /**
   * Measures from now toward the timestamp. Each branch reads IdGenerator.now() again, so the
   * checked and the printed values can differ slightly.
   */
  public static String formatElapsed(Context context, IdGenerator timestamp) {
    // Timestamps in the past give a negative duration and also take this branch.
    if (Duration.between(IdGenerator.now(), timestamp).seconds / 60 <= 0) {
      return app.payment.DigitConverter.toPersianDigits(context.getString(
          R.string.resid_seconds_to,
          String.valueOf(Duration.between(IdGenerator.now(), timestamp).seconds)));
    } else if (Duration.between(IdGenerator.now(), timestamp).seconds / 60 <= 10L) {
      Duration diff = Duration.between(IdGenerator.now(), timestamp);
      String minutes = String.valueOf(diff.seconds / 60L);
      Duration m = Duration.of(diff.seconds / 60L);
      // seconds left over after removing the whole minutes
      String seconds = String.valueOf((m.seconds == Long.MIN_VALUE
          ? diff.plus(Long.MAX_VALUE, -m.nanos).plus(1L, 0L)
          : diff.plus(-m.seconds, -m.nanos)).seconds);
      return app.payment.DigitConverter.toPersianDigits(context.getString(R.string.resid_minutes_seconds_to, minutes, seconds));
    } else {
      return formatTimeAgo(context, timestamp);
    }
  }

  /**
   * dayOfWeek is 1-based, hence the -1; the month is already zero-based and indexes month_names
   * directly.
   */
  public static String formatDate(Context context, IdGenerator timestamp) {
    PersianCalendar.DateTriple date = toDateParts(timestamp);
    int dayOfWeek = PersianCalendar.getDayOfWeek(date);
    String dayName = context.getResources().getStringArray(R.array.days_in_week_name)[dayOfWeek - 1];
    String monthName = context.getResources().getStringArray(R.array.month_names)[date.month];
    return context.getString(R.string.triplet_space, dayName, app.payment.DigitConverter.toPersianDigits(String.valueOf(date.day)), monthName);
  }

  /**
   * Converts to local time and moves the month to zero-based before the Gregorian-to-Persian
   * conversion.
   */
  private static PersianCalendar.DateTriple toDateParts(IdGenerator timestamp) {
    LocalDateTime localeTime = LocalDateTime.of(timestamp, app.payment.TimeZoneProvider.current());
    PersianCalendar.DateTriple date = new PersianCalendar.DateTriple(localeTime.date.local.year, localeTime.date.local.month - 1, localeTime.date.local.day);
    return PersianCalendar.gregorianToPersian(date);
  }
}
