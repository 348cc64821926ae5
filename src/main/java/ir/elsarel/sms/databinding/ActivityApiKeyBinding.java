/*
 * Provides typed access to the views of the activity_api_key layout: the key field, a continue
 * button, two clickable rows, an AparatView and several text views. inflate creates the tree and
 * delegates to bind. bind fetches each required view by id and throws on the first one not found.
 * It also binds the included toolbar through ToolbarBinding, and only then builds the instance.
 * getRoot returns the ConstraintLayout root.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.codegames.aparatview.AparatView;

import ir.elsarel.sms.R;

public final class ActivityApiKeyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AparatView aparat;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * Though named like buttons, btnCreate and btnPannel are typed as RelativeLayout, so click
   * listeners go on the layouts and casting them to a Button class would fail.
   */
  @NonNull
  public final RelativeLayout btnCreate;

  @NonNull
  public final RelativeLayout btnPannel;

  @NonNull
  public final EditText etApiKey;

  @NonNull
  public final Guideline glVerticalLeft;

  @NonNull
  public final Guideline glVerticalRight;

  /**
   * Nested binding for the included toolbar, giving typed access to its children.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance comes from bind, which has already verified each view as
   * non-null.
   */
  private ActivityApiKeyBinding(@NonNull ConstraintLayout rootView, @NonNull AparatView aparat,
      @NonNull AppCompatButton btnContinue, @NonNull RelativeLayout btnCreate,
      @NonNull RelativeLayout btnPannel, @NonNull EditText etApiKey,
      @NonNull Guideline glVerticalLeft, @NonNull Guideline glVerticalRight,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tv, @NonNull TextView tv2,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aparat = aparat;
    this.btnContinue = btnContinue;
    this.btnCreate = btnCreate;
    this.btnPannel = btnPannel;
    this.etApiKey = etApiKey;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalRight = glVerticalRight;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tv2 = tv2;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApiKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApiKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below when
    // asked for.
    View root = inflater.inflate(R.layout.activity_api_key, parent, false);
    // A null parent with attachToParent true would throw at addView, so attaching needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApiKeyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.aparat;
      // The first lookup; the required views are checked in the order written, and the first
      // absent one is the one reported.
      AparatView aparat = rootView.findViewById(id);
      if (aparat == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      RelativeLayout btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnPannel;
      RelativeLayout btnPannel = rootView.findViewById(id);
      if (btnPannel == null) {
        break missingId;
      }

      id = R.id.etApiKey;
      EditText etApiKey = rootView.findViewById(id);
      if (etApiKey == null) {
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

      id = R.id.toolbar;
      // Found as a plain View and then wrapped, because ToolbarBinding.bind resolves the toolbar's
      // own children.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast requires the bound root to be a
      // ConstraintLayout.
      return new ActivityApiKeyBinding((ConstraintLayout) rootView, aparat, btnContinue, btnCreate,
          btnPannel, etApiKey, glVerticalLeft, glVerticalRight, binding_toolbar, tv, tv2, tvDesc,
          tvTitle);
    }
    // id still holds the failed lookup's id, so getResourceName yields a package:id/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
