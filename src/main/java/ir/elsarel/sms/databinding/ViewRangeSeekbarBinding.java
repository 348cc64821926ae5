/*
 * Binds view_range_seekbar, a ConstraintLayout root holding two EditTexts, two Guidelines, a plain
 * View, two LinearLayoutCompats, a RangeSeekBar from the app's helper package and seven TextViews.
 * inflate builds the tree and passes it to bind. bind looks up all fifteen children by ID in field
 * order and stops at the first one missing, throwing an exception that names it. Otherwise it
 * returns one binding that keeps every child, so callers reach them as public final fields instead
 * of searching the tree again.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.RangeSeekBar;

public final class ViewRangeSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etBegin;

  @NonNull
  public final EditText etEnd;

  @NonNull
  public final Guideline glVerticalLeft;

  @NonNull
  public final Guideline glVerticalRight;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final LinearLayoutCompat ll3;

  /**
   * Typed as the helper RangeSeekBar, so the view with this ID must be that class or bind fails
   * with ClassCastException on assignment.
   */
  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tvExistnumber;

  @NonNull
  public final TextView tvSelectnumber;

  /**
   * Private, so only bind creates instances, and it passes only views it has checked for null.
   */
  private ViewRangeSeekbarBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etBegin,
      @NonNull EditText etEnd, @NonNull Guideline glVerticalLeft, @NonNull Guideline glVerticalRight,
      @NonNull View line, @NonNull LinearLayoutCompat ll, @NonNull LinearLayoutCompat ll3,
      @NonNull RangeSeekBar rangeSeekBar, @NonNull TextView tv2, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tvExistnumber, @NonNull TextView tvSelectnumber) {
    this.rootView = rootView;
    this.etBegin = etBegin;
    this.etEnd = etEnd;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalRight = glVerticalRight;
    this.line = line;
    this.ll = ll;
    this.ll3 = ll3;
    this.rangeSeekBar = rangeSeekBar;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tvExistnumber = tvExistnumber;
    this.tvSelectnumber = tvSelectnumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRangeSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRangeSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false applies the parent's layout parameters without adding
    // the view to it.
    View root = inflater.inflate(R.layout.view_range_seekbar, parent, false);
    if (attachToParent) {
      // Adding here requires a non-null parent, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRangeSeekbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming that view.
    // For example, if etBegin and etEnd exist but gl_vertical_left does not, the third step breaks
    // with id = R.id.gl_vertical_left. The remaining twelve lookups are skipped, and the message
    // names gl_vertical_left.
    missingId: {
      id = R.id.etBegin;
      EditText etBegin = rootView.findViewById(id);
      if (etBegin == null) {
        break missingId;
      }

      id = R.id.etEnd;
      EditText etEnd = rootView.findViewById(id);
      if (etEnd == null) {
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

      id = R.id.line;
      // Typed only as View, so any view class with this ID is accepted and only its absence fails.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayoutCompat ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar;
      RangeSeekBar rangeSeekBar = rootView.findViewById(id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tvExistnumber;
      TextView tvExistnumber = rootView.findViewById(id);
      if (tvExistnumber == null) {
        break missingId;
      }

      id = R.id.tvSelectnumber;
      TextView tvSelectnumber = rootView.findViewById(id);
      if (tvSelectnumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewRangeSeekbarBinding((ConstraintLayout) rootView, etBegin, etEnd, glVerticalLeft,
          glVerticalRight, line, ll, ll3, rangeSeekBar, tv2, tv4, tv5, tv6, tv7, tvExistnumber,
          tvSelectnumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
