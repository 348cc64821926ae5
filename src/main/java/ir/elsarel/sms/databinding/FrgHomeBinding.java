/*
 * Keeps direct references to the views of the frg_home layout, so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up each of the
 * twenty-five child views by id in a fixed order and stops at the first one that is absent,
 * throwing with that view's resource name. Only when every lookup succeeds does it call the
 * private constructor. All fields are final, so a binding always refers to the one view tree it
 * was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;

public final class FrgHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; it is the same
   * object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnKey;

  @NonNull
  public final LinearLayoutCompat btnRegister;

  @NonNull
  public final LinearLayoutCompat btnTamdid;

  @NonNull
  public final TextView buyCredit;

  /**
   * The five Guideline fields are required like every other view: bind fails just the same if one
   * of them is absent from the tree.
   */
  @NonNull
  public final Guideline glHorizontal1;

  @NonNull
  public final Guideline glHorizontal2;

  @NonNull
  public final Guideline glHorizontalCard;

  @NonNull
  public final Guideline glVerticalLeft;

  @NonNull
  public final Guideline glVerticalRight;

  @NonNull
  public final MaterialCardView mc;

  @NonNull
  public final MaterialCardView mcContactSms;

  @NonNull
  public final MaterialCardView mcDef;

  @NonNull
  public final MaterialCardView mcExcelSms;

  @NonNull
  public final MaterialCardView mcGroup;

  @NonNull
  public final MaterialCardView mcJobSms;

  @NonNull
  public final MaterialCardView mcMassSms;

  @NonNull
  public final MaterialCardView mcMonasebat;

  @NonNull
  public final MaterialCardView mcNumberSms;

  @NonNull
  public final MaterialCardView mcPhoneBookSms;

  @NonNull
  public final MaterialCardView mcPostalSms;

  @NonNull
  public final MaterialCardView mcRec;

  @NonNull
  public final MaterialCardView mcReport;

  @NonNull
  public final RelativeLayout rlkey;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvTitlee;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null before calling here.
   */
  private FrgHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnKey,
      @NonNull LinearLayoutCompat btnRegister, @NonNull LinearLayoutCompat btnTamdid,
      @NonNull TextView buyCredit, @NonNull Guideline glHorizontal1,
      @NonNull Guideline glHorizontal2, @NonNull Guideline glHorizontalCard,
      @NonNull Guideline glVerticalLeft, @NonNull Guideline glVerticalRight,
      @NonNull MaterialCardView mc, @NonNull MaterialCardView mcContactSms,
      @NonNull MaterialCardView mcDef, @NonNull MaterialCardView mcExcelSms,
      @NonNull MaterialCardView mcGroup, @NonNull MaterialCardView mcJobSms,
      @NonNull MaterialCardView mcMassSms, @NonNull MaterialCardView mcMonasebat,
      @NonNull MaterialCardView mcNumberSms, @NonNull MaterialCardView mcPhoneBookSms,
      @NonNull MaterialCardView mcPostalSms, @NonNull MaterialCardView mcRec,
      @NonNull MaterialCardView mcReport, @NonNull RelativeLayout rlkey, @NonNull TextView tvCredit,
      @NonNull TextView tvTitlee) {
    this.rootView = rootView;
    this.btnKey = btnKey;
    this.btnRegister = btnRegister;
    this.btnTamdid = btnTamdid;
    this.buyCredit = buyCredit;
    this.glHorizontal1 = glHorizontal1;
    this.glHorizontal2 = glHorizontal2;
    this.glHorizontalCard = glHorizontalCard;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalRight = glVerticalRight;
    this.mc = mc;
    this.mcContactSms = mcContactSms;
    this.mcDef = mcDef;
    this.mcExcelSms = mcExcelSms;
    this.mcGroup = mcGroup;
    this.mcJobSms = mcJobSms;
    this.mcMassSms = mcMassSms;
    this.mcMonasebat = mcMonasebat;
    this.mcNumberSms = mcNumberSms;
    this.mcPhoneBookSms = mcPhoneBookSms;
    this.mcPostalSms = mcPostalSms;
    this.mcRec = mcRec;
    this.mcReport = mcReport;
    this.rlkey = rlkey;
    this.tvCredit = tvCredit;
    this.tvTitlee = tvTitlee;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to ConstraintLayout, so callers need
   * no cast to use layout-specific methods on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_*
   * attributes get no LayoutParams at this point.
   */
  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with a parent but attachToParent false lets the inflater build LayoutParams of the
    // parent's type from the root's layout_* attributes, while leaving attachment to the step
    // below; root is therefore always the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.frg_home, parent, false);
    // Attaching needs a non-null parent: calling with attachToParent true and a null parent fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attaching, a missing view throws after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and all its descendants, so any tree that has these ids
   * works, but the final cast also requires rootView to be a ConstraintLayout.
   */
  @NonNull
  public static FrgHomeBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the exception below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found; for example, if btnKey and btnRegister resolve but btnTamdid does not, control leaves
    // the block with id equal to R.id.btnTamdid and the later lookups never run.
    missingId: {
      id = R.id.btnKey;
      TextView btnKey = rootView.findViewById(id);
      if (btnKey == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      LinearLayoutCompat btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnTamdid;
      LinearLayoutCompat btnTamdid = rootView.findViewById(id);
      if (btnTamdid == null) {
        break missingId;
      }

      id = R.id.buyCredit;
      TextView buyCredit = rootView.findViewById(id);
      if (buyCredit == null) {
        break missingId;
      }

      // Resource ids here use underscores (gl_horizontal_1) while the field is camel case
      // (glHorizontal1); the R.id constant must match the layout, not the Java name.
      id = R.id.gl_horizontal_1;
      Guideline glHorizontal1 = rootView.findViewById(id);
      if (glHorizontal1 == null) {
        break missingId;
      }

      id = R.id.gl_horizontal_2;
      Guideline glHorizontal2 = rootView.findViewById(id);
      if (glHorizontal2 == null) {
        break missingId;
      }

      id = R.id.gl_horizontal_card;
      Guideline glHorizontalCard = rootView.findViewById(id);
      if (glHorizontalCard == null) {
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

      id = R.id.mc;
      MaterialCardView mc = rootView.findViewById(id);
      if (mc == null) {
        break missingId;
      }

      id = R.id.mcContactSms;
      MaterialCardView mcContactSms = rootView.findViewById(id);
      if (mcContactSms == null) {
        break missingId;
      }

      id = R.id.mcDef;
      MaterialCardView mcDef = rootView.findViewById(id);
      if (mcDef == null) {
        break missingId;
      }

      id = R.id.mcExcelSms;
      MaterialCardView mcExcelSms = rootView.findViewById(id);
      if (mcExcelSms == null) {
        break missingId;
      }

      id = R.id.mcGroup;
      MaterialCardView mcGroup = rootView.findViewById(id);
      if (mcGroup == null) {
        break missingId;
      }

      id = R.id.mcJobSms;
      MaterialCardView mcJobSms = rootView.findViewById(id);
      if (mcJobSms == null) {
        break missingId;
      }

      id = R.id.mcMassSms;
      MaterialCardView mcMassSms = rootView.findViewById(id);
      if (mcMassSms == null) {
        break missingId;
      }

      id = R.id.mcMonasebat;
      MaterialCardView mcMonasebat = rootView.findViewById(id);
      if (mcMonasebat == null) {
        break missingId;
      }

      id = R.id.mcNumberSms;
      MaterialCardView mcNumberSms = rootView.findViewById(id);
      if (mcNumberSms == null) {
        break missingId;
      }

      id = R.id.mcPhoneBookSms;
      MaterialCardView mcPhoneBookSms = rootView.findViewById(id);
      if (mcPhoneBookSms == null) {
        break missingId;
      }

      id = R.id.mcPostalSms;
      MaterialCardView mcPostalSms = rootView.findViewById(id);
      if (mcPostalSms == null) {
        break missingId;
      }

      id = R.id.mcRec;
      MaterialCardView mcRec = rootView.findViewById(id);
      if (mcRec == null) {
        break missingId;
      }

      id = R.id.mcReport;
      MaterialCardView mcReport = rootView.findViewById(id);
      if (mcReport == null) {
        break missingId;
      }

      id = R.id.rlkey;
      RelativeLayout rlkey = rootView.findViewById(id);
      if (rlkey == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      TextView tvCredit = rootView.findViewById(id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvTitlee;
      TextView tvTitlee = rootView.findViewById(id);
      if (tvTitlee == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null; the cast of rootView is the
      // one step left that can fail, and it would throw ClassCastException rather than the
      // NullPointerException below.
      return new FrgHomeBinding((ConstraintLayout) rootView, btnKey, btnRegister, btnTamdid,
          buyCredit, glHorizontal1, glHorizontal2, glHorizontalCard, glVerticalLeft, glVerticalRight,
          mc, mcContactSms, mcDef, mcExcelSms, mcGroup, mcJobSms, mcMassSms, mcMonasebat,
          mcNumberSms, mcPhoneBookSms, mcPostalSms, mcRec, mcReport, rlkey, tvCredit, tvTitlee);
    }
    // getResourceName turns the recorded id into its full name in package:type/entry form, so the
    // message names the exact view; it throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists once this throws, so a caller that catches it has no partially
    // bound views to fall back on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
