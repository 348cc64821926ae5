/*
 * Wraps the bottom_sheet_time_picker layout, exposing two NumberPicker fields and a TextView found
 * under a LinearLayoutCompat root. The inflate overloads inflate the layout and then call bind.
 * bind checks npHour, npMinute and tvSubmit in that order and throws naming the first one that is
 * absent.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class BottomSheetTimePickerBinding implements ViewBinding {
    /**
     * Unlike most of these bindings, the root here is a LinearLayoutCompat, and bind casts to that
     * type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final NumberPicker npHour;

    @NonNull
    public final NumberPicker npMinute;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Private, so only bind builds instances, and only after all three lookups succeed.
     */
    private BottomSheetTimePickerBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull NumberPicker npHour, @NonNull NumberPicker npMinute,
            @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.npHour = npHour;
        this.npMinute = npMinute;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetTimePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params, because attachToRoot is false;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetTimePickerBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks here carrying its id. For example, a missing npMinute leaves id
        // set to npMinute, and tvSubmit is not searched.
        missingId: {
            id = R.id.npHour;
            NumberPicker npHour = rootView.findViewById(id);
            if (npHour == null) {
                break missingId;
            }

            id = R.id.npMinute;
            NumberPicker npMinute = rootView.findViewById(id);
            if (npMinute == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            // A root that is not a LinearLayoutCompat throws ClassCastException at this cast.
            return new BottomSheetTimePickerBinding((LinearLayoutCompat) rootView, npHour, npMinute,
                    tvSubmit);
        }
        // Converts the kept id to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
