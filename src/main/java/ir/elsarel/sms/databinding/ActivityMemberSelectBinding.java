/*
 * Binds the views of the activity_member_select layout to typed fields, among them a search
 * EditText, a RecyclerView, a Switch and a continue button. The inflate overloads inflate that
 * layout and pass its root to bind. bind looks up all eighteen required children in a fixed order
 * and constructs the binding only when none is missing. Otherwise it throws, naming the first
 * absent ID. An instance keeps only these view references and the root.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;

public final class ActivityMemberSelectBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root it receives to ConstraintLayout, so any
   * other root type cannot produce a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final MaterialCardView cv;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Guideline glVerticalLeft;

  @NonNull
  public final Guideline glVerticalLeft2;

  @NonNull
  public final Guideline glVerticalRight;

  @NonNull
  public final Guideline glVerticalRight2;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rllAdd;

  @NonNull
  public final RecyclerView rvContacts;

  /**
   * Declared as the framework android.widget.Switch, so the view with ID switchSelect must be that
   * class or a subclass. Otherwise the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchSelect;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private, so instances come only from bind, after each of the eighteen lookups has returned a
   * non-null view.
   */
  private ActivityMemberSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull MaterialCardView cv,
      @NonNull EditText etSearch, @NonNull Guideline glVerticalLeft,
      @NonNull Guideline glVerticalLeft2, @NonNull Guideline glVerticalRight,
      @NonNull Guideline glVerticalRight2, @NonNull ImageView iv1, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCheck,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rl, @NonNull RelativeLayout rllAdd,
      @NonNull RecyclerView rvContacts, @NonNull Switch switchSelect, @NonNull TextView tvAdd,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cv = cv;
    this.etSearch = etSearch;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalLeft2 = glVerticalLeft2;
    this.glVerticalRight = glVerticalRight;
    this.glVerticalRight2 = glVerticalRight2;
    this.iv1 = iv1;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.progress = progress;
    this.rl = rl;
    this.rllAdd = rllAdd;
    this.rvContacts = rvContacts;
    this.switchSelect = switchSelect;
    this.tvAdd = tvAdd;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root gets no parent-derived layout params and is
    // left for the caller to attach or set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attachment is done below so that bind
    // gets the layout root; inflating with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_member_select, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberSelectBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block with id still set to that view's ID. The
    // constructor call at the end is reached only when every lookup succeeded.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cv;
      // The assignment casts the found view to MaterialCardView, so a view of another class under
      // the cv ID would fail here even though findViewById found it.
      MaterialCardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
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

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      AppCompatImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rllAdd;
      RelativeLayout rllAdd = rootView.findViewById(id);
      if (rllAdd == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = rootView.findViewById(id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.switchSelect;
      Switch switchSelect = rootView.findViewById(id);
      if (switchSelect == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // Cast of the root itself; a root that is not a ConstraintLayout throws ClassCastException
      // here even when every child ID was found.
      return new ActivityMemberSelectBinding((ConstraintLayout) rootView, btnContinue, cv, etSearch,
          glVerticalLeft, glVerticalLeft2, glVerticalRight, glVerticalRight2, iv1, ivAdd, ivBack,
          ivCheck, progress, rl, rllAdd, rvContacts, switchSelect, tvAdd, tvSelect);
    }
    // For example, if btnContinue, cv and etSearch exist but gl_vertical_left does not, id equals
    // R.id.gl_vertical_left. The message then carries that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
