package ir.elsarel.sms.helper;

import java.util.Calendar;

/**
 * The bulk-sending window the app states: "ارسال پیامک گروهی از ساعت 8 الی 10 شب امکان پذیر است"
 * (bulk SMS from 8 to 10 pm). When check() is false the screens offer to schedule the send.
 */
public class CheckTime {

    /** First hour of the window, inclusive: 08:00:00 is inside. */
    public static final int START_HOUR = 8;
    /** End of the window, exclusive: 21:59:59 is inside, 22:00:00 is not. */
    public static final int END_HOUR = 22;

    /** Whether now lies in the sending window. */
    public boolean check() {
        return check(Calendar.getInstance());
    }

    /** Whether the given time lies in [08:00, 22:00), by its hour of day. */
    public static boolean check(Calendar time) {
        int hour = time.get(Calendar.HOUR_OF_DAY);
        return hour >= START_HOUR && hour < END_HOUR;
    }
}
