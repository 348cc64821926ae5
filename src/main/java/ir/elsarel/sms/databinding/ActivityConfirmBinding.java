/*
 * Gathers typed references to the views of the activity_confirm layout, such as the login button,
 * the user name field, a progress bar, back and logo images, and the guidelines that place them.
 * Both inflate overloads create the tree and hand it to bind. bind resolves each view by id in a
 * fixed order and raises a NullPointerException naming the first id it cannot find. If every view
 * is found, it builds the binding through the private constructor, and getRoot returns the
 * ConstraintLayout root.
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

public final class ActivityConfirmBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, so the root stays the one the other views were found
   * under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final EditText etUserName;

  /**
   * The horizontal and vertical guidelines only anchor other views in the constraint layout; bind
   * still requires each of them to exist.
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

  /**
   * A plain ProgressBar reference; nothing here shows or hides it, so its visibility is left to
   * the activity.
   */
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
   * Private so that instances come only from bind, after each view has been checked for null.
   */
  private ActivityConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull EditText etUserName,
      @NonNull Guideline glHorizontal1, @NonNull Guideline glHorizontal2,
      @NonNull Guideline glHorizontalTop, @NonNull Guideline glVerticalLeft,
      @NonNull Guideline glVerticalLeft2, @NonNull Guideline glVerticalLeft3,
      @NonNull Guideline glVerticalRight, @NonNull Guideline glVerticalRight2,
      @NonNull Guideline glVerticalRight3, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivLogo, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rlSupport,
      @NonNull TextView tv1) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, with attaching kept false; addView below attaches
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_confirm, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow the written order, so the reported id is the earliest missing one; if
      // gl_horizontal1 and tv1 were both absent, the message would name gl_horizontal1.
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
      // findViewById searches the whole tree below rootView, so these images are found even inside
      // nested containers such as the relative layouts.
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

      // Every view passed here is non-null, because any null lookup has already left the block;
      // the cast requires the bound root to be a ConstraintLayout.
      return new ActivityConfirmBinding((ConstraintLayout) rootView, btnLogin, etUserName,
          glHorizontal1, glHorizontal2, glHorizontalTop, glVerticalLeft, glVerticalLeft2,
          glVerticalLeft3, glVerticalRight, glVerticalRight2, glVerticalRight3, ivBack, ivLogo,
          progress, rl1, rl2, rlSupport, tv1);
    }
    // Reached only through a break; id then holds the failed lookup's id, and getResourceName
    // turns it into a package:id/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
