/*
 * Holds typed references to the views of the activity_message layout, so callers reach them
 * through fields instead of looking them up again. An instance comes either from inflate, which
 * inflates the layout and then calls bind, or from bind on a view tree that is already inflated.
 * bind looks up each required id under the given root in a fixed sequence and throws a
 * NullPointerException naming the first one that is absent. When every id is found, bind passes
 * the views to the private constructor, which stores them in final fields. The toolbar view is not
 * kept as a raw view; it is wrapped in a ToolbarBinding built from that view.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ActivityMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final TextView change;

  @NonNull
  public final EditText etMsgText;

  @NonNull
  public final Guideline glVerticalLeft;

  @NonNull
  public final Guideline glVerticalRight;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final LinearLayout llSendInFuture;

  @NonNull
  public final LinearLayoutCompat llTimeDate;

  @NonNull
  public final TextView loginLinkRule;

  @NonNull
  public final TextView loginLinkRule2;

  @NonNull
  public final TextView numberUserTv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CheckBox ptpCheck;

  @NonNull
  public final MaterialCardView rl1;

  @NonNull
  public final RelativeLayout rlDefaultSms;

  @NonNull
  public final LinearLayoutCompat rlPtp;

  @NonNull
  public final RelativeLayout rlSimLine;

  @NonNull
  public final RelativeLayout rldate;

  @NonNull
  public final RelativeLayout rltime;

  @NonNull
  public final CheckBox timeCheck;

  /**
   * A nested binding rather than a View: bind hands the toolbar view to ToolbarBinding.bind, so
   * the toolbar's own children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvNumberCharacterSms;

  @NonNull
  public final TextView tvNumberPageSms;

  @NonNull
  public final TextView tvSimLine;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvattention;

  /**
   * Private, so an instance can only be obtained through bind; it performs no checks of its own
   * because bind has already rejected any missing view before calling it.
   */
  private ActivityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull TextView change, @NonNull EditText etMsgText,
      @NonNull Guideline glVerticalLeft, @NonNull Guideline glVerticalRight,
      @NonNull LinearLayoutCompat ll, @NonNull LinearLayout llSendInFuture,
      @NonNull LinearLayoutCompat llTimeDate, @NonNull TextView loginLinkRule,
      @NonNull TextView loginLinkRule2, @NonNull TextView numberUserTv,
      @NonNull ProgressBar progress, @NonNull CheckBox ptpCheck, @NonNull MaterialCardView rl1,
      @NonNull RelativeLayout rlDefaultSms, @NonNull LinearLayoutCompat rlPtp,
      @NonNull RelativeLayout rlSimLine, @NonNull RelativeLayout rldate,
      @NonNull RelativeLayout rltime, @NonNull CheckBox timeCheck, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tv2, @NonNull TextView tvDate, @NonNull TextView tvGuide,
      @NonNull TextView tvNumberCharacterSms, @NonNull TextView tvNumberPageSms,
      @NonNull TextView tvSimLine, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvattention) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.change = change;
    this.etMsgText = etMsgText;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalRight = glVerticalRight;
    this.ll = ll;
    this.llSendInFuture = llSendInFuture;
    this.llTimeDate = llTimeDate;
    this.loginLinkRule = loginLinkRule;
    this.loginLinkRule2 = loginLinkRule2;
    this.numberUserTv = numberUserTv;
    this.progress = progress;
    this.ptpCheck = ptpCheck;
    this.rl1 = rl1;
    this.rlDefaultSms = rlDefaultSms;
    this.rlPtp = rlPtp;
    this.rlSimLine = rlSimLine;
    this.rldate = rldate;
    this.rltime = rltime;
    this.timeCheck = timeCheck;
    this.toolbar = toolbar;
    this.tv2 = tv2;
    this.tvDate = tvDate;
    this.tvGuide = tvGuide;
    this.tvNumberCharacterSms = tvNumberCharacterSms;
    this.tvNumberPageSms = tvNumberPageSms;
    this.tvSimLine = tvSimLine;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvattention = tvattention;
  }

  /**
   * Returns the same root the binding was built from, typed as ConstraintLayout rather than the
   * View that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the layout is inflated with no parent, so it is
   * not attached anywhere and the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater.inflate with true returns the
    // parent instead of the inflated layout, and bind needs the layout's own root; parent is still
    // passed so that layout params can be produced for the root.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    // Attaching is done by hand after inflation, so a true flag requires a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails and control leaves the block, this still
    // holds the id that was not found.
    int id;
    // Labeled block used as a single exit for failures: each null result breaks out to the error
    // code after the block, and only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.btnSend;
      // findViewById searches rootView and its descendants and is generic, so the cast to
      // AppCompatButton happens at this assignment; a view with this id but another type throws
      // ClassCastException here rather than returning null.
      AppCompatButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = rootView.findViewById(id);
      if (change == null) {
        break missingId;
      }

      id = R.id.etMsgText;
      EditText etMsgText = rootView.findViewById(id);
      if (etMsgText == null) {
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

      id = R.id.ll;
      LinearLayoutCompat ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llSendInFuture;
      LinearLayout llSendInFuture = rootView.findViewById(id);
      if (llSendInFuture == null) {
        break missingId;
      }

      id = R.id.llTimeDate;
      LinearLayoutCompat llTimeDate = rootView.findViewById(id);
      if (llTimeDate == null) {
        break missingId;
      }

      id = R.id.login_link_rule;
      TextView loginLinkRule = rootView.findViewById(id);
      if (loginLinkRule == null) {
        break missingId;
      }

      id = R.id.login_link_rule2;
      TextView loginLinkRule2 = rootView.findViewById(id);
      if (loginLinkRule2 == null) {
        break missingId;
      }

      id = R.id.numberUserTv;
      TextView numberUserTv = rootView.findViewById(id);
      if (numberUserTv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ptp_check;
      CheckBox ptpCheck = rootView.findViewById(id);
      if (ptpCheck == null) {
        break missingId;
      }

      id = R.id.rl1;
      MaterialCardView rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rlDefaultSms;
      RelativeLayout rlDefaultSms = rootView.findViewById(id);
      if (rlDefaultSms == null) {
        break missingId;
      }

      id = R.id.rlPtp;
      LinearLayoutCompat rlPtp = rootView.findViewById(id);
      if (rlPtp == null) {
        break missingId;
      }

      id = R.id.rlSimLine;
      RelativeLayout rlSimLine = rootView.findViewById(id);
      if (rlSimLine == null) {
        break missingId;
      }

      id = R.id.rldate;
      RelativeLayout rldate = rootView.findViewById(id);
      if (rldate == null) {
        break missingId;
      }

      id = R.id.rltime;
      RelativeLayout rltime = rootView.findViewById(id);
      if (rltime == null) {
        break missingId;
      }

      id = R.id.time_check;
      CheckBox timeCheck = rootView.findViewById(id);
      if (timeCheck == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, since only ToolbarBinding.bind below turns it into typed
      // references.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the remaining lookups, so this nested binding is created even when a later id
      // turns out to be missing and the method throws.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // Lookups run in this fixed order, which decides the reported id when several are missing:
      // if tvDate and tvTime are both absent, the message names tvDate, the earlier one.
      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvNumberCharacterSms;
      TextView tvNumberCharacterSms = rootView.findViewById(id);
      if (tvNumberCharacterSms == null) {
        break missingId;
      }

      id = R.id.tvNumberPageSms;
      TextView tvNumberPageSms = rootView.findViewById(id);
      if (tvNumberPageSms == null) {
        break missingId;
      }

      id = R.id.tvSimLine;
      TextView tvSimLine = rootView.findViewById(id);
      if (tvSimLine == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvattention;
      TextView tvattention = rootView.findViewById(id);
      if (tvattention == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded; the cast requires the root passed to bind to
      // be a ConstraintLayout, otherwise ClassCastException is thrown here.
      return new ActivityMessageBinding((ConstraintLayout) rootView, btnSend, change, etMsgText,
          glVerticalLeft, glVerticalRight, ll, llSendInFuture, llTimeDate, loginLinkRule,
          loginLinkRule2, numberUserTv, progress, ptpCheck, rl1, rlDefaultSms, rlPtp, rlSimLine,
          rldate, rltime, timeCheck, binding_toolbar, tv2, tvDate, tvGuide, tvNumberCharacterSms,
          tvNumberPageSms, tvSimLine, tvTime, tvTitle, tvattention);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing tvTime
    // is reported with a name ending in id/tvTime rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and, through it, either inflate overload, so no partial binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
