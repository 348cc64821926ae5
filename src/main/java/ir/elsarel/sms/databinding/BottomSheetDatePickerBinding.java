/*
 * Wraps the bottom_sheet_date_picker layout, exposing a PersianDatePicker and a TextView found
 * under its ConstraintLayout root. The inflate overloads inflate the layout and then call bind.
 * bind looks up datePicker first and tvSubmit second, and throws naming the first one it cannot
 * find.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.PersianDatePicker;

public final class BottomSheetDatePickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view with the datePicker id is assigned to this PersianDatePicker type, so a view of
     * another type under that id fails with ClassCastException in bind.
     */
    @NonNull
    public final PersianDatePicker datePicker;

    @NonNull
    public final TextView tvSubmit;

    private BottomSheetDatePickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull PersianDatePicker datePicker, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDatePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that attaching is under the caller's control; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.bottom_sheet_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDatePickerBinding bind(@NonNull View rootView) {
        int id;
        // A break carries id out of this block to the code below, which names the missing view;
        // tvSubmit is not searched if datePicker is missing.
        missingId: {
            id = R.id.datePicker;
            PersianDatePicker datePicker = rootView.findViewById(id);
            if (datePicker == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout.
            return new BottomSheetDatePickerBinding((ConstraintLayout) rootView, datePicker,
                    tvSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
