/*
 * Gives typed access to the views of the activity_group layout, including nested bindings for its
 * empty-state and toolbar subtrees. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves nine ids in a fixed order, wraps the two subtree views in their own
 * bindings, and constructs an instance only when every lookup succeeded; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class ActivityGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glHorizontal;

  @NonNull
  public final Guideline glVerticalLeft;

  @NonNull
  public final Guideline glVerticalRight;

  @NonNull
  public final AppCompatImageView ivadd;

  @NonNull
  public final RelativeLayout rlAddGroup;

  /**
   * A nested binding rather than a view, built by EmptyStateBinding.bind from the view under
   * R.id.rlEmptyState.
   */
  @NonNull
  public final EmptyStateBinding rlEmptyState;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tv;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glHorizontal, @NonNull Guideline glVerticalLeft,
      @NonNull Guideline glVerticalRight, @NonNull AppCompatImageView ivadd,
      @NonNull RelativeLayout rlAddGroup, @NonNull EmptyStateBinding rlEmptyState,
      @NonNull RecyclerView rvGroup, @NonNull ToolbarBinding toolbar, @NonNull TextView tv) {
    this.rootView = rootView;
    this.glHorizontal = glHorizontal;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalRight = glVerticalRight;
    this.ivadd = ivadd;
    this.rlAddGroup = rlAddGroup;
    this.rlEmptyState = rlEmptyState;
    this.rvGroup = rvGroup;
    this.toolbar = toolbar;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attaching. The caller then places getRoot
    // into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater returns the layout's own root even when
    // a parent is given. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_group, parent, false);
    // Requires a non-null parent when true, because addView is called on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is overwritten before each one. A break therefore
      // leaves id set to the first id that was not found.
      id = R.id.gl_horizontal;
      Guideline glHorizontal = rootView.findViewById(id);
      if (glHorizontal == null) {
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

      id = R.id.rlAddGroup;
      RelativeLayout rlAddGroup = rootView.findViewById(id);
      if (rlAddGroup == null) {
        break missingId;
      }

      id = R.id.rlEmptyState;
      View rlEmptyState = rootView.findViewById(id);
      if (rlEmptyState == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so an exception from EmptyStateBinding.bind leaves this
      // method before rvGroup, toolbar and tv are looked up.
      EmptyStateBinding binding_rlEmptyState = EmptyStateBinding.bind(rlEmptyState);

      id = R.id.rvGroup;
      RecyclerView rvGroup = rootView.findViewById(id);
      if (rvGroup == null) {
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

      // Reached only when all nine lookups succeeded. The cast requires rootView to be a
      // ConstraintLayout.
      return new ActivityGroupBinding((ConstraintLayout) rootView, glHorizontal, glVerticalLeft,
          glVerticalRight, ivadd, rlAddGroup, binding_rlEmptyState, rvGroup, binding_toolbar, tv);
    }
    // Converts the numeric id into its resource name for the message. For example, a layout
    // lacking rvGroup produces a message ending in id/rvGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
