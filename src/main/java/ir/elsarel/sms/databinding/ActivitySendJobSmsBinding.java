/*
 * Gives typed access to the views of the activity_send_job_sms layout. A caller either inflates
 * the layout through inflate or supplies an existing root to bind. bind then resolves twelve IDs
 * in order, including an included toolbar wrapped in a ToolbarBinding, and builds an instance
 * whose final fields hold each view. The first absent ID aborts binding with a
 * NullPointerException carrying that ID's resource name.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class ActivitySendJobSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final Guideline glVerticalLeft;

  @NonNull
  public final Guideline glVerticalRight;

  @NonNull
  public final LinearLayoutCompat llSelect;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlGerayesh;

  @NonNull
  public final RelativeLayout rlJob;

  /**
   * A nested ToolbarBinding built by bind from the view with ID toolbar; its children are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvGerayesh;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvSelectnumber;

  /**
   * Private, so every instance comes from bind and all fields are guaranteed non-null.
   */
  private ActivitySendJobSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull Guideline glVerticalLeft,
      @NonNull Guideline glVerticalRight, @NonNull LinearLayoutCompat llSelect,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlGerayesh,
      @NonNull RelativeLayout rlJob, @NonNull ToolbarBinding toolbar, @NonNull TextView tv6,
      @NonNull TextView tvGerayesh, @NonNull TextView tvJobName,
      @NonNull TextView tvSelectnumber) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalRight = glVerticalRight;
    this.llSelect = llSelect;
    this.progress = progress;
    this.rlGerayesh = rlGerayesh;
    this.rlJob = rlJob;
    this.toolbar = toolbar;
    this.tv6 = tv6;
    this.tvGerayesh = tvGerayesh;
    this.tvJobName = tvJobName;
    this.tvSelectnumber = tvSelectnumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendJobSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the no-parent case; the result must be attached by the caller, usually by
    // setting getRoot() as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendJobSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so root is the layout's own top view even when a parent is
    // given; it is added to parent only if attachToParent is true, in which case parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_send_job_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendJobSmsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id set to the view just searched, and only
    // full success reaches the return inside.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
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

      id = R.id.llSelect;
      LinearLayoutCompat llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlGerayesh;
      RelativeLayout rlGerayesh = rootView.findViewById(id);
      if (rlGerayesh == null) {
        break missingId;
      }

      id = R.id.rlJob;
      RelativeLayout rlJob = rootView.findViewById(id);
      if (rlJob == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is wrapped next; wrapping comes after the null check,
      // so ToolbarBinding.bind is never handed null.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tvGerayesh;
      TextView tvGerayesh = rootView.findViewById(id);
      if (tvGerayesh == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      TextView tvJobName = rootView.findViewById(id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tvSelectnumber;
      TextView tvSelectnumber = rootView.findViewById(id);
      if (tvSelectnumber == null) {
        break missingId;
      }

      // All twelve views were found; the cast needs rootView to be a ConstraintLayout.
      return new ActivitySendJobSmsBinding((ConstraintLayout) rootView, btnContinue, glVerticalLeft,
          glVerticalRight, llSelect, progress, rlGerayesh, rlJob, binding_toolbar, tv6, tvGerayesh,
          tvJobName, tvSelectnumber);
    }
    // The label above and this local are both named missingId; Java keeps labels in a separate
    // namespace, so they do not clash. Example: if tvJobName is missing, id is R.id.tvJobName and
    // the message ends with its name in package:id/tvJobName form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
