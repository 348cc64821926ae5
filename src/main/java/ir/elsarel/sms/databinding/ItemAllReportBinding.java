/*
 * Ties the views of the item_all_report layout, whose root is a MaterialCardView, to final fields.
 * inflate builds the tree and passes it to bind. bind resolves seventeen child views by id and
 * fails on the first one missing, naming it by resource name. It takes itemReport from the root
 * itself rather than from a lookup. Only a fully resolved tree yields an instance, which getRoot
 * then exposes as its card root.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;

public final class ItemAllReportBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView codesharp;

  /**
   * bind assigns this field the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final MaterialCardView itemReport;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final LinearLayoutCompat llFuture;

  @NonNull
  public final LinearLayoutCompat llStatus;

  @NonNull
  public final LinearLayoutCompat llresend;

  @NonNull
  public final RelativeLayout rvcontinue;

  @NonNull
  public final ImageView smsText2;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvReciever;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvtime;

  @NonNull
  public final AppCompatImageView warning;

  /**
   * Private, so instances come only from bind, after each lookup has returned non-null.
   */
  private ItemAllReportBinding(@NonNull MaterialCardView rootView, @NonNull TextView code,
      @NonNull TextView codesharp, @NonNull MaterialCardView itemReport, @NonNull AppCompatImageView iv,
      @NonNull LinearLayoutCompat llFuture, @NonNull LinearLayoutCompat llStatus,
      @NonNull LinearLayoutCompat llresend, @NonNull RelativeLayout rvcontinue,
      @NonNull ImageView smsText2, @NonNull TextView textTv, @NonNull TextView tv,
      @NonNull TextView tvDate, @NonNull TextView tvDelivery, @NonNull TextView tvReciever,
      @NonNull TextView tvSender, @NonNull TextView tvStatus, @NonNull TextView tvtime,
      @NonNull AppCompatImageView warning) {
    this.rootView = rootView;
    this.code = code;
    this.codesharp = codesharp;
    this.itemReport = itemReport;
    this.iv = iv;
    this.llFuture = llFuture;
    this.llStatus = llStatus;
    this.llresend = llresend;
    this.rvcontinue = rvcontinue;
    this.smsText2 = smsText2;
    this.textTv = textTv;
    this.tv = tv;
    this.tvDate = tvDate;
    this.tvDelivery = tvDelivery;
    this.tvReciever = tvReciever;
    this.tvSender = tvSender;
    this.tvStatus = tvStatus;
    this.tvtime = tvtime;
    this.warning = warning;
  }

  /**
   * Returns the root as a MaterialCardView rather than a plain View, so card-specific methods are
   * available without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams for the root's layout_* attributes;
    // attaching is decided separately below, so root is always the card, never the parent.
    View root = inflater.inflate(R.layout.item_all_report, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first absent view ends the search; findViewById also
   * checks rootView itself, so a tree whose root carries one of these ids would match there.
   */
  @NonNull
  public static ItemAllReportBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the exception below.
    int id;
    // id is set before each lookup so that a break leaves it holding the missing id; for example,
    // if code resolves and codesharp does not, the message names codesharp and iv is never looked
    // up.
    missingId: {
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

      // No lookup and no null check, so this step can never reach the missing-id path; a root that
      // is not a MaterialCardView instead throws ClassCastException here, before iv and the later
      // views are searched.
      MaterialCardView itemReport = (MaterialCardView) rootView;

      id = R.id.iv;
      AppCompatImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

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

      id = R.id.rvcontinue;
      RelativeLayout rvcontinue = rootView.findViewById(id);
      if (rvcontinue == null) {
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

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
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

      // rootView and itemReport are passed as one and the same object, so the constructor stores
      // the card twice.
      return new ItemAllReportBinding((MaterialCardView) rootView, code, codesharp, itemReport, iv,
          llFuture, llStatus, llresend, rvcontinue, smsText2, textTv, tv, tvDate, tvDelivery,
          tvReciever, tvSender, tvStatus, tvtime, warning);
    }
    // Converts the recorded id into its full package:type/entry name so the exception names the
    // exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
