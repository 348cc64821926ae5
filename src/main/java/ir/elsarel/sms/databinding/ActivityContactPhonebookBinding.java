/*
 * Gives typed access to the views of the activity_contact_phonebook layout, so callers do not look
 * each one up themselves. Both inflate overloads inflate that layout and pass its root to bind; a
 * caller with an already inflated root can call bind directly. bind looks up every required id
 * under the root in a fixed order and wraps the toolbar view in its own ToolbarBinding. Only then
 * does it call the private constructor, so every public field of a returned instance is non-null.
 * If any id is absent, no instance is made and a NullPointerException names the first absent id.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class ActivityContactPhonebookBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, which returns it
   * typed as ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etcontactName;

  @NonNull
  public final EditText etcontactNumber;

  @NonNull
  public final Guideline glVerticalLeft;

  @NonNull
  public final Guideline glVerticalLeft2;

  @NonNull
  public final Guideline glVerticalRight;

  @NonNull
  public final Guideline glVerticalRight2;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlAddContact;

  @NonNull
  public final RelativeLayout rlAddContactFromList;

  @NonNull
  public final RelativeLayout rlAddGp;

  @NonNull
  public final RelativeLayout rlOr;

  @NonNull
  public final RecyclerView rvContacts;

  /**
   * This field holds a nested binding rather than a view. bind builds it from the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAddGpTitle;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvOr;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null. It
   * only stores the references and does no lookups of its own.
   */
  private ActivityContactPhonebookBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etcontactName, @NonNull EditText etcontactNumber,
      @NonNull Guideline glVerticalLeft, @NonNull Guideline glVerticalLeft2,
      @NonNull Guideline glVerticalRight, @NonNull Guideline glVerticalRight2,
      @NonNull LinearLayoutCompat ll, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlAddContact, @NonNull RelativeLayout rlAddContactFromList,
      @NonNull RelativeLayout rlAddGp, @NonNull RelativeLayout rlOr,
      @NonNull RecyclerView rvContacts, @NonNull ToolbarBinding toolbar, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvAddGpTitle, @NonNull TextView tvAll,
      @NonNull TextView tvOr) {
    this.rootView = rootView;
    this.etcontactName = etcontactName;
    this.etcontactNumber = etcontactNumber;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalLeft2 = glVerticalLeft2;
    this.glVerticalRight = glVerticalRight;
    this.glVerticalRight2 = glVerticalRight2;
    this.ll = ll;
    this.progress = progress;
    this.rlAddContact = rlAddContact;
    this.rlAddContactFromList = rlAddContactFromList;
    this.rlAddGp = rlAddGp;
    this.rlOr = rlOr;
    this.rvContacts = rvContacts;
    this.toolbar = toolbar;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAddGpTitle = tvAddGpTitle;
    this.tvAll = tvAll;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the inflater gives the root no layout params
   * from a container. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityContactPhonebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so the parent supplies only layout params for
   * the root and the attaching is done here. A true attachToParent needs a non-null parent,
   * because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityContactPhonebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_phonebook, parent, false);
    // Attaching here rather than inside inflate keeps root as the layout's own root. With attach
    // true, the inflater would return the parent instead, and bind would be handed the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view with findViewById, which matches rootView itself and any of its
   * descendants. rootView must be the layout's ConstraintLayout root; otherwise the cast at
   * construction throws ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityContactPhonebookBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that was not
      // found. Views after the first absent one are never looked up.
      id = R.id.etcontactName;
      EditText etcontactName = rootView.findViewById(id);
      if (etcontactName == null) {
        break missingId;
      }

      id = R.id.etcontactNumber;
      EditText etcontactNumber = rootView.findViewById(id);
      if (etcontactNumber == null) {
        break missingId;
      }

      id = R.id.gl_vertical_left;
      Guideline glVerticalLeft = rootView.findViewById(id);
      if (glVerticalLeft == null) {
        break missingId;
      }

      id = R.id.gl_vertical_left2;
      Guideline glVerticalLeft2 = rootView.findViewById(id);
      if (glVerticalLeft2 == null) {
        break missingId;
      }

      id = R.id.gl_vertical_right;
      Guideline glVerticalRight = rootView.findViewById(id);
      if (glVerticalRight == null) {
        break missingId;
      }

      id = R.id.gl_vertical_right2;
      Guideline glVerticalRight2 = rootView.findViewById(id);
      if (glVerticalRight2 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlAddContact;
      RelativeLayout rlAddContact = rootView.findViewById(id);
      if (rlAddContact == null) {
        break missingId;
      }

      id = R.id.rlAddContactFromList;
      RelativeLayout rlAddContactFromList = rootView.findViewById(id);
      if (rlAddContactFromList == null) {
        break missingId;
      }

      id = R.id.rlAddGp;
      RelativeLayout rlAddGp = rootView.findViewById(id);
      if (rlAddGp == null) {
        break missingId;
      }

      id = R.id.rlOr;
      RelativeLayout rlOr = rootView.findViewById(id);
      if (rlOr == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = rootView.findViewById(id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is only handed to ToolbarBinding.bind. Any exception
      // from that call propagates out of this method before tv2 and the later views are looked up.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvAddGpTitle;
      TextView tvAddGpTitle = rootView.findViewById(id);
      if (tvAddGpTitle == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = rootView.findViewById(id);
      if (tvOr == null) {
        break missingId;
      }

      // Reached only when all 19 lookups above returned non-null.
      return new ActivityContactPhonebookBinding((ConstraintLayout) rootView, etcontactName,
          etcontactNumber, glVerticalLeft, glVerticalLeft2, glVerticalRight, glVerticalRight2, ll,
          progress, rlAddContact, rlAddContactFromList, rlAddGp, rlOr, rvContacts, binding_toolbar,
          tv2, tv3, tvAddGpTitle, tvAll, tvOr);
    }
    // Turns the numeric id into its full resource name so the message identifies the view. For
    // example, a layout with no tvOr view makes the message end in id/tvOr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
