package ir.elsarel.sms.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;
import java.util.Locale;

import ir.elsarel.sms.databinding.BottomSheetTimePickerBinding;

/**
 * Bottom sheet with an hour (0-23) and a minute (0-59) wheel. Submit reports both as two-digit
 * strings ("08", "05") and closes the sheet; cancelling reports nothing.
 */
public class TimePicker extends BottomSheetDialogFragment {
    setTime setTime;
    String beforChoose = "";

    /** The system restores a shown sheet through this; the caller's setTime is gone then (see onCreate). */
    public TimePicker() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet restored after a configuration change has no caller to report to: it closes.
        if (setTime == null) {
            dismiss();
        }
    }

    /**
     * beforChoose is the time chosen before, "H:m" or "HH:mm:ss" (only hour and minute are read);
     * empty or unreadable starts the wheels at the current time.
     */
    public TimePicker(setTime setTime, String beforChoose) {
        this.setTime = setTime;
        this.beforChoose = beforChoose == null ? "" : beforChoose;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BottomSheetTimePickerBinding binding = BottomSheetTimePickerBinding.inflate(inflater, container, false);

        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return pad(value);
            }
        };
        binding.npHour.setMinValue(0);
        binding.npHour.setMaxValue(23);
        binding.npHour.setFormatter(twoDigits);
        binding.npMinute.setMinValue(0);
        binding.npMinute.setMaxValue(59);
        binding.npMinute.setFormatter(twoDigits);

        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        String[] parts = beforChoose.split(":");
        if (parts.length >= 2) {
            try {
                int h = Integer.parseInt(parts[0].trim());
                int m = Integer.parseInt(parts[1].trim());
                if (h >= 0 && h <= 23 && m >= 0 && m <= 59) {
                    hour = h;
                    minute = m;
                }
            } catch (NumberFormatException e) {
                // keep the current time
            }
        }
        binding.npHour.setValue(hour);
        binding.npMinute.setValue(minute);

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTime.set(pad(binding.npHour.getValue()), pad(binding.npMinute.getValue()));
                dismiss();
            }
        });
        return binding.getRoot();
    }

    private static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public interface setTime {
        void set(String hour, String minute);
    }
}
