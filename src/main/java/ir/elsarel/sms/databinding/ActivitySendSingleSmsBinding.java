/*
 * Wraps the view tree of the activity_send_single_sms layout so that screen code can reach
 * fourteen of its views through typed final fields instead of repeated lookups. One of those
 * views, the toolbar, is held as its own nested ToolbarBinding. Callers enter through either
 * inflate overload or call bind directly, and every inflate path ends by passing the new root to
 * bind. bind checks each required id in a fixed order and throws at the first one it cannot find.
 * Otherwise it hands all the views to the private constructor, and getRoot later returns the same
 * root that was bound.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

/**
 * The constructor is private, so instances come only from bind, and every public field is set
 * exactly once with a view bind has already found.
 */
public final class ActivitySendSingleSmsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is typed ConstraintLayout because bind casts
     * the bound root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnContinue;

    @NonNull
    public final EditText etcontactName;

    @NonNull
    public final EditText etcontactNumber;

    @NonNull
    public final Guideline glVerticalLeft;

    @NonNull
    public final Guideline glVerticalRight;

    @NonNull
    public final LinearLayoutCompat ll;

    @NonNull
    public final RelativeLayout rlAddContact;

    @NonNull
    public final RelativeLayout rlAddContactFromList;

    @NonNull
    public final RelativeLayout rlOr;

    @NonNull
    public final RecyclerView rvContacts;

    /**
     * Holds the binding built over the view found under R.id.toolbar rather than that raw View.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tvOr;

    /**
     * Only stores references; every lookup and null check has already happened in bind before this
     * runs.
     */
    private ActivitySendSingleSmsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnContinue, @NonNull EditText etcontactName,
            @NonNull EditText etcontactNumber, @NonNull Guideline glVerticalLeft,
            @NonNull Guideline glVerticalRight, @NonNull LinearLayoutCompat ll,
            @NonNull RelativeLayout rlAddContact, @NonNull RelativeLayout rlAddContactFromList,
            @NonNull RelativeLayout rlOr, @NonNull RecyclerView rvContacts,
            @NonNull ToolbarBinding toolbar, @NonNull TextView tv2, @NonNull TextView tv3,
            @NonNull TextView tvOr) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.etcontactName = etcontactName;
        this.etcontactNumber = etcontactNumber;
        this.glVerticalLeft = glVerticalLeft;
        this.glVerticalRight = glVerticalRight;
        this.ll = ll;
        this.rlAddContact = rlAddContact;
        this.rlAddContactFromList = rlAddContactFromList;
        this.rlOr = rlOr;
        this.rvContacts = rvContacts;
        this.toolbar = toolbar;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvOr = tvOr;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySendSingleSmsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false yields a detached tree with no layout params taken from a
        // container, and the caller must place getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySendSingleSmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because LayoutInflater.inflate returns the parent
        // rather than the new layout root when it attaches. Passing parent still lets the root get
        // layout params suited to it, and the manual addView below keeps bind working on the
        // layout root.
        View root = inflater.inflate(R.layout.activity_send_single_sms, parent, false);
        // Asking to attach with a null parent fails with a NullPointerException at addView, so a
        // parent is required whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySendSingleSmsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed, which the message below reports.
        int id;
        // A failed lookup breaks out of this block, skipping the return and falling through to the
        // throw. For example, if btnContinue is absent, id stays R.id.btnContinue and no later id
        // is checked.
        missingId: {
            id = R.id.btnContinue;
            AppCompatButton btnContinue = rootView.findViewById(id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.etcontactName;
            EditText etcontactName = rootView.findViewById(id);
            if (etcontactName == null) {
                break missingId;
            }

            id = R.id.etcontactNumber;
            EditText etcontactNumber = rootView.findViewById(id);
            if (etcontactNumber == null) {
                break missingId;
            }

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

            id = R.id.ll;
            LinearLayoutCompat ll = rootView.findViewById(id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.rlAddContact;
            RelativeLayout rlAddContact = rootView.findViewById(id);
            if (rlAddContact == null) {
                break missingId;
            }

            id = R.id.rlAddContactFromList;
            RelativeLayout rlAddContactFromList = rootView.findViewById(id);
            if (rlAddContactFromList == null) {
                break missingId;
            }

            id = R.id.rlOr;
            RelativeLayout rlOr = rootView.findViewById(id);
            if (rlOr == null) {
                break missingId;
            }

            id = R.id.rvContacts;
            RecyclerView rvContacts = rootView.findViewById(id);
            if (rvContacts == null) {
                break missingId;
            }

            // The toolbar is first found as a plain View and null-checked like the others, so a
            // missing toolbar is reported under R.id.toolbar before ToolbarBinding.bind is ever
            // called.
            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.tv2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tvOr;
            TextView tvOr = rootView.findViewById(id);
            if (tvOr == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; binding a root of another
            // class throws ClassCastException here, after all lookups have passed.
            return new ActivitySendSingleSmsBinding((ConstraintLayout) rootView, btnContinue,
                    etcontactName, etcontactNumber, glVerticalLeft, glVerticalRight, ll,
                    rlAddContact, rlAddContactFromList, rlOr, rvContacts, binding_toolbar, tv2, tv3,
                    tvOr);
        }
        // getResourceName expands the failing id to its full package:id/entry name, so when only
        // tvOr is missing the message ends in id/tvOr.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never get a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
