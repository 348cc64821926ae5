/*
 * Holds typed references to the sixteen views of the item_report card: code labels, date and time,
 * sender, receiver, send, delivery and status text, a warning icon and several containers. inflate
 * builds the card and passes it to bind, which looks up fifteen children by id in a fixed order
 * and reuses the root card as itemReport. The first id that cannot be found ends the lookup and
 * becomes the resource name in a NullPointerException, so any binding returned has every field
 * set. Callers read the public fields directly, and the class holds no state beyond those
 * references.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;

public final class ItemReportBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView codesharp;

  /**
   * Same instance as rootView, set by a cast rather than a lookup.
   */
  @NonNull
  public final MaterialCardView itemReport;

  @NonNull
  public final LinearLayoutCompat llFuture;

  @NonNull
  public final LinearLayoutCompat llStatus;

  @NonNull
  public final LinearLayoutCompat llresend;

  /**
   * Typed as a plain ImageView while warning uses AppCompatImageView; the declared type of each
   * lookup must fit the view in the layout, or assigning the findViewById result throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView smsText2;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvReciever;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvtime;

  @NonNull
  public final AppCompatImageView warning;

  /**
   * The parameter order matches the field order and the constructor call in bind; changing one
   * without the other would silently swap views of the same type, such as textTv and tvDate.
   */
  private ItemReportBinding(@NonNull MaterialCardView rootView, @NonNull TextView code,
      @NonNull TextView codesharp, @NonNull MaterialCardView itemReport,
      @NonNull LinearLayoutCompat llFuture, @NonNull LinearLayoutCompat llStatus,
      @NonNull LinearLayoutCompat llresend, @NonNull ImageView smsText2, @NonNull TextView textTv,
      @NonNull TextView tvDate, @NonNull TextView tvDelivery, @NonNull TextView tvReciever,
      @NonNull TextView tvSend, @NonNull TextView tvSender, @NonNull TextView tvStatus,
      @NonNull TextView tvtime, @NonNull AppCompatImageView warning) {
    this.rootView = rootView;
    this.code = code;
    this.codesharp = codesharp;
    this.itemReport = itemReport;
    this.llFuture = llFuture;
    this.llStatus = llStatus;
    this.llresend = llresend;
    this.smsText2 = smsText2;
    this.textTv = textTv;
    this.tvDate = tvDate;
    this.tvDelivery = tvDelivery;
    this.tvReciever = tvReciever;
    this.tvSend = tvSend;
    this.tvSender = tvSender;
    this.tvStatus = tvStatus;
    this.tvtime = tvtime;
    this.warning = warning;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the card itself rather than the parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so a break reports the right view; e.g. if only tvSender is
      // missing, every earlier lookup succeeds and the message names tvSender.
      id = R.id.code;
      TextView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codesharp;
      TextView codesharp = rootView.findViewById(id);
      if (codesharp == null) {
        break missingId;
      }

      // This cast runs after code and codesharp are found, so a missing code or codesharp is
      // reported before a wrong root type, while any later missing id is reported only if the cast
      // succeeds.
      MaterialCardView itemReport = (MaterialCardView) rootView;

      id = R.id.llFuture;
      LinearLayoutCompat llFuture = rootView.findViewById(id);
      if (llFuture == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayoutCompat llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llresend;
      LinearLayoutCompat llresend = rootView.findViewById(id);
      if (llresend == null) {
        break missingId;
      }

      id = R.id.smsText2;
      ImageView smsText2 = rootView.findViewById(id);
      if (smsText2 == null) {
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

      id = R.id.tvDelivery;
      TextView tvDelivery = rootView.findViewById(id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tvReciever;
      TextView tvReciever = rootView.findViewById(id);
      if (tvReciever == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSender;
      TextView tvSender = rootView.findViewById(id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvtime;
      TextView tvtime = rootView.findViewById(id);
      if (tvtime == null) {
        break missingId;
      }

      id = R.id.warning;
      AppCompatImageView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      return new ItemReportBinding((MaterialCardView) rootView, code, codesharp, itemReport,
          llFuture, llStatus, llresend, smsText2, textTv, tvDate, tvDelivery, tvReciever, tvSend,
          tvSender, tvStatus, tvtime, warning);
    }
    // Only reached through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
