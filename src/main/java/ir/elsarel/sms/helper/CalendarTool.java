package ir.elsarel.sms.helper;

import java.util.Calendar;

import ir.elsarel.sms.helper.DatePicker.PersianCalendar;

/**
 * Today's date in the Persian calendar, as the screens show and store it. Starts at today;
 * nextDay() moves it on by one day.
 */
public class CalendarTool {

    private final PersianCalendar calendar = new PersianCalendar();

    /** Moves one day ahead, across month and year ends (1403/12/30 is followed by 1404/1/1). */
    public void nextDay() {
        calendar.add(Calendar.DAY_OF_MONTH, 1);
    }

    /**
     * "year/month/day" without zero padding, e.g. "1405/9/26", the same shape the date picker
     * reports, so it can be split on "/" and parsed back.
     */
    public String getIranianDate() {
        return calendar.getPersianShortDate();
    }
}
