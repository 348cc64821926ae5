/*
 * Provides typed access to the support screen's views: two buttons, two text inputs, a progress
 * bar, two guidelines, two containers, three text views and the toolbar, which is wrapped as a
 * nested ToolbarBinding. inflate builds the tree from activity_support and hands its root to bind,
 * and bind can also wrap an existing tree. bind verifies each id in order and throws a
 * NullPointerException naming the first missing one. It returns a holder whose fields never
 * change.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Built only by bind; getRoot and every public field point into the single tree that bind was
 * given.
 */
public final class ActivitySupportBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppCompatButton btnCall;
    @NonNull public final AppCompatButton btnSubmit;
    @NonNull public final EditText etTitle;
    @NonNull public final EditText etUserName;
    @NonNull public final Guideline glVerticalLeft;
    @NonNull public final Guideline glVerticalRight;
    @NonNull public final ProgressBar progress;
    @NonNull public final RelativeLayout rl1;
    @NonNull public final RelativeLayout rl2;
    /**
     * A binding rather than a view; the toolbar's children are reached through it, not through
     * lookups on this root.
     */
    @NonNull public final ToolbarBinding toolbar;
    @NonNull public final TextView tv2;
    @NonNull public final TextView tvGuide;
    @NonNull public final TextView tvTitle;

    private ActivitySupportBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatButton btnCall,
                                   @NonNull AppCompatButton btnSubmit,
                                   @NonNull EditText etTitle,
                                   @NonNull EditText etUserName,
                                   @NonNull Guideline glVerticalLeft,
                                   @NonNull Guideline glVerticalRight,
                                   @NonNull ProgressBar progress,
                                   @NonNull RelativeLayout rl1,
                                   @NonNull RelativeLayout rl2,
                                   @NonNull ToolbarBinding toolbar,
                                   @NonNull TextView tv2,
                                   @NonNull TextView tvGuide,
                                   @NonNull TextView tvTitle) {
        // Reached only from bind after each argument passed its null check, which is what the
        // @NonNull parameters rely on.
        this.rootView = rootView;
        this.btnCall = btnCall;
        this.btnSubmit = btnSubmit;
        this.etTitle = etTitle;
        this.etUserName = etUserName;
        this.glVerticalLeft = glVerticalLeft;
        this.glVerticalRight = glVerticalRight;
        this.progress = progress;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.toolbar = toolbar;
        this.tv2 = tv2;
        this.tvGuide = tvGuide;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is returned detached and the caller decides where
        // it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself; the parent, if
        // any, only supplies LayoutParams for that root.
        View root = inflater.inflate(R.layout.activity_support, parent, false);
        if (attachToParent) {
            // Attaching happens only after inflation, and only with a non-null parent; a null
            // parent here throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySupportBinding bind(@NonNull View view) {
        int id;

        // Each lookup searches the whole subtree of view, so ids may sit at any depth; the order
        // only decides which missing id is reported, with btnCall first and tvTitle last.
        id = R.id.btnCall;
        AppCompatButton btnCall = view.findViewById(id);
        if (btnCall == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.btnSubmit;
        AppCompatButton btnSubmit = view.findViewById(id);
        if (btnSubmit == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.etTitle;
        EditText etTitle = view.findViewById(id);
        if (etTitle == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.etUserName;
        EditText etUserName = view.findViewById(id);
        if (etUserName == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.gl_vertical_left;
        Guideline glVerticalLeft = view.findViewById(id);
        if (glVerticalLeft == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.gl_vertical_right;
        Guideline glVerticalRight = view.findViewById(id);
        if (glVerticalRight == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.progress;
        ProgressBar progress = view.findViewById(id);
        if (progress == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.rl1;
        RelativeLayout rl1 = view.findViewById(id);
        if (rl1 == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.rl2;
        RelativeLayout rl2 = view.findViewById(id);
        if (rl2 == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.toolbar;
        // Only existence is checked here; the View is then handed to ToolbarBinding.bind, and any
        // exception thrown there propagates out of this bind before the later ids are checked.
        View toolbarView = view.findViewById(id);
        if (toolbarView == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

        id = R.id.tv2;
        TextView tv2 = view.findViewById(id);
        if (tv2 == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.tvGuide;
        TextView tvGuide = view.findViewById(id);
        if (tvGuide == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.tvTitle;
        TextView tvTitle = view.findViewById(id);
        if (tvTitle == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        // Arguments must stay in constructor parameter order; the cast requires the root to be a
        // ConstraintLayout and throws ClassCastException otherwise, even though every lookup
        // succeeded.
        return new ActivitySupportBinding(
                (ConstraintLayout) view,
                btnCall,
                btnSubmit,
                etTitle,
                etUserName,
                glVerticalLeft,
                glVerticalRight,
                progress,
                rl1,
                rl2,
                toolbar,
                tv2,
                tvGuide,
                tvTitle
        );
    }
}
