/*
 * Inflates or wraps the item_delivery layout and keeps direct references to its two TextViews, so
 * callers skip repeated lookups. The inflate overloads build the view tree and hand it to bind,
 * which finds each child by id and stops at the first absent one, throwing with that id's resource
 * name.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class ItemDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvNumber;

  private ItemDeliveryBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvDelivery,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvDelivery = tvDelivery;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps the inflater returning the inflated row rather than
    // the parent, which bind needs as its root; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.item_delivery, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDelivery;
      TextView tvDelivery = rootView.findViewById(id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemDeliveryBinding((LinearLayoutCompat) rootView, tvDelivery, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
