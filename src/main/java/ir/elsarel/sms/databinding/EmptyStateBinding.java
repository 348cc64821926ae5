/*
 * Binds the empty_state layout, whose RelativeLayout root holds a button, an image and a title
 * TextView. bind finds the three children and throws a NullPointerException with the resource name
 * of the first absent one; otherwise it wraps them together with the root.
 * FragmentAllReportBinding and FragmentAppReportBinding call this bind on a view found inside
 * their own layouts.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class EmptyStateBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatButton btnEmptyState;

  public final AppCompatImageView ivEmpty;

  /**
   * Always the same object as rootView, since bind fills both from the root.
   */
  public final RelativeLayout rlEmptyState;

  public final TextView tvTitle;

  private EmptyStateBinding(RelativeLayout rootView, AppCompatButton btnEmptyState,
      AppCompatImageView ivEmpty, RelativeLayout rlEmptyState, TextView tvTitle) {
    this.rootView = rootView;
    this.btnEmptyState = btnEmptyState;
    this.ivEmpty = ivEmpty;
    this.rlEmptyState = rlEmptyState;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btnEmptyState;
      AppCompatButton btnEmptyState = rootView.findViewById(id);
      if (btnEmptyState == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // No lookup here: the root is taken as rlEmptyState, so this step cannot break out. A root
      // that is not a RelativeLayout throws a ClassCastException here, before tvTitle is checked.
      RelativeLayout rlEmptyState = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EmptyStateBinding((RelativeLayout) rootView, btnEmptyState, ivEmpty, rlEmptyState,
          tvTitle);
    }
    // Names only the first missing id, for example "ir.elsarel.sms:id/ivEmpty" when the image is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
