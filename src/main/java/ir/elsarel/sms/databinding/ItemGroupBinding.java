/*
 * Gives typed access to every view of the item_group card: a remove icon, send and sync buttons,
 * an image and two text labels. bind looks up each child by id in a fixed order inside a labeled
 * block, and the first absent one ends the block so the thrown message names that id. The root
 * MaterialCardView is exposed both through getRoot and as cvItemGroup.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.elsarel.sms.R;

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView btnRemoveGroup;

  @NonNull
  public final AppCompatButton btnSendSms;

  @NonNull
  public final AppCompatButton btnSyncGroup;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final MaterialCardView cvItemGroup;

  @NonNull
  public final CircleImageView groupIv;

  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final TextView groupNumTv;

  private ItemGroupBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView btnRemoveGroup, @NonNull AppCompatButton btnSendSms,
      @NonNull AppCompatButton btnSyncGroup, @NonNull MaterialCardView cvItemGroup,
      @NonNull CircleImageView groupIv, @NonNull TextView groupNameTv,
      @NonNull TextView groupNumTv) {
    this.rootView = rootView;
    this.btnRemoveGroup = btnRemoveGroup;
    this.btnSendSms = btnSendSms;
    this.btnSyncGroup = btnSyncGroup;
    this.cvItemGroup = cvItemGroup;
    this.groupIv = groupIv;
    this.groupNameTv = groupNameTv;
    this.groupNumTv = groupNumTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the card itself instead of the parent, so bind receives the
    // right root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    // Caller must pass a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the missing view; e.g. if
    // btnSendSms and groupNumTv are both absent, the message names btnSendSms because it is
    // checked first.
    missingId: {
      id = R.id.btnRemoveGroup;
      AppCompatImageView btnRemoveGroup = rootView.findViewById(id);
      if (btnRemoveGroup == null) {
        break missingId;
      }

      id = R.id.btnSendSms;
      AppCompatButton btnSendSms = rootView.findViewById(id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.btnSyncGroup;
      AppCompatButton btnSyncGroup = rootView.findViewById(id);
      if (btnSyncGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a MaterialCardView.
      MaterialCardView cvItemGroup = (MaterialCardView) rootView;

      id = R.id.groupIv;
      CircleImageView groupIv = rootView.findViewById(id);
      if (groupIv == null) {
        break missingId;
      }

      id = R.id.groupNameTv;
      TextView groupNameTv = rootView.findViewById(id);
      if (groupNameTv == null) {
        break missingId;
      }

      id = R.id.groupNumTv;
      TextView groupNumTv = rootView.findViewById(id);
      if (groupNumTv == null) {
        break missingId;
      }

      return new ItemGroupBinding((MaterialCardView) rootView, btnRemoveGroup, btnSendSms,
          btnSyncGroup, cvItemGroup, groupIv, groupNameTv, groupNumTv);
    }
    // Reached only through a break; turns the numeric id into its package:type/name text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
