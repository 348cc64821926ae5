/*
 * Binds the activity_private layout: inflate builds the tree and hands its root to bind, which
 * looks up six ids (three Guidelines, an AppCompatImageView and two TextViews) and stores them in
 * final fields. No id is wrapped in a nested binding; the back image and title text are plain
 * views of this layout.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class ActivityPrivateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glHorizontalTop;

  @NonNull
  public final Guideline glVerticalLeft;

  @NonNull
  public final Guideline glVerticalRight;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Reachable only from bind; it stores the arguments as given.
   */
  private ActivityPrivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glHorizontalTop, @NonNull Guideline glVerticalLeft,
      @NonNull Guideline glVerticalRight, @NonNull AppCompatImageView ivBack,
      @NonNull TextView tvMessage, @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.glHorizontalTop = glHorizontalTop;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalRight = glVerticalRight;
    this.ivBack = ivBack;
    this.tvMessage = tvMessage;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own root; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateBinding bind(@NonNull View rootView) {
    // Set before each findViewById so that a break leaves it on the absent id.
    int id;
    missingId: {
      // The lookups run top to bottom and stop at the first null, so if both gl_horizontal_top and
      // tvMessage are missing, only gl_horizontal_top is reported.
      id = R.id.gl_horizontal_top;
      Guideline glHorizontalTop = rootView.findViewById(id);
      if (glHorizontalTop == null) {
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

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = rootView.findViewById(id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // Runs only when all six views exist; the cast requires a ConstraintLayout root.
      return new ActivityPrivateBinding((ConstraintLayout) rootView, glHorizontalTop,
          glVerticalLeft, glVerticalRight, ivBack, tvMessage, tvTitleToolbar);
    }
    // Converts the id number to its resource name so the exception text identifies the view, for
    // instance with a name ending in id/tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
