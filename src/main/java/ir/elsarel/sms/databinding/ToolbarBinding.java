/*
 * Binds the toolbar layout, a RelativeLayout root with a back icon and a title TextView. bind
 * looks up back_icon and then tvTitleToolbar, throwing an exception that names the first one
 * missing. The toolbar field is not looked up by ID but taken from the root itself.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitleToolbar;

  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView backIcon,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.toolbar = toolbar;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only provides layout parameters.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.back_icon;
      AppCompatImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      // toolbar is the root cast, so it and getRoot() return the same object. No lookup happens,
      // so id is not updated at this step. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = rootView.findViewById(id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      return new ToolbarBinding((RelativeLayout) rootView, backIcon, toolbar, tvTitleToolbar);
    }
    // id is R.id.back_icon or R.id.tvTitleToolbar, whichever lookup first returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
