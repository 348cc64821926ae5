package ir.elsarel.sms.helper;

import java.util.Calendar;
import java.util.Locale;

import ir.elsarel.sms.helper.DatePicker.PersianCalendar;

/**
 * Persian to Gregorian date strings.
 */
public class PersianDate {

    /**
     * Takes a Persian "year/month/day" (padded or not, e.g. "1405/9/26") and returns the Gregorian
     * date as "yyyy/MM/dd" with zero padding ("2026/12/17"), so that replacing "/" with "-" gives
     * yyyy-MM-dd. Throws NumberFormatException or ArrayIndexOutOfBoundsException when the text is
     * not three numbers joined by "/".
     */
    public static String jalaliToGregorian(String jalali) {
        String[] parts = jalali.trim().split("/");
        PersianCalendar calendar = new PersianCalendar();
        calendar.setPersianDate(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                Integer.parseInt(parts[2].trim()));
        // Locale.US keeps the digits Latin under a Persian default locale
        return String.format(Locale.US, "%04d/%02d/%02d", calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}
