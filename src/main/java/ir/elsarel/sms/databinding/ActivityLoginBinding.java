/*
 * Binds the views of the activity_login layout to typed fields so callers reach the login form
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up twenty required child views by ID in a fixed order, and only when all are
 * found does it call the private constructor. A layout lacking any of those IDs makes bind throw
 * rather than return a partial binding. An instance holds nothing but these view references and
 * the root.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * whatever root it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etUserName;

  /**
   * Guidelines position other children and draw nothing themselves, yet bind still requires each
   * of these eight to be present in the layout.
   */
  @NonNull
  public final Guideline glHorizontal1;

  @NonNull
  public final Guideline glHorizontal2;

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
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ImageView ivPass;

  @NonNull
  public final ImageView ivUser;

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
   * Private, so bind is the only way to create a binding, and every field has passed its null
   * check before it is stored here.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnRegister,
      @NonNull EditText etPass, @NonNull EditText etUserName, @NonNull Guideline glHorizontal1,
      @NonNull Guideline glHorizontal2, @NonNull Guideline glVerticalLeft,
      @NonNull Guideline glVerticalLeft2, @NonNull Guideline glVerticalLeft3,
      @NonNull Guideline glVerticalRight, @NonNull Guideline glVerticalRight2,
      @NonNull Guideline glVerticalRight3, @NonNull AppCompatImageView ivLogo,
      @NonNull ImageView ivPass, @NonNull ImageView ivUser, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rlSupport,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.etPass = etPass;
    this.etUserName = etUserName;
    this.glHorizontal1 = glHorizontal1;
    this.glHorizontal2 = glHorizontal2;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalLeft2 = glVerticalLeft2;
    this.glVerticalLeft3 = glVerticalLeft3;
    this.glVerticalRight = glVerticalRight;
    this.glVerticalRight2 = glVerticalRight2;
    this.glVerticalRight3 = glVerticalRight3;
    this.ivLogo = ivLogo;
    this.ivPass = ivPass;
    this.ivUser = ivUser;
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

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's layout_* attributes
   * produce no layout params, and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_* attributes become proper layout params.
    // Attaching is done separately below because inflating with attachToRoot true would return the
    // parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found, which the
    // code after the block turns into the error message.
    int id;
    // Each lookup breaks out of this labeled block on the first null, so the return at its end
    // runs only when all twenty views were found.
    missingId: {
      id = R.id.btnLogin;
      // findViewById searches the root and its descendants. The generic result is cast to the
      // declared type at this assignment, so a view of the wrong class under this ID throws
      // ClassCastException.
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      AppCompatButton btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etPass;
      EditText etPass = rootView.findViewById(id);
      if (etPass == null) {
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

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPass;
      ImageView ivPass = rootView.findViewById(id);
      if (ivPass == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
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

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // fails here even if every ID was found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, btnRegister, etPass,
          etUserName, glHorizontal1, glHorizontal2, glVerticalLeft, glVerticalLeft2,
          glVerticalLeft3, glVerticalRight, glVerticalRight2, glVerticalRight3, ivLogo, ivPass,
          ivUser, progress, rl1, rl2, rlSupport, tv1);
    }
    // Reached only after a break. getResourceName yields the package:type/entry form. For example,
    // if btnLogin and btnRegister were found but etPass was not, id equals R.id.etPass and the
    // message ends in id/etPass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
