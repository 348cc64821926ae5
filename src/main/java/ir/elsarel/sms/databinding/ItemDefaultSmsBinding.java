/*
 * Ties the item_default_sms layout, a MaterialCardView root, to final fields for two buttons, a
 * LinearLayoutCompat and a TextView. Both inflate overloads end in bind. bind finds btnDel,
 * btnEdit, ll and smsText by id in that order and throws naming the first one absent. It uses the
 * card root itself for itemDefaultSms.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;

public final class ItemDefaultSmsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton btnDel;

  @NonNull
  public final AppCompatButton btnEdit;

  /**
   * bind sets this to the root card itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final MaterialCardView itemDefaultSms;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final TextView smsText;

  private ItemDefaultSmsBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatButton btnDel,
      @NonNull AppCompatButton btnEdit, @NonNull MaterialCardView itemDefaultSms,
      @NonNull LinearLayoutCompat ll, @NonNull TextView smsText) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnEdit = btnEdit;
    this.itemDefaultSms = itemDefaultSms;
    this.ll = ll;
    this.smsText = smsText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent here only shapes the root's LayoutParams; the card is attached only if the branch
    // below adds it.
    View root = inflater.inflate(R.layout.item_default_sms, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultSmsBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the exception below.
    int id;
    missingId: {
      // Because id changes before each lookup, a break leaves it on the missing view; for example,
      // if btnDel exists but btnEdit does not, the message names btnEdit.
      id = R.id.btnDel;
      AppCompatButton btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      // A direct cast, not a lookup: it never triggers the missing-id path, but a root that is not
      // a MaterialCardView throws ClassCastException before ll and smsText are checked.
      MaterialCardView itemDefaultSms = (MaterialCardView) rootView;

      id = R.id.ll;
      LinearLayoutCompat ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.smsText;
      TextView smsText = rootView.findViewById(id);
      if (smsText == null) {
        break missingId;
      }

      // rootView and itemDefaultSms are the same card, passed twice.
      return new ItemDefaultSmsBinding((MaterialCardView) rootView, btnDel, btnEdit,
          itemDefaultSms, ll, smsText);
    }
    // Resolves the recorded id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
