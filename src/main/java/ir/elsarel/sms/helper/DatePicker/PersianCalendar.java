package ir.elsarel.sms.helper.DatePicker;

import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * A GregorianCalendar that also reads and sets its date in the Persian calendar. The Persian
 * fields are worked out from the Gregorian date each time through PersianCalendarUtils, so set,
 * add and setTimeInMillis keep both views in step. Persian months are 1-based here (1 is
 * Farvardin, 12 is Esfand).
 */
public class PersianCalendar extends GregorianCalendar {

    /** Today, in the default time zone. */
    public PersianCalendar() {
        super();
    }

    public PersianCalendar(long millis) {
        super();
        setTimeInMillis(millis);
    }

    public int getPersianYear() {
        return (int) (persian() >> 16);
    }

    /** 1 to 12. */
    public int getPersianMonth() {
        return (int) ((persian() >> 8) & 0xff) + 1;
    }

    public int getPersianDay() {
        return (int) (persian() & 0xff);
    }

    /**
     * Moves to the given Persian date, keeping the time of day. month is 1-based. A day past the
     * end of its month runs on into the next one, as Calendar does.
     */
    public void setPersianDate(int year, int month, int day) {
        long jdn = PersianCalendarUtils.persianToJulian(year, month - 1, day);
        // Gregorian date of a Julian day number (Fliegel and Van Flandern)
        long a = jdn + 32044;
        long b = (4 * a + 3) / 146097;
        long c = a - 146097 * b / 4;
        long d = (4 * c + 3) / 1461;
        long e = c - 1461 * d / 4;
        long m = (5 * e + 2) / 153;
        int gDay = (int) (e - (153 * m + 2) / 5 + 1);
        int gMonth = (int) (m + 3 - 12 * (m / 10));
        int gYear = (int) (100 * b + d - 4800 + m / 10);
        set(gYear, gMonth - 1, gDay);
    }

    /** The Persian date as "year/month/day" without zero padding, e.g. "1405/9/26". */
    public String getPersianShortDate() {
        return String.format(Locale.US, "%d/%d/%d", getPersianYear(), getPersianMonth(), getPersianDay());
    }

    /** Packed Persian date of this calendar's Gregorian day (see PersianCalendarUtils). */
    private long persian() {
        int y = get(YEAR);
        int m = get(MONTH) + 1;
        int d = get(DAY_OF_MONTH);
        // Julian day number of a Gregorian date
        long a = (14 - m) / 12;
        long yy = y + 4800 - a;
        long mm = m + 12 * a - 3;
        long jdn = d + (153 * mm + 2) / 5 + 365 * yy + yy / 4 - yy / 100 + yy / 400 - 32045;
        return PersianCalendarUtils.julianToPersian(jdn);
    }
}
