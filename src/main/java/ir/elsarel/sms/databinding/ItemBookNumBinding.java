/*
 * Ties the item_book_num layout, a RelativeLayout root with two image views and two text views, to
 * final fields. inflate produces the tree and hands it to bind. bind looks up ivAdd, ivCheck,
 * tvMobile and tvName by id and throws naming the first one missing. It takes rlItemContact from
 * the root itself.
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

public final class ItemBookNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivCheck;

  /**
   * Set by bind to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlItemContact;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  private ItemBookNumBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivCheck, @NonNull RelativeLayout rlItemContact,
      @NonNull TextView tvMobile, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivCheck = ivCheck;
    this.rlItemContact = rlItemContact;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only shapes the root's LayoutParams; the root is returned unattached
    // unless the step below adds it.
    View root = inflater.inflate(R.layout.item_book_num, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookNumBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the exception below.
    int id;
    missingId: {
      // Assigning id before each lookup keeps the missing id available after a break, e.g. a tree
      // lacking ivCheck ends with id equal to R.id.ivCheck.
      id = R.id.ivAdd;
      AppCompatImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // A direct cast with no null check: it cannot take the missing-id path, but a
      // non-RelativeLayout root throws ClassCastException before tvMobile and tvName are looked
      // up.
      RelativeLayout rlItemContact = (RelativeLayout) rootView;

      id = R.id.tvMobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemBookNumBinding((RelativeLayout) rootView, ivAdd, ivCheck, rlItemContact,
          tvMobile, tvName);
    }
    // Resolves the recorded id to its full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
