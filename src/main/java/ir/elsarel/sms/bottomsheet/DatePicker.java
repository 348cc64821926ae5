/*
 * A bottom sheet wrapping a PersianDatePicker that reports the chosen date to OnSelectItem as a
 * "year/month/day" string. The pending value is dateSelect. It starts from beforChoose, or from
 * today's Iranian date when beforChoose is empty. It is overwritten on each wheel change and sent
 * either when submit is pressed or when the sheet is cancelled.
 */
package ir.elsarel.sms.bottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.CalendarTool;
import ir.elsarel.sms.helper.DatePicker.PersianCalendar;
import ir.elsarel.sms.helper.PersianDatePicker;

public class DatePicker extends BottomSheetDialogFragment {
    PersianDatePicker datePicker;
    OnSelectItem onSelectItem;
    String dateSelect;
    String beforChoose = "";

    /** The system restores a shown sheet through this; the caller's onSelectItem is gone then (see onCreate). */
    public DatePicker() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet restored after a configuration change has no caller to report to: it closes.
        if (onSelectItem == null) {
            dismiss();
        }
    }

    public DatePicker(OnSelectItem onSelectItem, String beforChoose) {
        this.onSelectItem = onSelectItem;
        this.beforChoose = beforChoose;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_date_picker, container, false);

        init(view);

        return view;
    }

    private void init(View view) {
        datePicker = view.findViewById(R.id.datePicker);
        TextView tvSubmit = view.findViewById(R.id.tvSubmit);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dateSelect stays null only when beforChoose is one character long, since then
                // neither seeding branch in init applies.
                if (dateSelect != null) {
                    onSelectItem.select(dateSelect);
                    dismiss();
                }

            }
        });

        // A prior value must have three numeric parts split by "/". For example, "1/2/3" sets year
        // 1, month 2 and day 3, and fewer parts make the index reads throw.
        if (beforChoose.length() > 1) {
            datePicker.showPickers(true, true, true);
            String[] parts = beforChoose.split("/");
            PersianCalendar persianCalendar = new PersianCalendar();
            persianCalendar.setPersianDate(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]), Integer.valueOf(parts[2]));
            datePicker.setDisplayPersianDate(persianCalendar);

            dateSelect = beforChoose;
        }

        datePicker.setOnDateChangedListener(new PersianDatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(int newYear, int newMonth, int newDay) {
                // Parts are not zero-padded, so a change to month 5, day 9 gives a string ending
                // in "/5/9".
                dateSelect = newYear + "/" + newMonth + "/" + newDay;
            }
        });
        // With no prior value, today's date is what gets reported, even if the wheels are never
        // moved.
        if (beforChoose.equals("")) {
            dateSelect=new CalendarTool().getIranianDate();

        }

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel by back press or outside tap still delivers the held date. Submit's own dismiss
        // does not trigger onCancel, so a submitted date is reported once.
        super.onCancel(dialog);
        if (dateSelect != null) {
            onSelectItem.select(dateSelect);
        }
    }

    public interface OnSelectItem {
        void select(String date);
    }
}
