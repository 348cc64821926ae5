/*
 * Gives typed access to the views of the activity_send_postal_code layout. inflate produces the
 * layout root and forwards it to bind, which resolves fourteen IDs one after another. Each lookup
 * either yields the view or stops the whole binding with an exception naming the missing ID. On
 * success the views, including a nested ToolbarBinding for the included toolbar, are stored in
 * final public fields that stay fixed for the binding's lifetime.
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

import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;

public final class ActivitySendPostalCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name starts with a capital letter because it matches the ID R.id.McGender exactly.
   */
  @NonNull
  public final MaterialCardView McGender;

  @NonNull
  public final AppCompatButton btnBoth;

  @NonNull
  public final AppCompatButton btnMan;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatButton btnWoman;

  @NonNull
  public final EditText etPostalCode;

  @NonNull
  public final Guideline glVerticalLeft;

  @NonNull
  public final Guideline glVerticalRight;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rlSelectOperator;

  /**
   * Nested binding rather than a view; bind creates it from the view with ID toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvOperatorName;

  /**
   * Callable only from bind, which passes fourteen child references plus the root, all already
   * checked for null.
   */
  private ActivitySendPostalCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView McGender, @NonNull AppCompatButton btnBoth,
      @NonNull AppCompatButton btnMan, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatButton btnWoman, @NonNull EditText etPostalCode,
      @NonNull Guideline glVerticalLeft, @NonNull Guideline glVerticalRight,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rlSelectOperator, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvGender, @NonNull TextView tvOperatorName) {
    this.rootView = rootView;
    this.McGender = McGender;
    this.btnBoth = btnBoth;
    this.btnMan = btnMan;
    this.btnSubmit = btnSubmit;
    this.btnWoman = btnWoman;
    this.etPostalCode = etPostalCode;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalRight = glVerticalRight;
    this.progress = progress;
    this.rl2 = rl2;
    this.rlSelectOperator = rlSelectOperator;
    this.toolbar = toolbar;
    this.tvGender = tvGender;
    this.tvOperatorName = tvOperatorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendPostalCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendPostalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root instead of parent; the
    // manual addView that follows requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_send_postal_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendPostalCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in written order, and each assigns id first, so on a break id still names the
    // view that was not found. Later lookups are then skipped.
    missingId: {
      id = R.id.McGender;
      MaterialCardView McGender = rootView.findViewById(id);
      if (McGender == null) {
        break missingId;
      }

      id = R.id.btnBoth;
      AppCompatButton btnBoth = rootView.findViewById(id);
      if (btnBoth == null) {
        break missingId;
      }

      id = R.id.btnMan;
      AppCompatButton btnMan = rootView.findViewById(id);
      if (btnMan == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnWoman;
      AppCompatButton btnWoman = rootView.findViewById(id);
      if (btnWoman == null) {
        break missingId;
      }

      id = R.id.etPostalCode;
      EditText etPostalCode = rootView.findViewById(id);
      if (etPostalCode == null) {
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

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rlSelectOperator;
      RelativeLayout rlSelectOperator = rootView.findViewById(id);
      if (rlSelectOperator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Checked as a plain View first; ToolbarBinding.bind runs only on a non-null result and its
      // binding replaces the raw view in the field.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvGender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvOperatorName;
      TextView tvOperatorName = rootView.findViewById(id);
      if (tvOperatorName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView is cast to ConstraintLayout, so
      // a root of another type fails here.
      return new ActivitySendPostalCodeBinding((ConstraintLayout) rootView, McGender, btnBoth,
          btnMan, btnSubmit, btnWoman, etPostalCode, glVerticalLeft, glVerticalRight, progress, rl2,
          rlSelectOperator, binding_toolbar, tvGender, tvOperatorName);
    }
    // Example: if btnWoman is absent, control jumps here with id equal to R.id.btnWoman, and the
    // message ends with that ID's resource name in package:id/btnWoman form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
