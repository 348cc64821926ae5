/*
 * Binds the views of the dialog_status_delivery layout to typed fields: two buttons, four
 * guidelines, a RecyclerView and a title TextView under a ConstraintLayout root. Both inflate
 * overloads end in bind, which callers may also call on a root they inflated themselves. bind
 * looks up each required id in a fixed order and builds the object only after all are found, so a
 * returned instance holds no null view. Otherwise it throws a NullPointerException naming the
 * first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class DialogStatusDeliveryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton btnClose;

  public final AppCompatButton btnSend;

  public final Guideline glVerticalLeft;

  public final Guideline glVerticalLeft2;

  public final Guideline glVerticalRight;

  public final Guideline glVerticalRight2;

  public final RecyclerView rvDelivery;

  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and only after each view was found
   * non-null.
   */
  private DialogStatusDeliveryBinding(ConstraintLayout rootView, AppCompatButton btnClose,
      AppCompatButton btnSend, Guideline glVerticalLeft, Guideline glVerticalLeft2,
      Guideline glVerticalRight, Guideline glVerticalRight2, RecyclerView rvDelivery,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalLeft2 = glVerticalLeft2;
    this.glVerticalRight = glVerticalRight;
    this.glVerticalRight2 = glVerticalRight2;
    this.rvDelivery = rvDelivery;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatusDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatusDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build fitting layout params, and attaching is done by
    // addView below. With attachToParent true, parent must not be null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_status_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatusDeliveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btnClose;
      // findViewById searches rootView and all its descendants, and the result is cast to the
      // declared type, so a view with this id of another class throws a ClassCastException.
      AppCompatButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSend;
      AppCompatButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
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

      id = R.id.rvDelivery;
      RecyclerView rvDelivery = rootView.findViewById(id);
      if (rvDelivery == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast fails after all children were
      // found.
      return new DialogStatusDeliveryBinding((ConstraintLayout) rootView, btnClose, btnSend,
          glVerticalLeft, glVerticalLeft2, glVerticalRight, glVerticalRight2, rvDelivery, tvTitle);
    }
    // Only the first absent id is reported, even when later views are also missing. For example,
    // "ir.elsarel.sms:id/btnClose" is reported when btnClose is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
