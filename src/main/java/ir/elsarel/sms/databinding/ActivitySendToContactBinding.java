/*
 * Binds the activity_send_to_contact layout, exposing seventeen of its views: a continue button, a
 * search field, a list, a switch, several images, containers, text views and four guidelines.
 * Unlike the other screens, this one has no nested toolbar binding; its back image and other views
 * are held directly. The inflate overloads create the tree, optionally attach it to a parent by
 * hand, and then pass the root to bind. bind walks the ids in a fixed order, throws naming the
 * first id it cannot find, and otherwise builds the object through the private constructor.
 * getRoot returns that bound root unchanged.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;

/**
 * Constructible only through bind, so every field of a returned instance refers to a view that
 * bind actually found.
 */
public final class ActivitySendToContactBinding implements ViewBinding {
    /**
     * Private root reference returned by getRoot; bind casts the incoming root to ConstraintLayout
     * before storing it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnContinue;

    @NonNull
    public final MaterialCardView cv;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final Guideline glVerticalLeft;

    @NonNull
    public final Guideline glVerticalLeft2;

    @NonNull
    public final Guideline glVerticalRight;

    @NonNull
    public final Guideline glVerticalRight2;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final AppCompatImageView ivAdd;

    /**
     * Held directly as an image view, since this layout has no included toolbar to wrap.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCheck;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final RelativeLayout rllAdd;

    @NonNull
    public final RecyclerView rvContacts;

    /**
     * Declared as android.widget.Switch, so the view under R.id.switchSelect must be that class or
     * a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Switch switchSelect;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvSelect;

    /**
     * Pure assignment; the argument order in bind's final call must match, because many parameters
     * share a type, such as four Guidelines, three AppCompatImageViews and two RelativeLayouts.
     */
    private ActivitySendToContactBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnContinue, @NonNull MaterialCardView cv,
            @NonNull EditText etSearch, @NonNull Guideline glVerticalLeft,
            @NonNull Guideline glVerticalLeft2, @NonNull Guideline glVerticalRight,
            @NonNull Guideline glVerticalRight2, @NonNull ImageView iv1,
            @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivCheck, @NonNull RelativeLayout rl,
            @NonNull RelativeLayout rllAdd, @NonNull RecyclerView rvContacts,
            @NonNull Switch switchSelect, @NonNull TextView tvAdd, @NonNull TextView tvSelect) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.cv = cv;
        this.etSearch = etSearch;
        this.glVerticalLeft = glVerticalLeft;
        this.glVerticalLeft2 = glVerticalLeft2;
        this.glVerticalRight = glVerticalRight;
        this.glVerticalRight2 = glVerticalRight2;
        this.iv1 = iv1;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivCheck = ivCheck;
        this.rl = rl;
        this.rllAdd = rllAdd;
        this.rvContacts = rvContacts;
        this.switchSelect = switchSelect;
        this.tvAdd = tvAdd;
        this.tvSelect = tvSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySendToContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with null parent and false, so the caller decides where the root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySendToContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, since
        // attaching would return the parent. The parent is still passed so the root's layout
        // params fit it.
        View root = inflater.inflate(R.layout.activity_send_to_contact, parent, false);
        // Attaching requires a non-null parent; attachToParent true with null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySendToContactBinding bind(@NonNull View rootView) {
        // Kept outside the label so the id of the failing lookup survives the break and reaches
        // the error message.
        int id;
        // Each lookup either succeeds and moves on or breaks out of this block past the return. If
        // tvSelect alone is missing, sixteen lookups pass and the seventeenth leaves id at
        // R.id.tvSelect.
        missingId: {
            id = R.id.btnContinue;
            // findViewById checks rootView and its descendants, and its result is cast to the
            // declared local type, so the class in the layout must match each field's type.
            AppCompatButton btnContinue = rootView.findViewById(id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.cv;
            MaterialCardView cv = rootView.findViewById(id);
            if (cv == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.gl_vertical_left;
            Guideline glVerticalLeft = rootView.findViewById(id);
            if (glVerticalLeft == null) {
                break missingId;
            }

            id = R.id.gl_vertical_left2;
            Guideline glVerticalLeft2 = rootView.findViewById(id);
            if (glVerticalLeft2 == null) {
                break missingId;
            }

            id = R.id.gl_vertical_right;
            Guideline glVerticalRight = rootView.findViewById(id);
            if (glVerticalRight == null) {
                break missingId;
            }

            id = R.id.gl_vertical_right2;
            Guideline glVerticalRight2 = rootView.findViewById(id);
            if (glVerticalRight2 == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = rootView.findViewById(id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.ivAdd;
            AppCompatImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCheck;
            AppCompatImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.rl;
            RelativeLayout rl = rootView.findViewById(id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.rllAdd;
            RelativeLayout rllAdd = rootView.findViewById(id);
            if (rllAdd == null) {
                break missingId;
            }

            id = R.id.rvContacts;
            RecyclerView rvContacts = rootView.findViewById(id);
            if (rvContacts == null) {
                break missingId;
            }

            id = R.id.switchSelect;
            Switch switchSelect = rootView.findViewById(id);
            if (switchSelect == null) {
                break missingId;
            }

            id = R.id.tvAdd;
            TextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tvSelect;
            TextView tvSelect = rootView.findViewById(id);
            if (tvSelect == null) {
                break missingId;
            }

            // Requires the inflated layout's root to be a ConstraintLayout; a different root
            // throws ClassCastException here after all views were found.
            return new ActivitySendToContactBinding((ConstraintLayout) rootView, btnContinue, cv,
                    etSearch, glVerticalLeft, glVerticalLeft2, glVerticalRight, glVerticalRight2,
                    iv1, ivAdd, ivBack, ivCheck, rl, rllAdd, rvContacts, switchSelect, tvAdd,
                    tvSelect);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:id/entry form for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // The binding is all-or-nothing: a missing view throws rather than producing an object
        // with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
