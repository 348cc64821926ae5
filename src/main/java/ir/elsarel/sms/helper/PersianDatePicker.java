package ir.elsarel.sms.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ir.elsarel.sms.databinding.SlPersianDatePickerBinding;
import ir.elsarel.sms.helper.DatePicker.PersianCalendar;
import ir.elsarel.sms.helper.DatePicker.PersianCalendarUtils;

/**
 * Year, month and day wheels for a Persian date (layout sl_persian_date_picker, inflated as this
 * view's only child). Starts at today. The day wheel always ends at the length of the chosen month:
 * 31 for months 1-6, 30 for 7-11, and 30 or 29 for Esfand as the year is leap or not.
 */
public class PersianDatePicker extends LinearLayout {

    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    /** Years offered on each side of this year (widened to reach a date set from outside). */
    private static final int YEAR_RANGE = 10;

    private SlPersianDatePickerBinding binding;
    private OnDateChangedListener onDateChangedListener;

    public PersianDatePicker(Context context) {
        super(context);
        init(context);
    }

    public PersianDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PersianDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = SlPersianDatePickerBinding.inflate(LayoutInflater.from(context), this, true);
        PersianCalendar today = new PersianCalendar();

        binding.yearNumberPicker.setMinValue(today.getPersianYear() - YEAR_RANGE);
        binding.yearNumberPicker.setMaxValue(today.getPersianYear() + YEAR_RANGE);
        binding.yearNumberPicker.setWrapSelectorWheel(false);

        binding.monthNumberPicker.setMinValue(1);
        binding.monthNumberPicker.setMaxValue(12);
        binding.monthNumberPicker.setDisplayedValues(MONTH_NAMES);

        binding.dayNumberPicker.setMinValue(1);

        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
                if (onDateChangedListener != null) {
                    onDateChangedListener.onDateChanged(binding.yearNumberPicker.getValue(),
                            binding.monthNumberPicker.getValue(), binding.dayNumberPicker.getValue());
                }
            }
        };
        binding.yearNumberPicker.setOnValueChangedListener(changed);
        binding.monthNumberPicker.setOnValueChangedListener(changed);
        binding.dayNumberPicker.setOnValueChangedListener(changed);

        show(today.getPersianYear(), today.getPersianMonth(), today.getPersianDay());
    }

    /**
     * Shows (true) or hides (false) the year, month and day wheels, in that order.
     */
    public void showPickers(boolean showYear, boolean showMonth, boolean showDay) {
        binding.yearNumberPicker.setVisibility(showYear ? View.VISIBLE : View.GONE);
        binding.monthNumberPicker.setVisibility(showMonth ? View.VISIBLE : View.GONE);
        binding.dayNumberPicker.setVisibility(showDay ? View.VISIBLE : View.GONE);
    }

    /** Moves the wheels to the calendar's Persian date; the listener is not called. */
    public void setDisplayPersianDate(PersianCalendar date) {
        show(date.getPersianYear(), date.getPersianMonth(), date.getPersianDay());
    }

    /** Called with the 1-based month whenever the user turns a wheel. */
    public void setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        this.onDateChangedListener = onDateChangedListener;
    }

    private void show(int year, int month, int day) {
        NumberPicker years = binding.yearNumberPicker;
        if (year < years.getMinValue()) {
            years.setMinValue(year);
        }
        if (year > years.getMaxValue()) {
            years.setMaxValue(year);
        }
        years.setValue(year);
        binding.monthNumberPicker.setValue(month);
        updateDays();
        binding.dayNumberPicker.setValue(day);
        updateDescription();
    }

    /** Sets the last day of the chosen month; a day past it moves back to the last day. */
    private void updateDays() {
        int year = binding.yearNumberPicker.getValue();
        int month = binding.monthNumberPicker.getValue();
        long first = PersianCalendarUtils.persianToJulian(year, month - 1, 1);
        long next = month == 12 ? PersianCalendarUtils.persianToJulian(year + 1, 0, 1)
                : PersianCalendarUtils.persianToJulian(year, month, 1);
        binding.dayNumberPicker.setMaxValue((int) (next - first));
        binding.dayNumberPicker.setWrapSelectorWheel(true);
        updateDescription();
    }

    private void updateDescription() {
        binding.descriptionTextView.setText(binding.dayNumberPicker.getValue() + " "
                + MONTH_NAMES[binding.monthNumberPicker.getValue() - 1] + " "
                + binding.yearNumberPicker.getValue());
    }

    public interface OnDateChangedListener {
        void onDateChanged(int newYear, int newMonth, int newDay);
    }
}
