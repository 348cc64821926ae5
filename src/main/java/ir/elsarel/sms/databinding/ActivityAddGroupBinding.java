/*
 * Collects typed references to the views of the activity_add_group layout: group name and contact
 * fields, the contact list, several clickable rows and the toolbar. Callers inflate through either
 * overload or bind an existing tree. bind looks up every required child in a fixed order and fails
 * fast on the first one missing. It then builds the nested ToolbarBinding, so the activity gets
 * one object whose public fields are all non-null. getRoot returns the ConstraintLayout root, to
 * be set as content or attached to a parent.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class ActivityAddGroupBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, so callers cannot swap the root that the other
   * fields were found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final EditText etcontactName;

  @NonNull
  public final EditText etcontactNumber;

  /**
   * These guidelines only position other views in the constraint layout; they are held here
   * because the layout gives them ids and bind requires them.
   */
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
  public final RelativeLayout rlAddContact;

  @NonNull
  public final RelativeLayout rlAddContactFromList;

  @NonNull
  public final RelativeLayout rlAddGp;

  @NonNull
  public final RelativeLayout rlOr;

  /**
   * Only the list view itself is found; no adapter or layout manager is set here, so the activity
   * must supply both before items appear.
   */
  @NonNull
  public final RecyclerView rvContacts;

  /**
   * Stored as a nested binding, so callers reach the toolbar's children through this object
   * instead of searching again.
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
  public final TextView tvOr;

  /**
   * Private, so the only way to get an instance is through bind, which passes views it has already
   * checked for null.
   */
  private ActivityAddGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText etGroupName,
      @NonNull EditText etcontactName, @NonNull EditText etcontactNumber,
      @NonNull Guideline glVerticalLeft, @NonNull Guideline glVerticalLeft2,
      @NonNull Guideline glVerticalRight, @NonNull Guideline glVerticalRight2,
      @NonNull LinearLayoutCompat ll, @NonNull RelativeLayout rlAddContact,
      @NonNull RelativeLayout rlAddContactFromList, @NonNull RelativeLayout rlAddGp,
      @NonNull RelativeLayout rlOr, @NonNull RecyclerView rvContacts,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvAddGpTitle, @NonNull TextView tvOr) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etGroupName = etGroupName;
    this.etcontactName = etcontactName;
    this.etcontactNumber = etcontactNumber;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalLeft2 = glVerticalLeft2;
    this.glVerticalRight = glVerticalRight;
    this.glVerticalRight2 = glVerticalRight2;
    this.ll = ll;
    this.rlAddContact = rlAddContact;
    this.rlAddContactFromList = rlAddContactFromList;
    this.rlAddGp = rlAddGp;
    this.rlOr = rlOr;
    this.rvContacts = rvContacts;
    this.toolbar = toolbar;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAddGpTitle = tvAddGpTitle;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from no container and it is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container without adding
    // it; addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_add_group, parent, false);
    // attachToParent true with a null parent would fail at addView, so a parent is required
    // whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGroupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the order listed, and the first missing id ends the block; if both rlOr and
      // tvOr were absent, the error would name rlOr because it is checked first.
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etGroupName;
      EditText etGroupName = rootView.findViewById(id);
      if (etGroupName == null) {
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
      // findViewById walks the whole tree under rootView, so the list is found even when it sits
      // inside one of the relative layouts.
      RecyclerView rvContacts = rootView.findViewById(id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because ToolbarBinding.bind does its own lookups of
      // the toolbar's children.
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

      id = R.id.tvOr;
      TextView tvOr = rootView.findViewById(id);
      if (tvOr == null) {
        break missingId;
      }

      // Every local here is non-null, since any null would have broken out earlier; the cast
      // requires the bound view to be a ConstraintLayout.
      return new ActivityAddGroupBinding((ConstraintLayout) rootView, btnSubmit, etGroupName,
          etcontactName, etcontactNumber, glVerticalLeft, glVerticalLeft2, glVerticalRight,
          glVerticalRight2, ll, rlAddContact, rlAddContactFromList, rlAddGp, rlOr, rvContacts,
          binding_toolbar, tv2, tv3, tvAddGpTitle, tvOr);
    }
    // Reached only through a break, with id still set to the lookup that failed; getResourceName
    // gives a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
