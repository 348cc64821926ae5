/*
 * Pins the date and time rules the send screens depend on. One test checks CheckTime.check at the
 * edges of the allowed hours, one second apart. The others check conversion both ways between
 * Persian and Gregorian dates across leap years, the Persian year end and the Gregorian year end.
 */
package ir.elsarel.sms.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import ir.elsarel.sms.helper.DatePicker.PersianCalendar;
import ir.elsarel.sms.helper.DatePicker.PersianCalendarUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the send screens rest on: the bulk-sending hours and the Persian calendar. */
@RunWith(RobolectricTestRunner.class)
public class CalendarRulesTest {

    /**
     * Every call uses the same day, so the checks below differ only in the time of day.
     */
    private static Calendar at(int hour, int minute, int second) {
        return new GregorianCalendar(2025, Calendar.MARCH, 20, hour, minute, second);
    }

    @Test
    public void sendingWindowIsEightToTwentyTwo() {
        // The window includes 8:00:00 and excludes 22:00:00: 7:59:59 and 22:00:00 are refused,
        // 8:00:00 and 21:59:59 are allowed.
        assertFalse(CheckTime.check(at(7, 59, 59)));
        assertTrue(CheckTime.check(at(8, 0, 0)));
        assertTrue(CheckTime.check(at(21, 59, 59)));
        assertFalse(CheckTime.check(at(22, 0, 0)));
    }

    @Test
    public void persianToGregorianAcrossLeapAndYearEnds() {
        // The input may have unpadded month and day, but the output is always zero-padded
        // yyyy/MM/dd.
        assertEquals("2024/03/20", PersianDate.jalaliToGregorian("1403/1/1"));
        assertEquals("2025/03/20", PersianDate.jalaliToGregorian("1403/12/30")); // 1403 is leap
        assertEquals("2025/03/21", PersianDate.jalaliToGregorian("1404/01/01"));
        assertEquals("2026/03/20", PersianDate.jalaliToGregorian("1404/12/29")); // 1404 is not
        assertEquals("2026/03/21", PersianDate.jalaliToGregorian("1405/1/1"));
        // Persian 10/11 to 10/12 crosses the Gregorian year end, 2024/12/31 to 2025/01/01.
        assertEquals("2024/12/31", PersianDate.jalaliToGregorian("1403/10/11"));
        assertEquals("2025/01/01", PersianDate.jalaliToGregorian("1403/10/12"));
        assertTrue(PersianCalendarUtils.isPersianLeapYear(1403));
        assertFalse(PersianCalendarUtils.isPersianLeapYear(1404));
    }

    @Test
    public void gregorianToPersianDayByDay() {
        // set takes Gregorian fields with Calendar's zero-based month constants, while
        // getPersianShortDate prints the month and day without padding.
        PersianCalendar calendar = new PersianCalendar();
        calendar.set(2025, Calendar.MARCH, 20);
        assertEquals("1403/12/30", calendar.getPersianShortDate());
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals("1404/1/1", calendar.getPersianShortDate());
        calendar.set(2024, Calendar.DECEMBER, 31);
        assertEquals("1403/10/11", calendar.getPersianShortDate());
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals("1403/10/12", calendar.getPersianShortDate());
        // The Gregorian leap day checks that February 29 is counted in the conversion.
        calendar.set(2024, Calendar.FEBRUARY, 29);
        assertEquals("1402/12/10", calendar.getPersianShortDate());
        calendar.setPersianDate(1404, 12, 30); // no such day: runs on into the new year
        assertEquals("1405/1/1", calendar.getPersianShortDate());
    }
}
