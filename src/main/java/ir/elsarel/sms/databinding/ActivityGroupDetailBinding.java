/*
 * Gives typed access to the 23 views of the activity_group_detail layout, among them a
 * MaterialCardView and an ExpandableLayout from outside libraries. Both inflate overloads inflate
 * that layout and hand its root to bind. bind resolves every id in a fixed order; unlike the other
 * bindings in this package, it builds no nested binding, since every field is a plain view. When
 * any id is absent, no instance is created and a NullPointerException names the first absent id.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ActivityGroupDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot as a ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView btnEditGroup;

  @NonNull
  public final MaterialCardView cv;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final EditText etcontactName;

  @NonNull
  public final EditText etcontactNumber;

  /**
   * Typed as the expandablelayout library's class, so bind requires the view under
   * R.id.expandable_layout to be an instance of it.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final Guideline glVerticalLeft;

  @NonNull
  public final Guideline glVerticalRight;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final AppCompatImageView ivadd;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlAddContact;

  @NonNull
  public final RelativeLayout rlAddContactFromList;

  @NonNull
  public final RelativeLayout rlAddContacts;

  @NonNull
  public final RelativeLayout rlOr;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Private, so instances come only from bind, after each of the 23 views has been found. It
   * stores the references unchanged and does no lookups itself.
   */
  private ActivityGroupDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView btnEditGroup,
      @NonNull MaterialCardView cv, @NonNull EditText etSearch, @NonNull EditText etcontactName,
      @NonNull EditText etcontactNumber, @NonNull ExpandableLayout expandableLayout,
      @NonNull Guideline glVerticalLeft, @NonNull Guideline glVerticalRight,
      @NonNull ImageView iv1, @NonNull AppCompatImageView ivadd, @NonNull LinearLayoutCompat ll,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlAddContact,
      @NonNull RelativeLayout rlAddContactFromList, @NonNull RelativeLayout rlAddContacts,
      @NonNull RelativeLayout rlOr, @NonNull RecyclerView rvContact, @NonNull TextView tv,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvOr,
      @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.btnEditGroup = btnEditGroup;
    this.cv = cv;
    this.etSearch = etSearch;
    this.etcontactName = etcontactName;
    this.etcontactNumber = etcontactNumber;
    this.expandableLayout = expandableLayout;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalRight = glVerticalRight;
    this.iv1 = iv1;
    this.ivadd = ivadd;
    this.ll = ll;
    this.rl = rl;
    this.rlAddContact = rlAddContact;
    this.rlAddContactFromList = rlAddContactFromList;
    this.rlAddContacts = rlAddContacts;
    this.rlOr = rlOr;
    this.rvContact = rvContact;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvOr = tvOr;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root therefore gets no container layout
    // params, and the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root and not the parent. The
    // parent only supplies layout params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_group_detail, parent, false);
    // A true attachToParent requires a non-null parent, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each view with findViewById, which searches rootView and all of its descendants. A
   * view of the wrong class under one of these ids throws ClassCastException rather than being
   * reported as absent.
   */
  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The check order here decides which id is reported when several are absent. For example, if
      // both back_icon and tvTitleToolbar are absent, only back_icon is named, because the first
      // break skips every later lookup.
      id = R.id.back_icon;
      AppCompatImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.btnEditGroup;
      AppCompatImageView btnEditGroup = rootView.findViewById(id);
      if (btnEditGroup == null) {
        break missingId;
      }

      id = R.id.cv;
      // findViewById's result is cast to MaterialCardView at this assignment, so a view of another
      // class under R.id.cv throws ClassCastException instead of breaking out.
      MaterialCardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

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

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.gl_vertical_left;
      Guideline glVerticalLeft = rootView.findViewById(id);
      if (glVerticalLeft == null) {
        break missingId;
      }

      id = R.id.gl_vertical_right;
      Guideline glVerticalRight = rootView.findViewById(id);
      if (glVerticalRight == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivadd;
      AppCompatImageView ivadd = rootView.findViewById(id);
      if (ivadd == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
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

      id = R.id.rlAddContacts;
      RelativeLayout rlAddContacts = rootView.findViewById(id);
      if (rlAddContacts == null) {
        break missingId;
      }

      id = R.id.rlOr;
      RelativeLayout rlOr = rootView.findViewById(id);
      if (rlOr == null) {
        break missingId;
      }

      id = R.id.rvContact;
      RecyclerView rvContact = rootView.findViewById(id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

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

      id = R.id.tvOr;
      TextView tvOr = rootView.findViewById(id);
      if (tvOr == null) {
        break missingId;
      }

      // Last of the 23 lookups; getting past this check means every view was found.
      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = rootView.findViewById(id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires rootView to be a
      // ConstraintLayout.
      return new ActivityGroupDetailBinding((ConstraintLayout) rootView, backIcon, btnEditGroup, cv,
          etSearch, etcontactName, etcontactNumber, expandableLayout, glVerticalLeft,
          glVerticalRight, iv1, ivadd, ll, rl, rlAddContact, rlAddContactFromList, rlAddContacts,
          rlOr, rvContact, tv, tv2, tv3, tvOr, tvTitleToolbar);
    }
    // Uses the id left by the break to build the message. For example, a layout without rvContact
    // yields a message ending in id/rvContact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
