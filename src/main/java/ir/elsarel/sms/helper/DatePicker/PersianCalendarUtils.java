package ir.elsarel.sms.helper.DatePicker;

/**
 * Persian (Jalali) date arithmetic on Julian day numbers, using the 33-year cycle: a year is leap
 * when (25 * year + 11) mod 33 is below 8, which gives 8 leap years in every 33 (1399, 1403, 1408,
 * 1412, ...) and agrees with the official calendar for the years this app can meet. Julian day
 * numbers are whole days: Gregorian 2024-03-20 is 2460390, which is 1403/1/1 (1 Farvardin).
 */
public class PersianCalendarUtils {

    /**
     * Julian day number of 1 Farvardin of year 1 as the 33-year rule runs back to it (a day
     * before the historical epoch), so that 1/1/1400 falls on 2459295, Gregorian 2021-03-21.
     */
    private static final long PERSIAN_EPOCH = 1948320;

    /**
     * month is zero-based: months 0–5 have 31 days and 6–11 have 30, so (year, 0, 1) is the first
     * day of the year.
     */
    public static long persianToJulian(long year, int month, int day) {
        // leap years in 1..year-1 is floor((8 * (year - 1) + 29) / 33)
        return PERSIAN_EPOCH - 1 + 365L * (year - 1) + floorDiv(8 * (year - 1) + 29, 33) +
                (month < 7 ? month * 31 : month * 30 + 6) + day;
    }

    public static boolean isPersianLeapYear(int year){
        return mod(25L * year + 11, 33) < 8;
    }

    /**
     * Returns year << 16 | month << 8 | day with a zero-based month. Year 1400, month 0, day 1
     * packs to 91750401.
     */
    public static long julianToPersian(long julianDayNumber) {
        // 12053 days in each 33-year cycle gives a first guess, then it is corrected by a year
        long year = floorDiv(33 * (julianDayNumber - PERSIAN_EPOCH), 12053) + 1;
        while (persianToJulian(year + 1, 0, 1) <= julianDayNumber) {
            year++;
        }
        while (persianToJulian(year, 0, 1) > julianDayNumber) {
            year--;
        }
        long dayOfYear = julianDayNumber - persianToJulian(year, 0, 1); // 0-based
        int month = dayOfYear < 186 ? (int) (dayOfYear / 31) : (int) ((dayOfYear - 186) / 30) + 6;
        int day = (int) (julianDayNumber - persianToJulian(year, month, 1)) + 1;

        // Packed as year << 16 | month << 8 | day
        return day | ((year << 16) | (month << 8));
    }

    /**
     * Floored remainder, in [0, b) for positive b even when a is negative: mod(-1, 2820) is 2819.
     */
    public static long mod(double a,double b){

        return (long) (a-b*Math.floor(a/b));
    }

    /** Floored division for a positive divisor: floorDiv(-1, 33) is -1. */
    private static long floorDiv(long a, long b) {
        return (a - mod(a, b)) / b;
    }

}
