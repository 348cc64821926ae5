/*
 * Wraps the bottom_sheet_list layout, giving typed access to two Guideline views and a
 * RecyclerView under a ConstraintLayout root. Each inflate overload inflates the layout and hands
 * the result to bind. bind looks the three views up in order and either returns a binding holding
 * all of them or throws naming the first one it could not find.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class BottomSheetListBinding implements ViewBinding {
    /**
     * The private root is exposed through getRoot, whose return type is narrowed from View to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline glVerticalLeft;

    @NonNull
    public final Guideline glVerticalRight;

    @NonNull
    public final RecyclerView recyclerBottomSheet;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private BottomSheetListBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glVerticalLeft, @NonNull Guideline glVerticalRight,
            @NonNull RecyclerView recyclerBottomSheet) {
        this.rootView = rootView;
        this.glVerticalLeft = glVerticalLeft;
        this.glVerticalRight = glVerticalRight;
        this.recyclerBottomSheet = recyclerBottomSheet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is passed only so that the inflater can build fitting layout params;
        // addView below attaches the root when asked, and it throws if parent is null.
        View root = inflater.inflate(R.layout.bottom_sheet_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetListBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order of left guideline, right guideline, then
        // recyclerBottomSheet; the first null breaks out with its id kept in id.
        missingId: {
            id = R.id.gl_vertical_left;
            Guideline glVerticalLeft = rootView.findViewById(id);
            if (glVerticalLeft == null) {
                break missingId;
            }

            id = R.id.gl_vertical_right;
            Guideline glVerticalRight = rootView.findViewById(id);
            if (glVerticalRight == null) {
                break missingId;
            }

            id = R.id.recyclerBottomSheet;
            RecyclerView recyclerBottomSheet = rootView.findViewById(id);
            if (recyclerBottomSheet == null) {
                break missingId;
            }

            // Reached only when all three views were found; the cast throws if the root is not a
            // ConstraintLayout.
            return new BottomSheetListBinding((ConstraintLayout) rootView, glVerticalLeft,
                    glVerticalRight, recyclerBottomSheet);
        }
        // getResourceName turns the kept id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
