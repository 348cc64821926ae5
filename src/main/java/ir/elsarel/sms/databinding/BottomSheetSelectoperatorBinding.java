/*
 * Wraps the bottom_sheet_selectoperator layout, holding typed references to six views found under
 * a ConstraintLayout root: two Guideline views, two MaterialCardView views, a LinearLayoutCompat
 * and a TextView. The inflate overloads inflate the layout and call bind, and bind may also be
 * called on a root inflated elsewhere. bind checks the views one at a time in a fixed order and
 * throws at the first missing one, so a returned binding always has all six fields set.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;

public final class BottomSheetSelectoperatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline glVerticalLeft;

    @NonNull
    public final Guideline glVerticalRight;

    /**
     * Found by id and assigned as a MaterialCardView; a view of another type under this id makes
     * bind throw ClassCastException.
     */
    @NonNull
    public final MaterialCardView ivHamrahAval;

    @NonNull
    public final MaterialCardView ivIrancel;

    @NonNull
    public final LinearLayoutCompat rl;

    @NonNull
    public final TextView v;

    /**
     * Private constructor; bind is its only caller and passes only views that were found.
     */
    private BottomSheetSelectoperatorBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glVerticalLeft, @NonNull Guideline glVerticalRight,
            @NonNull MaterialCardView ivHamrahAval, @NonNull MaterialCardView ivIrancel,
            @NonNull LinearLayoutCompat rl, @NonNull TextView v) {
        this.rootView = rootView;
        this.glVerticalLeft = glVerticalLeft;
        this.glVerticalRight = glVerticalRight;
        this.ivHamrahAval = ivHamrahAval;
        this.ivIrancel = ivIrancel;
        this.rl = rl;
        this.v = v;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSelectoperatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSelectoperatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that attaching is left to the attachToParent flag below; parent
        // must then be non-null, or addView throws.
        View root = inflater.inflate(R.layout.bottom_sheet_selectoperator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSelectoperatorBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks here with id still holding that view's id. For example, if
        // both guidelines are found but ivHamrahAval is not, the error names ivHamrahAval and
        // ivIrancel is never searched.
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

            id = R.id.ivHamrahAval;
            MaterialCardView ivHamrahAval = rootView.findViewById(id);
            if (ivHamrahAval == null) {
                break missingId;
            }

            id = R.id.ivIrancel;
            MaterialCardView ivIrancel = rootView.findViewById(id);
            if (ivIrancel == null) {
                break missingId;
            }

            id = R.id.rl;
            LinearLayoutCompat rl = rootView.findViewById(id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.v;
            TextView v = rootView.findViewById(id);
            if (v == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, after all the lookups have passed.
            return new BottomSheetSelectoperatorBinding((ConstraintLayout) rootView, glVerticalLeft,
                    glVerticalRight, ivHamrahAval, ivIrancel, rl, v);
        }
        // Builds the message from the resource name of the missing id, not from its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
