package app.payment;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Transaction dates are shown in the Persian calendar (TimeFormatter → PersianCalendar). */
public class PersianCalendarTest {

    @Test
    public void nowruzIsTheFirstDayOfThePersianYear() {
        // 2024-03-20 (month 2, 0-based) is 1403/1/1 (month 0).
        assertEquals("1403/0/1", PersianCalendar.gregorianToPersian(new PersianCalendar.DateTriple(2024, 2, 20)).toString());
    }

    @Test
    public void leapDayOfAGregorianLeapYearIsCounted() {
        // 2024-03-01 comes after 29 February: 1402/12/11.
        assertEquals("1402/11/11", PersianCalendar.gregorianToPersian(new PersianCalendar.DateTriple(2024, 2, 1)).toString());
    }
}
