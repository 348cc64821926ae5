/*
 * Holds typed references to the 29 required views of the sign-up layout: text inputs, image views,
 * a check box, a button, a progress bar, containers, text views and the guidelines that position
 * them. Both inflate methods inflate activity_signup and pass its root to bind, and bind can also
 * be called on a tree that already exists. bind resolves each id in declaration order and throws a
 * NullPointerException naming the first id it cannot find. Only when all ids are present does it
 * build the holder. The holder is never rebound, and getRoot returns the same root for its whole
 * life.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

/**
 * There is no nested binding here: every field is a view found under the root, so bind fails in
 * only three ways, namely a missing id, a view of an incompatible class, or a root that is not a
 * ConstraintLayout.
 */
public final class ActivitySignupBinding implements ViewBinding {
    // Root view
    @NonNull private final ConstraintLayout rootView;

    // Views
    @NonNull public final AppCompatButton btnRegister;
    @NonNull public final EditText etAddress;
    @NonNull public final EditText etMobile;
    @NonNull public final EditText etNationalCode;
    @NonNull public final EditText etUserName;
    /**
     * The seven Guideline fields are bound like any other view; bind requires each to exist even
     * though guidelines are never drawn, so deleting one from the layout makes bind throw.
     */
    @NonNull public final Guideline glHorizontalTop;
    @NonNull public final Guideline glVerticalLeft;
    @NonNull public final Guideline glVerticalLeft2;
    @NonNull public final Guideline glVerticalLeft3;
    @NonNull public final Guideline glVerticalRight;
    @NonNull public final Guideline glVerticalRight2;
    @NonNull public final Guideline glVerticalRight3;
    /**
     * ivBack is typed as AppCompatImageView while the other image fields are plain ImageView;
     * findViewById casts to the type of the local it is assigned to in bind, so the view behind
     * each id must be an instance of that class or bind throws ClassCastException.
     */
    @NonNull public final AppCompatImageView ivBack;
    @NonNull public final ImageView ivMobile;
    @NonNull public final ImageView ivNational;
    @NonNull public final ImageView ivUser;
    @NonNull public final ImageView ivaddress;
    @NonNull public final LinearLayout ll1;
    @NonNull public final CheckBox loginCheckRule;
    @NonNull public final TextView loginLinkRule;
    @NonNull public final TextView privacypolicy;
    @NonNull public final ProgressBar progress;
    @NonNull public final RelativeLayout rl1;
    @NonNull public final RelativeLayout rl2;
    @NonNull public final RelativeLayout rl3;
    @NonNull public final RelativeLayout rl4;
    @NonNull public final RelativeLayout rlSupport;
    @NonNull public final TextView tv1;
    @NonNull public final TextView tvTitle;

    // Private constructor
    private ActivitySignupBinding(ConstraintLayout rootView,
                                  AppCompatButton btnRegister,
                                  EditText etAddress,
                                  EditText etMobile,
                                  EditText etNationalCode,
                                  EditText etUserName,
                                  Guideline glHorizontalTop,
                                  Guideline glVerticalLeft,
                                  Guideline glVerticalLeft2,
                                  Guideline glVerticalLeft3,
                                  Guideline glVerticalRight,
                                  Guideline glVerticalRight2,
                                  Guideline glVerticalRight3,
                                  AppCompatImageView ivBack,
                                  ImageView ivMobile,
                                  ImageView ivNational,
                                  ImageView ivUser,
                                  ImageView ivaddress,
                                  LinearLayout ll1,
                                  CheckBox loginCheckRule,
                                  TextView loginLinkRule,
                                  TextView privacypolicy,
                                  ProgressBar progress,
                                  RelativeLayout rl1,
                                  RelativeLayout rl2,
                                  RelativeLayout rl3,
                                  RelativeLayout rl4,
                                  RelativeLayout rlSupport,
                                  TextView tv1,
                                  TextView tvTitle) {
        // Parameter order must match the argument order in bind's final call; many parameters
        // share a type, such as seven Guidelines and five RelativeLayouts, so swapping two would
        // still compile yet bind the wrong views to the fields.
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.etAddress = etAddress;
        this.etMobile = etMobile;
        this.etNationalCode = etNationalCode;
        this.etUserName = etUserName;
        this.glHorizontalTop = glHorizontalTop;
        this.glVerticalLeft = glVerticalLeft;
        this.glVerticalLeft2 = glVerticalLeft2;
        this.glVerticalLeft3 = glVerticalLeft3;
        this.glVerticalRight = glVerticalRight;
        this.glVerticalRight2 = glVerticalRight2;
        this.glVerticalRight3 = glVerticalRight3;
        this.ivBack = ivBack;
        this.ivMobile = ivMobile;
        this.ivNational = ivNational;
        this.ivUser = ivUser;
        this.ivaddress = ivaddress;
        this.ll1 = ll1;
        this.loginCheckRule = loginCheckRule;
        this.loginLinkRule = loginLinkRule;
        this.privacypolicy = privacypolicy;
        this.progress = progress;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rl4 = rl4;
        this.rlSupport = rlSupport;
        this.tv1 = tv1;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Same object that bind received and cast; after inflate it is the top view of
        // activity_signup.
        return rootView;
    }

