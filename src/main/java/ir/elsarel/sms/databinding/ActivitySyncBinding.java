/*
 * Wraps the activity_sync layout in one object whose fields give typed access to the twelve views
 * it looks up by id. Both inflate overloads inflate the layout and pass the root to bind, and bind
 * can also be called directly on a root that is already inflated. bind looks the views up in a
 * fixed order and throws at the first one it cannot find, so an instance exists only when every
 * view was found. Two of the views, rlEmptyState and toolbar, are held as nested binding objects
 * rather than as raw views.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class ActivitySyncBinding implements ViewBinding {
    /**
     * The top-level view of the layout, reachable only through getRoot; bind casts the root to
     * ConstraintLayout, so a root of any other type fails there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSync;

    @NonNull
    public final Guideline glVerticalLeft;

    @NonNull
    public final Guideline glVerticalRight;

    @NonNull
    public final AppCompatImageView ivadd;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RelativeLayout rlAddBook;

    /**
     * Holds an EmptyStateBinding built from the view found under rlEmptyState, not the view
     * itself.
     */
    @NonNull
    public final EmptyStateBinding rlEmptyState;

    @NonNull
    public final RelativeLayout rlWhite;

    @NonNull
    public final RecyclerView rvBooks;

    /**
     * Holds a ToolbarBinding built from the view found under the toolbar id, not the raw view.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvDesc;

    /**
     * Private, so bind is the only way to get an instance and every field is set from a successful
     * lookup.
     */
    private ActivitySyncBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSync,
            @NonNull Guideline glVerticalLeft, @NonNull Guideline glVerticalRight,
            @NonNull AppCompatImageView ivadd, @NonNull ProgressBar progress,
            @NonNull RelativeLayout rlAddBook, @NonNull EmptyStateBinding rlEmptyState,
            @NonNull RelativeLayout rlWhite, @NonNull RecyclerView rvBooks,
            @NonNull ToolbarBinding toolbar, @NonNull TextView tv, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.btnSync = btnSync;
        this.glVerticalLeft = glVerticalLeft;
        this.glVerticalRight = glVerticalRight;
        this.ivadd = ivadd;
        this.progress = progress;
        this.rlAddBook = rlAddBook;
        this.rlEmptyState = rlEmptyState;
        this.rlWhite = rlWhite;
        this.rvBooks = rvBooks;
        this.toolbar = toolbar;
        this.tv = tv;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated detached and gets no layout
        // params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a given parent is used only to build matching
        // layout params and attaching happens separately below; when attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_sync, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySyncBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // view's id. The code after the block therefore reports the first absent view in lookup
        // order: for example, if btnSync is found but gl_vertical_left is not, the message names
        // gl_vertical_left and the later views are never searched.
        missingId: {
            id = R.id.btnSync;
            AppCompatButton btnSync = rootView.findViewById(id);
            if (btnSync == null) {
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

            id = R.id.ivadd;
            AppCompatImageView ivadd = rootView.findViewById(id);
            if (ivadd == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rlAddBook;
            RelativeLayout rlAddBook = rootView.findViewById(id);
            if (rlAddBook == null) {
                break missingId;
            }

            id = R.id.rlEmptyState;
            View rlEmptyState = rootView.findViewById(id);
            if (rlEmptyState == null) {
                break missingId;
            }
            // The view is wrapped right away, before the remaining lookups, so an error thrown by
            // EmptyStateBinding.bind comes before any check on rlWhite and the views after it.
            EmptyStateBinding binding_rlEmptyState = EmptyStateBinding.bind(rlEmptyState);

            id = R.id.rlWhite;
            RelativeLayout rlWhite = rootView.findViewById(id);
            if (rlWhite == null) {
                break missingId;
            }

            id = R.id.rvBooks;
            RecyclerView rvBooks = rootView.findViewById(id);
            if (rvBooks == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded.
            return new ActivitySyncBinding((ConstraintLayout) rootView, btnSync, glVerticalLeft,
                    glVerticalRight, ivadd, progress, rlAddBook, binding_rlEmptyState, rlWhite,
                    rvBooks, binding_toolbar, tv, tvDesc);
        }
        // Converts the numeric id into its resource name so that the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
