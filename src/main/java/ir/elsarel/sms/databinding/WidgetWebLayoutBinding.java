/*
 * Binds widget_web_layout, whose RelativeLayout root holds a TextView field named button, an
 * ImageView and a second TextView. inflate builds the tree and hands it to bind. bind checks
 * button, iv and tv in turn, throws naming the first absent ID, and takes the layout field
 * straight from the root.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class WidgetWebLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tv;

  private WidgetWebLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView button,
      @NonNull ImageView iv, @NonNull RelativeLayout layout, @NonNull TextView tv) {
    this.rootView = rootView;
    this.button = button;
    this.iv = iv;
    this.layout = layout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.widget_web_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWebLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // layout is the root view itself cast, so it equals getRoot(). The cast throws
      // ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new WidgetWebLayoutBinding((RelativeLayout) rootView, button, iv, layout, tv);
    }
    // id holds R.id.button, R.id.iv or R.id.tv, whichever lookup first found nothing; later
    // lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
