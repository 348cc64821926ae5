/*
 * Binds widget_second_web_layout, a RelativeLayout root with a TextView held as button, an
 * ImageView and another TextView. bind looks up button, iv and tv in that order and throws naming
 * the first one missing. The layout field is the root itself rather than a looked-up child.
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

public final class WidgetSecondWebLayoutBinding implements ViewBinding {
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

  private WidgetSecondWebLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView button,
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
  public static WidgetSecondWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSecondWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent contributes layout parameters only.
    View root = inflater.inflate(R.layout.widget_second_web_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSecondWebLayoutBinding bind(@NonNull View rootView) {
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

      // layout is the root cast to RelativeLayout, so layout and getRoot() are one object. With no
      // lookup, id keeps the value R.id.iv here. A root of another type throws ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new WidgetSecondWebLayoutBinding((RelativeLayout) rootView, button, iv, layout, tv);
    }
    // For example, if button and iv exist but tv does not, id here is R.id.tv and the message
    // names tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
