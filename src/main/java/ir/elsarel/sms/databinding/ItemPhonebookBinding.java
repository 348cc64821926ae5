/*
 * Binds the item_phonebook card: a resend container, an inner RelativeLayout, and name, number,
 * contacts and send labels. bind takes the root card as cvItemBook, then resolves six children by
 * id in order and stops at the first missing one, whose resource name goes into the thrown
 * message. inflate only builds the view tree and delegates to bind.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;

public final class ItemPhonebookBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the root card itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final MaterialCardView cvItemBook;

  @NonNull
  public final LinearLayoutCompat llresend;

  @NonNull
  public final RelativeLayout rlItemPhoneBook;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSend;

  private ItemPhonebookBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvItemBook, @NonNull LinearLayoutCompat llresend,
      @NonNull RelativeLayout rlItemPhoneBook, @NonNull TextView tvContacts,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.cvItemBook = cvItemBook;
    this.llresend = llresend;
    this.rlItemPhoneBook = rlItemPhoneBook;
    this.tvContacts = tvContacts;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhonebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhonebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the card and not the parent; the parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.item_phonebook, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhonebookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if bind gets a view other than a MaterialCardView; it
      // runs before any id check.
      MaterialCardView cvItemBook = (MaterialCardView) rootView;

      // id is updated before each lookup; if rlItemPhoneBook and tvSend were both absent, the
      // message would name rlItemPhoneBook since it is checked earlier.
      id = R.id.llresend;
      LinearLayoutCompat llresend = rootView.findViewById(id);
      if (llresend == null) {
        break missingId;
      }

      id = R.id.rlItemPhoneBook;
      RelativeLayout rlItemPhoneBook = rootView.findViewById(id);
      if (rlItemPhoneBook == null) {
        break missingId;
      }

      id = R.id.tvContacts;
      TextView tvContacts = rootView.findViewById(id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new ItemPhonebookBinding((MaterialCardView) rootView, cvItemBook, llresend,
          rlItemPhoneBook, tvContacts, tvName, tvNum, tvSend);
    }
    // Only reached after a break, with id still set to the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
