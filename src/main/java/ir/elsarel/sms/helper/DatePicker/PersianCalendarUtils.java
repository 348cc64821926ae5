package ir.elsarel.sms.helper.DatePicker;

public class PersianCalendarUtils {

    /**
     * month is zero-based: months 0–5 have 31 days and 6–11 have 30, so (year, 0, 1) is the first
     * day of the year.
     */
    public static long persianToJulian(long year, int month, int day) {
        return 365L * (PersianCalendarUtils.ceil(year - 474, 2820) + 474 - 1) +
                (long)Math.floor(((PersianCalendarUtils.ceil(year - 474, 2820) + 474) * 682 -
                        110) / 2816.0) + 1948320 +
                (long)Math.floor((year - 474) / 2820.0) *
                        1029983 + (month < 7 ? month * 31 : month * 30 + 6 ) + day;
    }

    public static boolean isPersianLeapYear(int year){
        return ceil((PersianCalendarUtils.ceil(year - 474, 2820) + 474 + 38) * 682,2816)<682;
    }

    /**
     * Returns year << 16 | month << 8 | day with a zero-based month. Year 1400, month 0, day 1
     * packs to 91750401.
     */
    public static long julianToPersian(long julianDayNumber) {
        long PERSIAN_EPOCH=1029983,PERSIAN_EPOCH_YEAR=475;
        double daysSinceEpoch=julianDayNumber-persianToJulian(PERSIAN_EPOCH_YEAR,0,1);
        long cycle = PersianCalendarUtils.ceil(daysSinceEpoch,PERSIAN_EPOCH);
        long cyear = (cycle!=PERSIAN_EPOCH-1)?(long)Math.floor((2816.0*cycle+1031337)/1028522):2820;

        long year=(long)Math.floor(daysSinceEpoch/PERSIAN_EPOCH)*2820+474+cyear;
        long dayOfYear=julianDayNumber+1-persianToJulian(year,0,1);
        int month=dayOfYear>186? (int)(Math.ceil((dayOfYear-6)/30.0)-1): (int)(Math.ceil(dayOfYear/31.0)-1);
        int day=(int)(julianDayNumber-(persianToJulian(year,month,1)-1));

        // Packed as year << 16 | month << 8 | day
        return day | ((year << 16) | (month << 8));
    }

    /**
     * Floored remainder, in [0, b) for positive b even when a is negative: ceil(-1, 2820) is 2819.
     */
    public static long ceil(double a,double b){

        return (long) (a-b*Math.floor(a/b));
    }

}
