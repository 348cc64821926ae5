/*
 * Wraps the settings screen layout so callers get typed references to its views instead of
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an existing view tree straight to bind. bind looks up every
 * required id under the given view and throws a NullPointerException naming the first id it cannot
 * find. Only when every id is found does it build the holder, whose getRoot returns the view it
 * was given. The toolbar is held as a nested ToolbarBinding rather than a raw view.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

/**
 * Instances come only from bind, since the constructor is private; each field is assigned once and
 * never changes, so a holder stays tied to the one view tree it was bound to.
 */
public final class ActivitySettingBinding implements ViewBinding {
    // Root view
    @NonNull private final ConstraintLayout rootView;

    // Views
    @NonNull public final Guideline glHorizontal;
    @NonNull public final Guideline glVerticalLeft;
    @NonNull public final Guideline glVerticalRight;
    @NonNull public final LinearLayoutCompat llTime;
    @NonNull public final RelativeLayout notif;
    @NonNull public final RelativeLayout notif3;
    @NonNull public final RelativeLayout rlOk;
    @NonNull public final RelativeLayout rldate;
    @NonNull public final TextView subAccountStatusTitle;
    @NonNull public final Switch switchcancel;
    @NonNull public final Switch switchok;
    @NonNull public final Switch switchrcsms;
    /**
     * A nested binding rather than a view, so the toolbar's children are reached through this
     * object instead of through lookups on the root.
     */
    @NonNull public final ToolbarBinding toolbar;
    @NonNull public final TextView tvGuide;
    @NonNull public final TextView tvTime;

    // Private constructor
    private ActivitySettingBinding(ConstraintLayout rootView,
                                   Guideline glHorizontal,
                                   Guideline glVerticalLeft,
                                   Guideline glVerticalRight,
                                   LinearLayoutCompat llTime,
                                   RelativeLayout notif,
                                   RelativeLayout notif3,
                                   RelativeLayout rlOk,
                                   RelativeLayout rldate,
                                   TextView subAccountStatusTitle,
                                   Switch switchcancel,
                                   Switch switchok,
                                   Switch switchrcsms,
                                   ToolbarBinding toolbar,
                                   TextView tvGuide,
                                   TextView tvTime) {
        // Only bind calls this, and only after checking every argument for null, which is what
        // lets the fields carry @NonNull without checks of their own.
        this.rootView = rootView;
        this.glHorizontal = glHorizontal;
        this.glVerticalLeft = glVerticalLeft;
        this.glVerticalRight = glVerticalRight;
        this.llTime = llTime;
        this.notif = notif;
        this.notif3 = notif3;
        this.rlOk = rlOk;
        this.rldate = rldate;
        this.subAccountStatusTitle = subAccountStatusTitle;
        this.switchcancel = switchcancel;
        this.switchok = switchok;
        this.switchrcsms = switchrcsms;
        this.toolbar = toolbar;
        this.tvGuide = tvGuide;
        this.tvTime = tvTime;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the exact view bind received, cast to ConstraintLayout; after inflate this is
        // the top view of activity_setting.
        return rootView;
    }

    // --- INFLATE / BIND ---
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout_ attributes have no
        // parent to build LayoutParams from and the caller must place the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is always false: the parent only supplies LayoutParams for the root, and
        // attaching is done separately so bind always receives the layout's own root rather than
        // the parent that inflate would otherwise return.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException before any binding happens.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        // One id variable is reused for every lookup so the failure message can resolve the name
        // of whichever id came back null.
        int id;

        // Lookups run in a fixed order and stop at the first miss: a layout lacking both llTime
        // and tvTime reports only llTime, whose lookup comes first, and no holder is created.
        id = R.id.gl_horizontal;
        Guideline glHorizontal = view.findViewById(id);
        if (glHorizontal == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.gl_vertical_left;
        Guideline glVerticalLeft = view.findViewById(id);
        if (glVerticalLeft == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.gl_vertical_right;
        Guideline glVerticalRight = view.findViewById(id);
        if (glVerticalRight == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.llTime;
        LinearLayoutCompat llTime = view.findViewById(id);
        if (llTime == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.notif;
        RelativeLayout notif = view.findViewById(id);
        if (notif == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.notif3;
        RelativeLayout notif3 = view.findViewById(id);
        if (notif3 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.rlOk;
        RelativeLayout rlOk = view.findViewById(id);
        if (rlOk == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.rldate;
        RelativeLayout rldate = view.findViewById(id);
        if (rldate == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.sub_account_status_title;
        TextView subAccountStatusTitle = view.findViewById(id);
        if (subAccountStatusTitle == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.switchcancel;
        Switch switchcancel = view.findViewById(id);
        if (switchcancel == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.switchok;
        Switch switchok = view.findViewById(id);
        if (switchok == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.switchrcsms;
        Switch switchrcsms = view.findViewById(id);
        if (switchrcsms == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.toolbar;
        // Fetched as a plain View because only its presence is checked here; the typed wrapping is
        // left to ToolbarBinding.bind, and any exception from that call leaves this bind as well.
        View toolbarView = view.findViewById(id);
        if (toolbarView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

        id = R.id.tvGuide;
        TextView tvGuide = view.findViewById(id);
        if (tvGuide == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.tvTime;
        TextView tvTime = view.findViewById(id);
        if (tvTime == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        // The cast runs only after every lookup succeeds, so a tree whose root is not a
        // ConstraintLayout passes all checks and then fails here with a ClassCastException.
        return new ActivitySettingBinding(
                (ConstraintLayout) view,
                glHorizontal,
                glVerticalLeft,
                glVerticalRight,
                llTime,
                notif,
                notif3,
                rlOk,
                rldate,
                subAccountStatusTitle,
                switchcancel,
                switchok,
                switchrcsms,
                toolbar,
                tvGuide,
                tvTime
        );
    }
}
