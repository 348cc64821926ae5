/*
 * Holds references to the views of the item_message card: two RelativeLayout sections, a message
 * text, a date, two number labels, a reply label and two status labels. inflate builds the card
 * and passes it to bind, which treats the root as itemMessage and then resolves the other eight
 * children by id in a fixed order. A missing child stops the search and raises a
 * NullPointerException naming that id, so a returned binding has every field set.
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

import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same instance as rootView, taken from the root by a cast.
   */
  @NonNull
  public final MaterialCardView itemMessage;

  @NonNull
  public final RelativeLayout ll3;

  @NonNull
  public final RelativeLayout llSender;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumber3;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus3;

  private ItemMessageBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView itemMessage, @NonNull RelativeLayout ll3,
      @NonNull RelativeLayout llSender, @NonNull TextView textTv, @NonNull TextView tvDate,
      @NonNull TextView tvNumber, @NonNull TextView tvNumber3, @NonNull TextView tvReply,
      @NonNull TextView tvStatus, @NonNull TextView tvStatus3) {
    this.rootView = rootView;
    this.itemMessage = itemMessage;
    this.ll3 = ll3;
    this.llSender = llSender;
    this.textTv = textTv;
    this.tvDate = tvDate;
    this.tvNumber = tvNumber;
    this.tvNumber3 = tvNumber3;
    this.tvReply = tvReply;
    this.tvStatus = tvStatus;
    this.tvStatus3 = tvStatus3;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the returned view the card itself; with true the inflater would return
    // parent instead, and bind would receive the wrong root.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-id message.
      MaterialCardView itemMessage = (MaterialCardView) rootView;

      // From here each lookup sets id first, so a break leaves id pointing at the absent view;
      // e.g. a layout that has every earlier id but lacks tvReply reports tvReply.
      id = R.id.ll3;
      RelativeLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.llSender;
      RelativeLayout llSender = rootView.findViewById(id);
      if (llSender == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView textTv = rootView.findViewById(id);
      if (textTv == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumber3;
      TextView tvNumber3 = rootView.findViewById(id);
      if (tvNumber3 == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus3;
      TextView tvStatus3 = rootView.findViewById(id);
      if (tvStatus3 == null) {
        break missingId;
      }

      return new ItemMessageBinding((MaterialCardView) rootView, itemMessage, ll3, llSender, textTv,
          tvDate, tvNumber, tvNumber3, tvReply, tvStatus, tvStatus3);
    }
    // Only reached by a break; getResourceName yields the full package:type/name text that is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
