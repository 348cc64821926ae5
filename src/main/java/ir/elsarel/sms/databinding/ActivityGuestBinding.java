/*
 * Wraps the inflated activity_guest layout in an object holding one typed, non-null reference per
 * required child view. Callers either use inflate, which builds the view tree and hands it to
 * bind, or call bind on a tree they already have. bind looks up each child by id and passes them
 * all to the private constructor. A missing child makes bind throw a NullPointerException carrying
 * the id's resource name, and a root that is not a ConstraintLayout fails the final cast. The
 * finished object only holds references; its fields are final and set once.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class ActivityGuestBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and the cast in bind makes it a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final EditText etUserName;

  /**
   * The nine Guideline fields are looked up by underscore ids such as gl_horizontal1 and stored
   * under these camel-case names.
   */
  @NonNull
  public final Guideline glHorizontal1;

  @NonNull
  public final Guideline glHorizontal2;

  @NonNull
  public final Guideline glHorizontalTop;

  @NonNull
  public final Guideline glVerticalLeft;

  @NonNull
  public final Guideline glVerticalLeft2;

  @NonNull
  public final Guideline glVerticalLeft3;

  @NonNull
  public final Guideline glVerticalRight;

  @NonNull
  public final Guideline glVerticalRight2;

  @NonNull
  public final Guideline glVerticalRight3;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rlSupport;

  @NonNull
  public final TextView tv1;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null, so no public
   * field is ever null.
   */
  private ActivityGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull EditText etUserName,
      @NonNull Guideline glHorizontal1, @NonNull Guideline glHorizontal2,
      @NonNull Guideline glHorizontalTop, @NonNull Guideline glVerticalLeft,
      @NonNull Guideline glVerticalLeft2, @NonNull Guideline glVerticalLeft3,
      @NonNull Guideline glVerticalRight, @NonNull Guideline glVerticalRight2,
      @NonNull Guideline glVerticalRight3, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivLogo, @NonNull ProgressBar progress, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl2, @NonNull RelativeLayout rlSupport, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etUserName = etUserName;
    this.glHorizontal1 = glHorizontal1;
    this.glHorizontal2 = glHorizontal2;
    this.glHorizontalTop = glHorizontalTop;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalLeft2 = glVerticalLeft2;
    this.glVerticalLeft3 = glVerticalLeft3;
    this.glVerticalRight = glVerticalRight;
    this.glVerticalRight2 = glVerticalRight2;
    this.glVerticalRight3 = glVerticalRight3;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.progress = progress;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rlSupport = rlSupport;
    this.tv1 = tv1;
  }

  /**
   * Returns the same root that bind received, which for inflate is the freshly inflated view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflation has no parent to build LayoutParams from, so the root's own
    // layout_* attributes are not turned into params; the caller supplies them when adding the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater would return the
    // parent instead of the new view, and bind would then search the wrong tree. Passing parent
    // still lets the root's layout params match that parent's type.
    View root = inflater.inflate(R.layout.activity_guest, parent, false);
    if (attachToParent) {
      // Attaching by hand here means attachToParent true with a null parent throws
      // NullPointerException, so that combination needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree, so a view may sit at any depth. If several views are
   * absent, only the first one in this order is reported. A view whose class differs from its type
   * here throws ClassCastException on assignment instead.
   */
  @NonNull
  public static ActivityGuestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // The block ends in a return, so the lines after it are reached only through a break, that is,
    // only for a missing view.
    missingId: {
      id = R.id.btnLogin;
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.gl_horizontal1;
      Guideline glHorizontal1 = rootView.findViewById(id);
      if (glHorizontal1 == null) {
        break missingId;
      }

      id = R.id.gl_horizontal2;
      Guideline glHorizontal2 = rootView.findViewById(id);
      if (glHorizontal2 == null) {
        break missingId;
      }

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

      id = R.id.gl_vertical_left2;
      Guideline glVerticalLeft2 = rootView.findViewById(id);
      if (glVerticalLeft2 == null) {
        break missingId;
      }

      id = R.id.gl_vertical_left3;
      Guideline glVerticalLeft3 = rootView.findViewById(id);
      if (glVerticalLeft3 == null) {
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

      id = R.id.gl_vertical_right3;
      Guideline glVerticalRight3 = rootView.findViewById(id);
      if (glVerticalRight3 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rlSupport;
      RelativeLayout rlSupport = rootView.findViewById(id);
      if (rlSupport == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // The root cast happens only here, after all 18 lookups succeed, so a tree with every child
      // present but a non-ConstraintLayout root fails with ClassCastException rather than the
      // missing-view exception.
      return new ActivityGuestBinding((ConstraintLayout) rootView, btnLogin, etUserName,
          glHorizontal1, glHorizontal2, glHorizontalTop, glVerticalLeft, glVerticalLeft2,
          glVerticalLeft3, glVerticalRight, glVerticalRight2, glVerticalRight3, ivBack, ivLogo,
          progress, rl1, rl2, rlSupport, tv1);
    }
    // getResourceName gives a full name of the form package:id/entry, so a tree lacking tv1
    // produces a message ending in :id/tv1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