    // --- INFLATE / BIND ---
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the returned root is detached, and its layout_ attributes
        // are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, because inflating with true would
        // return the parent instead of the layout root that bind must search from.
        View root = inflater.inflate(R.layout.activity_signup, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException
        // before bind runs.
        if (attachToParent) parent.addView(root);
        // Both inflate paths end here, so inflation and binding fail in exactly the same way.
        return bind(root);
    }

    @NonNull
    public static ActivitySignupBinding bind(@NonNull View view) {
        // Reused across lookups so that, when a check fails, getResourceName resolves the id that
        // was just tried rather than some earlier one.
        int id;

        // Checks follow field declaration order, so a layout missing both etMobile and tvTitle
        // reports only etMobile and never reaches the later lookups.
        id = R.id.btnRegister;
        AppCompatButton btnRegister = view.findViewById(id);
        if (btnRegister == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.etAddress;
        EditText etAddress = view.findViewById(id);
        if (etAddress == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.etMobile;
        EditText etMobile = view.findViewById(id);
        if (etMobile == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.etNationalCode;
        EditText etNationalCode = view.findViewById(id);
        if (etNationalCode == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.etUserName;
        EditText etUserName = view.findViewById(id);
        if (etUserName == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        // The resource id uses underscores (gl_horizontal_top) while the field is camel case; the
        // exception message reports the resource name, so search the layout for the underscored
        // form when it fires.
        id = R.id.gl_horizontal_top;
        Guideline glHorizontalTop = view.findViewById(id);
        if (glHorizontalTop == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.gl_vertical_left;
        Guideline glVerticalLeft = view.findViewById(id);
        if (glVerticalLeft == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.gl_vertical_left2;
        Guideline glVerticalLeft2 = view.findViewById(id);
        if (glVerticalLeft2 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.gl_vertical_left3;
        Guideline glVerticalLeft3 = view.findViewById(id);
        if (glVerticalLeft3 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.gl_vertical_right;
        Guideline glVerticalRight = view.findViewById(id);
        if (glVerticalRight == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.gl_vertical_right2;
        Guideline glVerticalRight2 = view.findViewById(id);
        if (glVerticalRight2 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.gl_vertical_right3;
        Guideline glVerticalRight3 = view.findViewById(id);
        if (glVerticalRight3 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.ivBack;
        AppCompatImageView ivBack = view.findViewById(id);
        if (ivBack == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.ivMobile;
        ImageView ivMobile = view.findViewById(id);
        if (ivMobile == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.ivNational;
        ImageView ivNational = view.findViewById(id);
        if (ivNational == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.ivUser;
        ImageView ivUser = view.findViewById(id);
        if (ivUser == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.ivaddress;
        ImageView ivaddress = view.findViewById(id);
        if (ivaddress == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.ll1;
        LinearLayout ll1 = view.findViewById(id);
        if (ll1 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        // Only the reference is captured here; bind reads no state from the CheckBox, so its
        // checked state is whatever the layout and later code give it.
        id = R.id.login_check_rule;
        CheckBox loginCheckRule = view.findViewById(id);
        if (loginCheckRule == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.login_link_rule;
        TextView loginLinkRule = view.findViewById(id);
        if (loginLinkRule == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.privacypolicy;
        TextView privacypolicy = view.findViewById(id);
        if (privacypolicy == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.progress;
        ProgressBar progress = view.findViewById(id);
        if (progress == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.rl1;
        RelativeLayout rl1 = view.findViewById(id);
        if (rl1 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.rl2;
        RelativeLayout rl2 = view.findViewById(id);
        if (rl2 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.rl3;
        RelativeLayout rl3 = view.findViewById(id);
        if (rl3 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.rl4;
        RelativeLayout rl4 = view.findViewById(id);
        if (rl4 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.rlSupport;
        RelativeLayout rlSupport = view.findViewById(id);
        if (rlSupport == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        // tv1 and tvTitle are checked last, so a failure naming either means every earlier id,
        // including all inputs and guidelines, was found.
        id = R.id.tv1;
        TextView tv1 = view.findViewById(id);
        if (tv1 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.tvTitle;
        TextView tvTitle = view.findViewById(id);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        // Child ids may sit at any depth because findViewById searches the whole subtree, but the
        // root itself must be a ConstraintLayout or this cast throws ClassCastException after
        // every lookup has passed.
        return new ActivitySignupBinding(
                (ConstraintLayout) view,
                btnRegister,
                etAddress,
                etMobile,
                etNationalCode,
                etUserName,
                glHorizontalTop,
                glVerticalLeft,
                glVerticalLeft2,
                glVerticalLeft3,
                glVerticalRight,
                glVerticalRight2,
                glVerticalRight3,
                ivBack,
                ivMobile,
                ivNational,
                ivUser,
                ivaddress,
                ll1,
                loginCheckRule,
                loginLinkRule,
                privacypolicy,
                progress,
                rl1,
                rl2,
                rl3,
                rl4,
                rlSupport,
                tv1,
                tvTitle
        );
    }
}
