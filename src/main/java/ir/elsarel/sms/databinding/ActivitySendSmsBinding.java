/*
 * Gives typed access to the activity_send_sms layout: seventeen of its views, including a submit
 * button, a progress bar, three row containers with their text views, eight guidelines and the
 * toolbar. inflate builds the tree without attaching it, attaches it by hand if asked, then always
 * delegates to bind. bind resolves every id in declaration order and aborts with an exception
 * naming the first id it cannot find. The toolbar is wrapped in a nested ToolbarBinding, while all
 * other fields hold views directly. Apart from these final references, the object keeps no state.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

/**
 * Instances come only from bind via the private constructor, so a returned binding always has all
 * seventeen view fields filled.
 */
public final class ActivitySendSmsBinding implements ViewBinding {
    /**
     * Hidden behind getRoot; its static type matches the cast bind applies to the root it
     * receives.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSubmit;

    /**
     * The eight guideline fields that follow are required like every other view, so removing any
     * guideline from the layout makes bind throw even though code may never touch it.
     */
    @NonNull
    public final Guideline glHorizontal1;

    @NonNull
    public final Guideline glHorizontal2;

    @NonNull
    public final Guideline glVerticalLeft;

    @NonNull
    public final Guideline glVerticalLeft2;

    @NonNull
    public final Guideline glVerticalLeft3;

    @NonNull
    public final Guideline glVerticalRight;

    @NonNull
    public final Guideline glVerticalRight2;

    @NonNull
    public final Guideline glVerticalRight3;

    /**
     * bind checks only that this view exists; its visibility and progress are left as the layout
     * defines them.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RelativeLayout rlCity;

    @NonNull
    public final RelativeLayout rlSimCard;

    @NonNull
    public final RelativeLayout rlState;

    /**
     * A nested binding built from the view under R.id.toolbar, not the View itself.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView tvCityName;

    @NonNull
    public final TextView tvSimType;

    @NonNull
    public final TextView tvStateName;

    /**
     * Just assigns fields in parameter order; the argument order must match the call at the end of
     * bind, since several parameters share the same type and a swap would compile silently.
     */
    private ActivitySendSmsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnSubmit, @NonNull Guideline glHorizontal1,
            @NonNull Guideline glHorizontal2, @NonNull Guideline glVerticalLeft,
            @NonNull Guideline glVerticalLeft2, @NonNull Guideline glVerticalLeft3,
            @NonNull Guideline glVerticalRight, @NonNull Guideline glVerticalRight2,
            @NonNull Guideline glVerticalRight3, @NonNull ProgressBar progress,
            @NonNull RelativeLayout rlCity, @NonNull RelativeLayout rlSimCard,
            @NonNull RelativeLayout rlState, @NonNull ToolbarBinding toolbar,
            @NonNull TextView tvCityName, @NonNull TextView tvSimType,
            @NonNull TextView tvStateName) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.glHorizontal1 = glHorizontal1;
        this.glHorizontal2 = glHorizontal2;
        this.glVerticalLeft = glVerticalLeft;
        this.glVerticalLeft2 = glVerticalLeft2;
        this.glVerticalLeft3 = glVerticalLeft3;
        this.glVerticalRight = glVerticalRight;
        this.glVerticalRight2 = glVerticalRight2;
        this.glVerticalRight3 = glVerticalRight3;
        this.progress = progress;
        this.rlCity = rlCity;
        this.rlSimCard = rlSimCard;
        this.rlState = rlState;
        this.toolbar = toolbar;
        this.tvCityName = tvCityName;
        this.tvSimType = tvSimType;
        this.tvStateName = tvStateName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the caller to place the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false is deliberate: LayoutInflater.inflate with attachToRoot true returns the
        // parent, not the layout root, which bind would then search and cast. Passing parent still
        // gives the root layout params matching that container.
        View root = inflater.inflate(R.layout.activity_send_sms, parent, false);
        // addView dereferences parent, so attachToParent true with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySendSmsBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so that after a break it still holds the id that failed
        // the lookup.
        int id;
        // Each break jumps past the return to the error path below. If, say, rlCity is missing
        // while btnSubmit through progress are present, eleven lookups succeed, the twelfth
        // breaks, and id is left at R.id.rlCity.
        missingId: {
            id = R.id.btnSubmit;
            // findViewById searches rootView and its descendants and is cast to the assigned type,
            // so a view of an unexpected class under this id throws ClassCastException instead of
            // breaking.
            AppCompatButton btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.gl_horizontal1;
            Guideline glHorizontal1 = rootView.findViewById(id);
            if (glHorizontal1 == null) {
                break missingId;
            }

            id = R.id.gl_horizontal2;
            Guideline glHorizontal2 = rootView.findViewById(id);
            if (glHorizontal2 == null) {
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

            id = R.id.gl_vertical_left3;
            Guideline glVerticalLeft3 = rootView.findViewById(id);
            if (glVerticalLeft3 == null) {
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

            id = R.id.gl_vertical_right3;
            Guideline glVerticalRight3 = rootView.findViewById(id);
            if (glVerticalRight3 == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rlCity;
            RelativeLayout rlCity = rootView.findViewById(id);
            if (rlCity == null) {
                break missingId;
            }

            id = R.id.rlSimCard;
            RelativeLayout rlSimCard = rootView.findViewById(id);
            if (rlSimCard == null) {
                break missingId;
            }

            id = R.id.rlState;
            RelativeLayout rlState = rootView.findViewById(id);
            if (rlState == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View and null-checked first, so a missing toolbar is reported
            // by id before ToolbarBinding.bind runs.
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.tvCityName;
            TextView tvCityName = rootView.findViewById(id);
            if (tvCityName == null) {
                break missingId;
            }

            id = R.id.tvSimType;
            TextView tvSimType = rootView.findViewById(id);
            if (tvSimType == null) {
                break missingId;
            }

            id = R.id.tvStateName;
            TextView tvStateName = rootView.findViewById(id);
            if (tvStateName == null) {
                break missingId;
            }

            // Casting the root requires the layout's top view to be a ConstraintLayout; any other
            // root class fails here only after every id has been found.
            return new ActivitySendSmsBinding((ConstraintLayout) rootView, btnSubmit,
                    glHorizontal1, glHorizontal2, glVerticalLeft, glVerticalLeft2, glVerticalLeft3,
                    glVerticalRight, glVerticalRight2, glVerticalRight3, progress, rlCity,
                    rlSimCard, rlState, binding_toolbar, tvCityName, tvSimType, tvStateName);
        }
        // getResourceName gives the id's full package:id/entry name, which makes the message point
        // at the exact view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing loudly means no caller can hold a binding with a null view field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
