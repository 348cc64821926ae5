/*
 * Gives typed access to the views of the activity_default_sms layout; two of its fields are nested
 * bindings, for the empty-state and toolbar subtrees. Both inflate overloads inflate the layout
 * and delegate to bind. bind checks each id in order, stops at the first absent one with a
 * NullPointerException naming it, and otherwise builds an instance whose fields are all non-null.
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

public final class ActivityDefaultSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addDefault;

  @NonNull
  public final Guideline glVerticalLeft;

  @NonNull
  public final Guideline glVerticalRight;

  @NonNull
  public final AppCompatImageView ivadd;

  /**
   * A nested binding, not a view. bind finds the view under R.id.rlEmptyState and wraps it with
   * EmptyStateBinding.bind.
   */
  @NonNull
  public final EmptyStateBinding rlEmptyState;

  @NonNull
  public final RecyclerView rvDefaultSms;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tv;

  private ActivityDefaultSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addDefault, @NonNull Guideline glVerticalLeft,
      @NonNull Guideline glVerticalRight, @NonNull AppCompatImageView ivadd,
      @NonNull EmptyStateBinding rlEmptyState, @NonNull RecyclerView rvDefaultSms,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tv) {
    this.rootView = rootView;
    this.addDefault = addDefault;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalRight = glVerticalRight;
    this.ivadd = ivadd;
    this.rlEmptyState = rlEmptyState;
    this.rvDefaultSms = rvDefaultSms;
    this.toolbar = toolbar;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The addView below does the attaching, so the inflater
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_default_sms, parent, false);
    // A true attachToParent requires a non-null parent, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultSmsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.addDefault;
      RelativeLayout addDefault = rootView.findViewById(id);
      if (addDefault == null) {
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

      id = R.id.rlEmptyState;
      // Fetched as a plain View and passed straight to EmptyStateBinding.bind. A failure inside
      // that nested bind therefore propagates before rvDefaultSms, toolbar and tv are checked.
      View rlEmptyState = rootView.findViewById(id);
      if (rlEmptyState == null) {
        break missingId;
      }
      EmptyStateBinding binding_rlEmptyState = EmptyStateBinding.bind(rlEmptyState);

      id = R.id.rvDefaultSms;
      RecyclerView rvDefaultSms = rootView.findViewById(id);
      if (rvDefaultSms == null) {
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

      // The cast needs rootView to be a ConstraintLayout. It runs only after all eight lookups
      // have succeeded.
      return new ActivityDefaultSmsBinding((ConstraintLayout) rootView, addDefault, glVerticalLeft,
          glVerticalRight, ivadd, binding_rlEmptyState, rvDefaultSms, binding_toolbar, tv);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null. For
    // example, if both ivadd and tv are absent, only ivadd is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
