/*
 * Keeps a Persian (Jalali) date in the standard Calendar fields and converts to and from Gregorian
 * through day counts, using fixed month-length tables and the 400/100/4-year Gregorian and 33-year
 * Persian cycles. computeTime turns the Persian fields into a Gregorian date and reads its
 * milliseconds, while computeFields derives day of year, day of week and week numbers from year,
 * month and date. set, add and roll keep the fields consistent, mostly by moving to a
 * GregorianCalendar, doing the arithmetic there and converting back. DateTriple carries year,
 * 0-based month and day between these steps, and both converters change the triple passed to them.
 */
package app.payment;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public final class PersianCalendar extends Calendar {
    /**
     * Month lengths indexed by 0-based month; February is 28 here and the leap day is added
     * separately by each converter.
     */
    public static int[] GREGORIAN_MONTH_DAYS = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    /**
     * Six months of 31, five of 30 and 29 for the last; the 30th day of the last month in leap
     * years is handled in add and roll, not in this table.
     */
    public static int[] PERSIAN_MONTH_DAYS = {31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29};
    /**
     * Shared by all instances: each constructor call replaces it, and computeTime reads it.
     */
    private static TimeZone timeZone = TimeZone.getDefault();
    /**
     * Chooses the computeTime branch: false fills unset time fields from a current-time calendar,
     * true takes the offsets from the zone itself.
     */
    private static boolean useGregorianTime = false;
    /**
     * Per-field bounds indexed by the Calendar field constants, 17 entries each, returned by the
     * bound getters below.
     */
    static final int[] MINIMUMS = {0, 1, 0, 1, 0, 1, 1, 7, 1, 0, 0, 0, 0, 0, 0, -46800000, 0};
    static final int[] LEAST_MAXIMUMS = {1, 292269054, 11, 52, 4, 28, 365, 6, 4, 1, 11, 23, 59, 59, 999, 50400000, 1200000};
    static final int[] MAXIMUMS = {1, 292278994, 11, 53, 6, 31, 366, 6, 6, 1, 11, 23, 59, 59, 999, 50400000, 7200000};

    /**
     * Scratch Gregorian calendar rebuilt in set and computeTime to apply time-of-day values to a
     * real instant.
     */
    private GregorianCalendar gregorian;

    public PersianCalendar() {
        this(TimeZone.getDefault(), Locale.getDefault());
    }

    /**
     * Starts from today's Gregorian date in the given zone and locale, converts it to Persian and
     * stores that as the field values.
     */
    private PersianCalendar(TimeZone timeZone, Locale locale) {
        super(timeZone, locale);
        this.timeZone = timeZone;
        Calendar gc = Calendar.getInstance(timeZone, locale);
        DateTriple c = gregorianToPersian(new DateTriple(gc.get(Calendar.YEAR), gc.get(Calendar.MONTH), gc.get(Calendar.DATE)));
        set(c.year, c.month, c.day);
        // complete() makes Calendar compute the time and the remaining fields from the year, month
        // and day just set.
        complete();
    }

    /**
     * Counts days from Gregorian 1600-01-01 (years, leap days, months, day) and re-expresses that
     * count in Persian years, months and days; the argument is changed in place and must not be
     * reused.
     */
    public static DateTriple gregorianToPersian(final DateTriple gCal) {
        // Month is 0-based; values outside -11..11 are rejected, and negative months add no month
        // days in the loop below.
        if (gCal.month > 11 || gCal.month < -11) {
            throw new IllegalArgumentException();
        }
        gCal.year -= 1600;
        gCal.day--;
        // Days before the year, with one leap day per 4-year rule minus century years plus
        // 400-year years counted from 1600; e.g. offset 400 gives 146000 + 100 - 4 + 1 = 146097.
        int gregorianDayNo = 365 * gCal.year + (int) ((gCal.year + 3) / 4) - (int) ((gCal.year + 99) / 100) + (int) ((gCal.year + 399) / 400);
        for (int i = 0; i < gCal.month; ++i) {
            gregorianDayNo += GREGORIAN_MONTH_DAYS[i];
        }
        // Adds the leap day only after February of a leap year; the offset from 1600 has the same
        // divisibility by 4, 100 and 400 as the real year.
        if (gCal.month > 1 && ((gCal.year % 4 == 0 && gCal.year % 100 != 0) || (gCal.year % 400 == 0))) {
            ++gregorianDayNo;
        }
        gregorianDayNo += gCal.day;
        // Subtracts the same 79 that persianToGregorian adds, so the two conversions invert each
        // other.
        int persianDayNo = gregorianDayNo - 79;
        // 12053 = 33*365 + 8 days, one full 33-year Persian cycle, so each full cycle adds 33
        // years.
        int persianNp = persianDayNo / 12053;
        persianDayNo = persianDayNo % 12053;
        int persianYear = 979 + 33 * persianNp + 4 * (int) (persianDayNo / 1461); // 1461 = 365*4 + 4/4
        persianDayNo %= 1461;
        // Within a 4-year block the first year has 366 days; after removing that extra day the
        // later years step by 365.
        if (persianDayNo >= 366) {
            persianYear += (int) ((persianDayNo - 1) / 365);
            persianDayNo = (persianDayNo - 1) % 365;
        }
        int i = 0;
        // Subtracts month lengths while the remainder still covers a whole month, leaving a
        // 0-based month and 0-based day; month 11 takes whatever is left.
        for (; i < 11 && persianDayNo >= PERSIAN_MONTH_DAYS[i]; ++i) {
            persianDayNo -= PERSIAN_MONTH_DAYS[i];
        }
        int persianMonth = i;
        int persianDay = persianDayNo + 1;
        return new DateTriple(persianYear, persianMonth, persianDay);
    }

    /**
     * Counts days from Persian year 979 (years, leap days, months, day), adds the epoch gap, then
     * peels off 400-, 100-, 4- and 1-year Gregorian blocks to reach year, month and day; also
     * changes its argument in place.
     */
    private static DateTriple persianToGregorian(final DateTriple pCal) {
        if (pCal.month > 11 || pCal.month < -11) {
            throw new IllegalArgumentException();
        }
        pCal.year -= 979;
        pCal.day--;
        // 8 leap days per full 33-year cycle, plus one for every 4 years into the current cycle,
        // rounded up by the +3.
        int persianDayNo = 365 * pCal.year + ((int) (pCal.year / 33)) * 8 + (int) (((pCal.year % 33) + 3) / 4);
        for (int i = 0; i < pCal.month; ++i) {
            persianDayNo += PERSIAN_MONTH_DAYS[i];
        }
        persianDayNo += pCal.day;
        int i = persianDayNo + 79;
        // 146097 days make 400 Gregorian years, so each full block adds 400 to the base year 1600.
        int gregorianDayNo = i / 146097 * 400 + 1600;
        i %= 146097;
        boolean leap = true;
        // After the first century of a 400-year block, centuries have 36524 days; the decrement
        // and increment realign the count for the missing century leap day, and the first year of
        // such a century is marked non-leap.
        if (i >= 36525) {// 36525 = 365*100 + 100/4
            i--;
            gregorianDayNo += i / 36524 * 100; //36524 = 365(*100) +100/4 -100/100
            i %= 36524;
            if (i >= 365) {
                i++;
            } else {
                leap = false;
            }
        }
        gregorianDayNo += (i / 1461) * 4;
        i %= 1461; //1461 = 365*4 + 4/4
        // Past the first, leap year of a 4-year block, the remaining years have 365 days and are
        // not leap.
        if (i >= 366) {
            leap = false;
            i--;
            gregorianDayNo += (int) (i / 365);
            i = i % 365;
        }
        // Walks Gregorian months, giving February 29 days while leap is still true, and returns
        // once i falls inside a month.
        for (int czu = 0; ; czu++) {
            int daysInThisMonth = GREGORIAN_MONTH_DAYS[czu] + (((czu == 1) && leap) ? 1 : 0);
            if (i < daysInThisMonth) {
                int gmo = czu;
                int gda = i + 1;
                return new DateTriple(gregorianDayNo, gmo, gda);
            }
            i -= daysInThisMonth;
        }
    }

    // Week of the Persian year that contains the given day of the year.
    private static int getWeekOfMonth(int n, int year) {
        // Finds the Gregorian weekday on which month 0, day 1 of the Persian year falls.
        DateTriple p = persianToGregorian(new DateTriple(year, 0, 1));
        GregorianCalendar calendar = new GregorianCalendar(p.year, p.month, p.day);

        // Shifts n by that weekday's distance from Saturday (Saturday -1, Sunday 0, Monday +1 up
        // to Friday +5) before counting 7-day weeks; e.g. a year starting on Tuesday with n = 10
        // gives (10+2)/7 + 1 = 2.
        switch (calendar.get(GregorianCalendar.DAY_OF_WEEK)) {
            case GregorianCalendar.SATURDAY:
                n -= 1;
                break;
            case GregorianCalendar.MONDAY:
                n += 1;
                break;
            case GregorianCalendar.FRIDAY:
                n += 5;
                break;
            case GregorianCalendar.THURSDAY:
                n += 4;
                break;
            case GregorianCalendar.WEDNESDAY:
                n += 3;
                break;
            case GregorianCalendar.TUESDAY:
                n += 2;
                break;
        }
        return (n / 7) + 1;
    }

    /**
     * Returns Calendar.SUNDAY..SATURDAY for a Gregorian year, 0-based month and day; Persian dates
     * must be converted first.
     */
    public static int getDayOfWeek(DateTriple date) {
        GregorianCalendar calendar = new GregorianCalendar(date.year, date.month, date.day);
        return calendar.get(GregorianCalendar.DAY_OF_WEEK);
    }

    /**
     * Builds the millisecond time only while isTimeSet is false: fills unset time and offset
     * fields, sets HOUR and AM_PM from HOUR_OF_DAY, converts the Persian date to Gregorian and
     * reads the instant from a Gregorian calendar with the same hour, minute and second.
     */
    @Override
    protected final void computeTime() {
        if (!isTimeSet && !useGregorianTime) {
            Calendar cal = GregorianCalendar.getInstance(timeZone);

            // Unset time fields take the current wall-clock value, not zero.
            if (!isSet(Calendar.HOUR_OF_DAY))
                super.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));

            if (!isSet(Calendar.HOUR))
                super.set(Calendar.HOUR, cal.get(Calendar.HOUR));

            if (!isSet(Calendar.MINUTE))
                super.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));

            if (!isSet(Calendar.SECOND))
                super.set(Calendar.SECOND, cal.get(Calendar.SECOND));

            if (!isSet(Calendar.MILLISECOND))
                super.set(Calendar.MILLISECOND, cal.get(Calendar.MILLISECOND));

            if (!isSet(Calendar.ZONE_OFFSET))
                super.set(Calendar.ZONE_OFFSET, cal.get(Calendar.ZONE_OFFSET));

            if (!isSet(Calendar.DST_OFFSET))
                super.set(Calendar.DST_OFFSET, cal.get(Calendar.DST_OFFSET));

            if (!isSet(Calendar.AM_PM))
                super.set(Calendar.AM_PM, cal.get(Calendar.AM_PM));

            // HOUR_OF_DAY drives HOUR and AM_PM, e.g. 15 gives PM and HOUR 3, while 0 gives AM and
            // HOUR 0.
            if (internalGet(Calendar.HOUR_OF_DAY) >= 12 && internalGet(Calendar.HOUR_OF_DAY) <= 23) {
                super.set(Calendar.AM_PM, Calendar.PM);
                super.set(Calendar.HOUR, internalGet(Calendar.HOUR_OF_DAY) - 12);
            } else {
                super.set(Calendar.HOUR, internalGet(Calendar.HOUR_OF_DAY));
                super.set(Calendar.AM_PM, Calendar.AM);
            }
            DateTriple g = persianToGregorian(new DateTriple(internalGet(Calendar.YEAR), internalGet(Calendar.MONTH), internalGet(Calendar.DATE)));

            // This six-argument set leaves MILLISECOND alone, so cal keeps the current
            // millisecond.
            cal.set(g.year, g.month, g.day, internalGet(Calendar.HOUR_OF_DAY), internalGet(Calendar.MINUTE), internalGet(Calendar.SECOND));
            time = cal.getTimeInMillis();
        } else if (!isTimeSet && useGregorianTime) {
            if (internalGet(Calendar.HOUR_OF_DAY) >= 12 && internalGet(Calendar.HOUR_OF_DAY) <= 23) {
                super.set(Calendar.AM_PM, Calendar.PM);
                super.set(Calendar.HOUR, internalGet(Calendar.HOUR_OF_DAY) - 12);
            } else {
                super.set(Calendar.HOUR, internalGet(Calendar.HOUR_OF_DAY));
                super.set(Calendar.AM_PM, Calendar.AM);
            }

            gregorian = new GregorianCalendar();
            // Offsets here come straight from the zone instead of from a current-time calendar.
            super.set(Calendar.ZONE_OFFSET, timeZone.getRawOffset());
            super.set(Calendar.DST_OFFSET, timeZone.getDSTSavings());
            DateTriple g = persianToGregorian(new DateTriple(internalGet(Calendar.YEAR), internalGet(Calendar.MONTH), internalGet(Calendar.DATE)));
            gregorian.set(g.year, g.month, g.day, internalGet(Calendar.HOUR_OF_DAY), internalGet(Calendar.MINUTE), internalGet(Calendar.SECOND));
            time = gregorian.getTimeInMillis();
        }
    }

    /**
     * MONTH and DAY_OF_MONTH go through add so out-of-range values carry into neighbouring months
     * or years; week, weekday and day-of-year values become relative add calls once year, month
     * and day are set; time fields are applied on a Gregorian copy once the full date and time are
     * set.
     */
    @Override
    public final void set(int field, int value) {
        switch (field) {
            case Calendar.MONTH:
                // E.g. 14 sets month 11 and then adds 3, giving month 2 of the next year; -1 sets
                // month 0 and then adds -1.
                if (value > 11) {
                    super.set(field, 11);
                    add(field, value - 11);
                } else if (value < 0) {
                    super.set(field, 0);
                    add(field, value);
                } else {
                    super.set(field, value);
                }
                break;
            case Calendar.DAY_OF_MONTH:
                // Stores day 0 and lets add count forward, so values past the month length carry
                // into later months.
                super.set(field, 0);
                add(field, value);
                break;
            case Calendar.WEEK_OF_MONTH:
                // Without a full date there is no day to move from, so the raw value is stored for
                // later resolution.
                if (!(isSet(Calendar.YEAR) && isSet(Calendar.MONTH) && isSet(Calendar.DAY_OF_MONTH))) {
                    super.set(field, value);
                } else {
                    add(field, value - get(Calendar.WEEK_OF_MONTH));
                }
                break;
            case Calendar.WEEK_OF_YEAR:
                if (!(isSet(Calendar.YEAR) && isSet(Calendar.MONTH) && isSet(Calendar.DAY_OF_MONTH))) {
                    super.set(field, value);
                } else {
                    add(field, value - get(Calendar.WEEK_OF_YEAR));
                }
                break;
            case Calendar.DAY_OF_WEEK:
                if (!(isSet(Calendar.YEAR) && isSet(Calendar.MONTH) && isSet(Calendar.DAY_OF_MONTH))) {
                    super.set(field, value);
                } else {
                    // The difference from the current weekday is added as days; value % 7 turns
                    // SATURDAY (7) into 0.
                    add(Calendar.DAY_OF_WEEK, (value % 7) - get(Calendar.DAY_OF_WEEK));
                }
                break;
            case Calendar.DAY_OF_YEAR:
                if (!(isSet(Calendar.YEAR) && isSet(Calendar.MONTH) && isSet(Calendar.DAY_OF_MONTH))) {
                    super.set(field, value);
                } else {
                    // Resets to month 0, day 0 of the same year and adds value days, so day of
                    // year 1 lands on the year's first day.
                    super.set(Calendar.YEAR, internalGet(Calendar.YEAR));
                    super.set(Calendar.MONTH, 0);
                    super.set(Calendar.DAY_OF_MONTH, 0);
                    add(field, value);
                }
                break;
            case Calendar.HOUR:
            case Calendar.HOUR_OF_DAY:
            case Calendar.MINUTE:
            case Calendar.SECOND:
            case Calendar.MILLISECOND:
            case Calendar.ZONE_OFFSET:
            case Calendar.DST_OFFSET:
                // With a full date and time the change is applied to a Gregorian instant, which
                // carries overflow such as HOUR_OF_DAY 25 into the date before converting back to
                // Persian.
                if (isSet(Calendar.YEAR) && isSet(Calendar.MONTH) && isSet(Calendar.DAY_OF_MONTH)
                        && isSet(Calendar.HOUR) && isSet(Calendar.HOUR_OF_DAY) && isSet(Calendar.MINUTE)
                        && isSet(Calendar.SECOND) && isSet(Calendar.MILLISECOND)) {
                    gregorian = new GregorianCalendar();
                    DateTriple g = persianToGregorian(new DateTriple(internalGet(Calendar.YEAR), internalGet(Calendar.MONTH), internalGet(Calendar.DATE)));
                    gregorian.set(g.year, g.month, g.day, internalGet(Calendar.HOUR_OF_DAY), internalGet(Calendar.MINUTE), internalGet(Calendar.SECOND));
                    gregorian.set(field, value);
                    DateTriple p = gregorianToPersian(new DateTriple(gregorian.get(Calendar.YEAR), gregorian.get(Calendar.MONTH), gregorian.get(Calendar.DATE)));
                    super.set(Calendar.YEAR, p.year);
                    super.set(Calendar.MONTH, p.month);
                    super.set(Calendar.DATE, p.day);

                    super.set(Calendar.HOUR_OF_DAY, gregorian.get(Calendar.HOUR_OF_DAY));
                    super.set(Calendar.MINUTE, gregorian.get(Calendar.MINUTE));
                    super.set(Calendar.SECOND, gregorian.get(Calendar.SECOND));
                } else {
                    super.set(field, value);
                }
                break;
            default:
                super.set(field, value);
                break;
        }
    }

    /**
     * When fields are not all set, derives day of year from month lengths, weekday through a
     * Gregorian conversion, weekday occurrence from the date and week numbers via getWeekOfMonth;
     * isTimeSet is saved and restored because super.set clears it.
     */
    @Override
    protected final void computeFields() {
        boolean temp = isTimeSet;
        if (!areFieldsSet) {
            // Weeks start on Saturday, and week 1 may hold a single day.
            setMinimalDaysInFirstWeek(1);
            setFirstDayOfWeek(Calendar.SATURDAY);
            int additionToday = 0;
            int i = 0;
            while (i < fields[Calendar.MONTH]) {
                additionToday += PERSIAN_MONTH_DAYS[i++];
            }
            // E.g. month 2, day 5 gives 31 + 31 + 5 = 67.
            super.set(Calendar.DAY_OF_YEAR, additionToday + fields[Calendar.DAY_OF_MONTH]);
            DateTriple g = persianToGregorian(new DateTriple(fields[Calendar.YEAR], fields[Calendar.MONTH], fields[Calendar.DATE]));
            super.set(Calendar.DAY_OF_WEEK, new GregorianCalendar(g.year, g.month, g.day).get(GregorianCalendar.DAY_OF_WEEK));
            // Dates 1-7, 8-14, 15-21, 22-28 and 29-31 give occurrences 1 to 5.
            if (0 < fields[Calendar.DATE] && fields[Calendar.DATE] < 8) {
                super.set(Calendar.DAY_OF_WEEK_IN_MONTH, 1);
            }
            if (7 < fields[Calendar.DATE] && fields[Calendar.DATE] < 15) {
                super.set(Calendar.DAY_OF_WEEK_IN_MONTH, 2);
            }
            if (14 < fields[Calendar.DATE] && fields[Calendar.DATE] < 22) {
                super.set(Calendar.DAY_OF_WEEK_IN_MONTH, 3);
            }
            if (21 < fields[Calendar.DATE] && fields[Calendar.DATE] < 29) {
                super.set(Calendar.DAY_OF_WEEK_IN_MONTH, 4);
            }
            if (28 < fields[Calendar.DATE] && fields[Calendar.DATE] < 32) {
                super.set(Calendar.DAY_OF_WEEK_IN_MONTH, 5);
            }
            super.set(Calendar.WEEK_OF_YEAR, getWeekOfMonth(fields[Calendar.DAY_OF_YEAR], fields[Calendar.YEAR]));
            // Week of month is this day's week of the year minus the week of the last day of the
            // previous month, plus one.
            super.set(Calendar.WEEK_OF_MONTH, getWeekOfMonth(fields[Calendar.DAY_OF_YEAR], fields[Calendar.YEAR])
                    - getWeekOfMonth(fields[Calendar.DAY_OF_YEAR] - fields[Calendar.DATE],
                    fields[Calendar.YEAR]) + 1);
        }
        isTimeSet = temp;
    }

    /**
     * MONTH and YEAR are added in Persian terms with the day clamped to the new month's length;
     * other fields are added on a Gregorian copy of the date and time and converted back, then
     * complete() refreshes the derived fields.
     */
    @Override
    public final void add(int field, int value) {
        if (field == Calendar.MONTH) {
            // Splits the total into years and a month in 0..11; e.g. month 10 + 5 gives 1 year and
            // month 3, month 1 - 3 gives -1 year and month 10.
            int mMonth = value + get(Calendar.MONTH);
            int mYears = mMonth / 12;
            mMonth %= 12;
            if (mMonth < 0) {
                mMonth += 12;
                mYears--;
            }
            add(Calendar.YEAR, mYears);
            super.set(Calendar.MONTH, mMonth % 12);
            // Clamps e.g. day 31 to 30 in months 6..10, and in month 11 to 29, or 30 in a leap
            // year.
            if (get(Calendar.DATE) > PERSIAN_MONTH_DAYS[mMonth % 12]) {
                super.set(Calendar.DATE, PERSIAN_MONTH_DAYS[mMonth % 12]);
                if (get(Calendar.MONTH) == 11 && isLeapYear(get(Calendar.YEAR))) {
                    super.set(Calendar.DATE, 30);
                }
            }
            complete();
        } else if (field == Calendar.YEAR) {
            super.set(Calendar.YEAR, get(Calendar.YEAR) + value);
            // Moving day 30 of month 11 into a non-leap year clamps it to 29.
            if (get(Calendar.DAY_OF_MONTH) == 30 && get(Calendar.MONTH) == 11 && !isLeapYear(get(Calendar.YEAR))) {
                super.set(Calendar.DAY_OF_MONTH, 29);
            }
            complete();
        } else {
            DateTriple g = persianToGregorian(new DateTriple(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DATE)));
            GregorianCalendar cal = new GregorianCalendar(g.year, g.month, g.day, get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE), get(Calendar.SECOND));
            // The Gregorian calendar carries the change across days, months and years before the
            // result is turned back into Persian fields.
            cal.add(field, value);
            DateTriple p = gregorianToPersian(new DateTriple(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE)));
            super.set(Calendar.YEAR, p.year);
            super.set(Calendar.MONTH, p.month);
            super.set(Calendar.DATE, p.day);
            super.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
            super.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
            super.set(Calendar.SECOND, cal.get(Calendar.SECOND));
            complete();
        }
    }

    /**
     * Rolls by one unit up or down.
     */
    @Override
    public final void roll(int field, boolean increment) {
        roll(field, increment ? +1 : -1);
    }

    /**
     * Changes one field within its own range without touching larger fields; a zero amount does
     * nothing, and fields from 15 up (ZONE_OFFSET, DST_OFFSET) are rejected.
     */
    @Override
    public final void roll(int field, int value) {
        if (value == 0) return;
        if (field < 0 || field >= 15) {
            throw new IllegalArgumentException();
        }
        // Brings all fields up to date so internalGet reads current values.
        complete();
        int temp;
        switch (field) {
            case Calendar.YEAR:
                super.set(Calendar.YEAR, internalGet(Calendar.YEAR) + value);
                if (internalGet(Calendar.MONTH) == 11 && internalGet(Calendar.DATE) == 30 && !isLeapYear(internalGet(Calendar.YEAR))) {
                    super.set(Calendar.DATE, 29);
                }
                break;
            case Calendar.MONTH:
                // Wraps within 0..11 with the year unchanged, e.g. month 10 rolled by 4 gives 2.
                temp = value + internalGet(Calendar.MONTH);
                temp = temp % 12;
                if (temp < 0) {
                    temp += 12;
                }
                super.set(Calendar.MONTH, temp);
                temp = PERSIAN_MONTH_DAYS[temp];
                if (internalGet(Calendar.MONTH) == 11 && isLeapYear(internalGet(Calendar.YEAR))) {
                    temp = 30;
                }
                if (internalGet(Calendar.DATE) > temp) {
                    super.set(Calendar.DATE, temp);
                }
                break;
            // Rolling the week of the year has no effect.
            case Calendar.WEEK_OF_YEAR:
                break;
            case Calendar.DAY_OF_MONTH:
                // Persian month length: 31 for months 0-5, 30 for 6-10, and 29 or, in a leap year,
                // 30 for month 11.
                int maximum = 0;
                if (0 <= get(Calendar.MONTH) && get(Calendar.MONTH) <= 5) {
                    maximum = 31;
                }
                if (6 <= get(Calendar.MONTH) && get(Calendar.MONTH) <= 10) {
                    maximum = 30;
                }
                if (get(Calendar.MONTH) == 11) {
                    if (isLeapYear(get(Calendar.YEAR))) {
                        maximum = 30;
                    } else {
                        maximum = 29;
                    }
                }
                // Wraps a 0-based day, e.g. day 30 of a 31-day month rolled by 3 gives (29 + 3) %
                // 31 + 1 = 2.
                temp = get(Calendar.DATE) - 1 + value;
                temp = temp % maximum;
                if (temp < 0) {
                    temp += maximum;
                }
                super.set(Calendar.DATE, temp + 1);
                break;
            case Calendar.DAY_OF_YEAR:
                int maxDay;
                if (isLeapYear(internalGet(Calendar.YEAR))) {
                    maxDay = 366;
                } else {
                    maxDay = 365;
                }
                // Wraps to 1..maxDay, finds the month whose cumulative end r first reaches the
                // day, and takes that month's length minus the overshoot; e.g. 40 gives month 1, r
                // 62, day 31 - 22 = 9.
                temp = internalGet(Calendar.DAY_OF_YEAR) + value;
                temp = temp % maxDay;
                if (temp <= 0) {
                    temp += maxDay;
                }
                int r = 0;
                int i = 0;
                while (i < 12 && temp > r) {
                    r += PERSIAN_MONTH_DAYS[i++];
                }
                int shmonth = i - 1;
                super.set(Calendar.MONTH, shmonth);
                int dea = r - temp;
                int reshDate = PERSIAN_MONTH_DAYS[internalGet(Calendar.MONTH)] - dea;
                super.set(Calendar.DAY_OF_MONTH, reshDate);
                break;
            case Calendar.DAY_OF_WEEK:
                // Steps one day dayWeek times; when DAY_OF_WEEK is 6 it adds -6 instead of 1, so
                // the roll stays inside the Saturday-to-Friday week.
                int dayWeek = value % 7;
                if (dayWeek < 0) {
                    dayWeek += 7;
                }
                int i2 = 0;
                while (i2 != dayWeek) {
                    if (internalGet(Calendar.DAY_OF_WEEK) == 6) {
                        add(Calendar.DAY_OF_WEEK, -6);
                    } else {
                        add(Calendar.DAY_OF_WEEK, 1);
                    }
                    i2++;
                }
                break;
            case Calendar.AM_PM:
                // an odd roll amount flips AM/PM; the hour of day follows
                // the new half of the day
                if ((value % 2 != 0)) {
                    fields[Calendar.AM_PM] = (internalGet(Calendar.AM_PM) == 0) ? 1 : 0;
                    if (get(Calendar.AM_PM) == 0) {
                        super.set(Calendar.HOUR_OF_DAY, get(Calendar.HOUR));
                    } else {
                        super.set(Calendar.HOUR_OF_DAY, get(Calendar.HOUR) + 12);
                    }
                }
                break;
            case Calendar.HOUR:
                // Wraps the 12-hour value and rebuilds HOUR_OF_DAY from AM_PM, e.g. HOUR 10 rolled
                // by 5 in PM gives HOUR 3 and HOUR_OF_DAY 15.
                temp = (internalGet(Calendar.HOUR) + value) % 12;
                super.set(Calendar.HOUR, temp);
                if (internalGet(Calendar.HOUR) < 0) {
                    fields[Calendar.HOUR] += 12;
                }
                if (internalGet(Calendar.AM_PM) == 0) {
                    super.set(Calendar.HOUR_OF_DAY, internalGet(Calendar.HOUR));
                } else {
                    super.set(Calendar.HOUR_OF_DAY, internalGet(Calendar.HOUR) + 12);
                }
                break;
            case Calendar.HOUR_OF_DAY:
                // Writes the fields array directly and updates HOUR and AM_PM to match, e.g. 22
                // rolled by 5 gives 3, AM, HOUR 3.
                fields[Calendar.HOUR_OF_DAY] = (internalGet(Calendar.HOUR_OF_DAY) + value) % 24;
                if (internalGet(Calendar.HOUR_OF_DAY) < 0) {
                    fields[Calendar.HOUR_OF_DAY] += 24;
                }
                if (internalGet(Calendar.HOUR_OF_DAY) < 12) {
                    fields[Calendar.AM_PM] = 0;
                    fields[Calendar.HOUR] = internalGet(Calendar.HOUR_OF_DAY);
                } else {
                    fields[Calendar.AM_PM] = 1;
                    fields[Calendar.HOUR] = internalGet(Calendar.HOUR_OF_DAY) - 12;
                }
                break;
            case Calendar.MINUTE:
                // Minute, second and millisecond wrap without carrying into larger fields, e.g.
                // minute 58 rolled by 5 gives 3.
                temp = internalGet(Calendar.MINUTE);

                temp = temp + value;
                temp = temp % 60;
                if (temp < 0) {
                    temp += 60;
                }
                super.set(Calendar.MINUTE, temp);
                break;
            case Calendar.SECOND:
                temp = internalGet(Calendar.SECOND);

                temp = temp + value;
                temp = temp % 60;
                if (temp < 0) {
                    temp += 60;
                }
                super.set(Calendar.SECOND, temp);
                break;
            case Calendar.MILLISECOND:
                temp = internalGet(Calendar.MILLISECOND);

                temp = temp + value;
                temp = temp % 1000;
                if (temp < 0) {
                    temp += 1000;
                }
                super.set(Calendar.MILLISECOND, temp);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Leap years are the eight listed remainders of year modulo 33; a negative year gives a
     * negative remainder and is never leap.
     */
    private static boolean isLeapYear(final int year) {
        return (year % 33 == 1 || year % 33 == 5 || year % 33 == 9 || year % 33 == 13 || year % 33 == 17 || year % 33 == 22 || year % 33 == 26 || year % 33 == 30);
    }

    /**
     * The bound getters index the tables by field, so a field outside 0..16 throws
     * ArrayIndexOutOfBoundsException; the greatest minimum reuses MINIMUMS.
     */
    @Override
    public final int getMinimum(final int field) {
        return MINIMUMS[field];
    }

    @Override
    public final int getMaximum(final int field) {
        return MAXIMUMS[field];
    }

    @Override
    public final int getGreatestMinimum(final int field) {
        return MINIMUMS[field];
    }

    @Override
    public final int getLeastMaximum(final int field) {
        return LEAST_MAXIMUMS[field];
    }

    /**
     * Mutable year, 0-based month and day passed into and out of the converters, which change
     * their input in place; toString prints the 0-based month.
     */
    public static final class DateTriple {
        int year, month, day;

        public DateTriple(final int year, final int month, final int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public final String toString() {
            return year + "/" + month + "/" + day;
        }
    }
}
