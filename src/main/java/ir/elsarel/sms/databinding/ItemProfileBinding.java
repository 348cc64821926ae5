/*
 * Binds the item_profile row, a RelativeLayout holding a drawee image view and a text label. bind
 * finds profileIcon and profileTv by id and reuses the root as profileRl; the first absent id is
 * reported by resource name in a NullPointerException.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ir.elsarel.sms.R;

public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView profileIcon;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout profileRl;

  @NonNull
  public final TextView profileTv;

  private ItemProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView profileIcon, @NonNull RelativeLayout profileRl,
      @NonNull TextView profileTv) {
    this.rootView = rootView;
    this.profileIcon = profileIcon;
    this.profileRl = profileRl;
    this.profileTv = profileTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the row itself, which bind must cast to RelativeLayout.
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // profileIcon is checked before the root cast below, so a missing icon is reported even when
      // the root type is also wrong.
      id = R.id.profileIcon;
      SimpleDraweeView profileIcon = rootView.findViewById(id);
      if (profileIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; it runs only after
      // profileIcon is found.
      RelativeLayout profileRl = (RelativeLayout) rootView;

      id = R.id.profileTv;
      TextView profileTv = rootView.findViewById(id);
      if (profileTv == null) {
        break missingId;
      }

      return new ItemProfileBinding((RelativeLayout) rootView, profileIcon, profileRl, profileTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
