/*
 * Gives typed access to the views of the activity_select_excel layout. inflate creates the root
 * view and passes it to bind, which checks thirteen IDs in a fixed order. bind stops at the first
 * missing ID with an exception naming it; otherwise it returns an instance holding every view. The
 * included toolbar is held as its own nested ToolbarBinding rather than as a raw view, so its
 * children are reached through that object.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class ActivitySelectExcelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnExcel;

  @NonNull
  public final Guideline glVerticalLeft;

  @NonNull
  public final Guideline glVerticalLeft2;

  @NonNull
  public final Guideline glVerticalRight;

  @NonNull
  public final Guideline glVerticalRight2;

  @NonNull
  public final ImageView ivExcel;

  @NonNull
  public final ImageView ivHint;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Holds a nested binding, not a view; bind builds it from the view whose ID is toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivitySelectExcelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatButton btnExcel,
      @NonNull Guideline glVerticalLeft, @NonNull Guideline glVerticalLeft2,
      @NonNull Guideline glVerticalRight, @NonNull Guideline glVerticalRight2,
      @NonNull ImageView ivExcel, @NonNull ImageView ivHint, @NonNull View line,
      @NonNull RelativeLayout rl, @NonNull ToolbarBinding toolbar, @NonNull TextView tvFileName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnExcel = btnExcel;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalLeft2 = glVerticalLeft2;
    this.glVerticalRight = glVerticalRight;
    this.glVerticalRight2 = glVerticalRight2;
    this.ivExcel = ivExcel;
    this.ivHint = ivHint;
    this.line = line;
    this.rl = rl;
    this.toolbar = toolbar;
    this.tvFileName = tvFileName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectExcelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while attachToRoot false
    // keeps the returned view as the layout root. addView then attaches it only on request; that
    // step requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_excel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectExcelBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the ID of the lookup in progress, and a break skips the return
    // and lands on the throw below.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnExcel;
      AppCompatButton btnExcel = rootView.findViewById(id);
      if (btnExcel == null) {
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

      id = R.id.ivExcel;
      ImageView ivExcel = rootView.findViewById(id);
      if (ivExcel == null) {
        break missingId;
      }

      id = R.id.ivHint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as plain View and wrapped only after the null check, so ToolbarBinding.bind
      // never receives null; the nested binding, not this view, ends up in the field.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvFileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every one of the thirteen checks passed; rootView must be a ConstraintLayout or this cast
      // fails.
      return new ActivitySelectExcelBinding((ConstraintLayout) rootView, btnContinue, btnExcel,
          glVerticalLeft, glVerticalLeft2, glVerticalRight, glVerticalRight2, ivExcel, ivHint, line,
          rl, binding_toolbar, tvFileName, tvTitle);
    }
    // Example: a layout without ivHint exits after that lookup with id equal to R.id.ivHint, so
    // the exception reports a name like package:id/ivHint rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
