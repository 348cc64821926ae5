/*
 * Holds typed references to the views of the activity_add_default_sms layout, so an activity can
 * reach them without doing its own lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each required child by id and throws a NullPointerException naming
 * the first one that is absent. When all are found, it also wraps the included toolbar in a
 * ToolbarBinding and hands everything to the private constructor.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;

public final class ActivityAddDefaultSmsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText etMsgText;

  @NonNull
  public final Guideline glVerticalLeft;

  @NonNull
  public final Guideline glVerticalRight;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final MaterialCardView rl1;

  /**
   * The included toolbar is held as its own binding, so its inner views are reached through this
   * field rather than through a bare View.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvNumberCharacterSms;

  @NonNull
  public final TextView tvNumberPageSms;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is a non-null view from the same tree.
   */
  private ActivityAddDefaultSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull EditText etMsgText,
      @NonNull Guideline glVerticalLeft, @NonNull Guideline glVerticalRight,
      @NonNull LinearLayoutCompat ll, @NonNull MaterialCardView rl1, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvNumberCharacterSms, @NonNull TextView tvNumberPageSms) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etMsgText = etMsgText;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalRight = glVerticalRight;
    this.ll = ll;
    this.rl1 = rl1;
    this.toolbar = toolbar;
    this.tvNumberCharacterSms = tvNumberCharacterSms;
    this.tvNumberPageSms = tvNumberPageSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDefaultSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDefaultSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching is
    // left false here and done separately below.
    View root = inflater.inflate(R.layout.activity_add_default_sms, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDefaultSmsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnSave;
      // findViewById searches rootView and all its descendants, so views nested inside the card or
      // the linear layout are still found.
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etMsgText;
      EditText etMsgText = rootView.findViewById(id);
      if (etMsgText == null) {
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

      id = R.id.ll;
      LinearLayoutCompat ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rl1;
      MaterialCardView rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only presence is checked here; the toolbar's own children are looked up by
      // ToolbarBinding.bind on the next line.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvNumberCharacterSms;
      TextView tvNumberCharacterSms = rootView.findViewById(id);
      if (tvNumberCharacterSms == null) {
        break missingId;
      }

      id = R.id.tvNumberPageSms;
      TextView tvNumberPageSms = rootView.findViewById(id);
      if (tvNumberPageSms == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast assumes the bound root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityAddDefaultSmsBinding((ConstraintLayout) rootView, btnSave, etMsgText,
          glVerticalLeft, glVerticalRight, ll, rl1, binding_toolbar, tvNumberCharacterSms,
          tvNumberPageSms);
    }
    // Runs only after a break, with id still holding the missing view's id; getResourceName turns
    // it into a package:id/entry name, for example one ending in id/etMsgText if only that field
    // were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
