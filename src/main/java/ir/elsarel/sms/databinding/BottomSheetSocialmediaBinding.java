/*
 * Wraps the bottom_sheet_socialmedia layout, exposing three AppCompatImageView fields, aparat,
 * insta and telegram, found under a ConstraintLayout root. The inflate overloads inflate the
 * layout and pass the root to bind. bind returns a binding only when all three views are present,
 * and otherwise throws naming the first one that is missing.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class BottomSheetSocialmediaBinding implements ViewBinding {
    /**
     * Root of the layout; getRoot returns it already typed as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView aparat;

    @NonNull
    public final AppCompatImageView insta;

    @NonNull
    public final AppCompatImageView telegram;

    /**
     * Private, so callers go through inflate or bind.
     */
    private BottomSheetSocialmediaBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView aparat, @NonNull AppCompatImageView insta,
            @NonNull AppCompatImageView telegram) {
        this.rootView = rootView;
        this.aparat = aparat;
        this.insta = insta;
        this.telegram = telegram;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSocialmediaBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSocialmediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so addView below does the attaching; a null parent with
        // attachToParent true throws there.
        View root = inflater.inflate(R.layout.bottom_sheet_socialmedia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSocialmediaBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go in the order aparat, insta, telegram; the first null breaks out and leaves
        // its id in id for the error message.
        missingId: {
            id = R.id.aparat;
            AppCompatImageView aparat = rootView.findViewById(id);
            if (aparat == null) {
                break missingId;
            }

            id = R.id.insta;
            AppCompatImageView insta = rootView.findViewById(id);
            if (insta == null) {
                break missingId;
            }

            id = R.id.telegram;
            AppCompatImageView telegram = rootView.findViewById(id);
            if (telegram == null) {
                break missingId;
            }

            // Reached only when all three image views were found; the root must be a
            // ConstraintLayout or the cast throws.
            return new BottomSheetSocialmediaBinding((ConstraintLayout) rootView, aparat, insta,
                    telegram);
        }
        // Uses the resource name of the missing id so that the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
