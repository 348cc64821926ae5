/*
 * Holds typed references to the dialog_two_button layout: a negative and a positive button, four
 * guidelines and a message TextView, with a ConstraintLayout root. Inflation through either
 * inflate overload flows into bind, which checks the ids in declaration order and constructs the
 * binding only when none is absent. A failed check stops at that id and throws a
 * NullPointerException carrying its resource name, so no half-filled binding is ever returned.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class DialogTwoButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose result is typed as ConstraintLayout instead of plain View.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton btnNegative;

  public final AppCompatButton btnPositive;

  public final Guideline glVerticalLeft;

  public final Guideline glVerticalLeft2;

  public final Guideline glVerticalRight;

  public final Guideline glVerticalRight2;

  public final TextView tvMessage;

  private DialogTwoButtonBinding(ConstraintLayout rootView, AppCompatButton btnNegative,
      AppCompatButton btnPositive, Guideline glVerticalLeft, Guideline glVerticalLeft2,
      Guideline glVerticalRight, Guideline glVerticalRight2, TextView tvMessage) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalLeft2 = glVerticalLeft2;
    this.glVerticalRight = glVerticalRight;
    this.glVerticalRight2 = glVerticalRight2;
    this.tvMessage = tvMessage;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root element, so use the
    // three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater: the view is added once, by addView, and only when
    // asked. A true attachToParent with a null parent fails in addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btnNegative;
      AppCompatButton btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatButton btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      // The guideline lookups run before tvMessage, so a layout missing both a guideline and
      // tvMessage reports the guideline.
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

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup above and fails only here, with
      // a ClassCastException.
      return new DialogTwoButtonBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          glVerticalLeft, glVerticalLeft2, glVerticalRight, glVerticalRight2, tvMessage);
    }
    // The first absent id in check order is named, for example "ir.elsarel.sms:id/btnNegative".
    // Views checked after it are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
