/*
 * Binds the inflated activity_guide layout. inflate builds the tree and calls bind, and bind looks
 * up, by id, five ExpandableLayouts, two Guidelines, five image views, five RelativeLayouts, a
 * toolbar and five TextViews before handing them to the private constructor. The toolbar is the
 * exception to the pattern: its view is fetched as a plain View and turned into a nested
 * ToolbarBinding, and that binding is what the toolbar field holds. A missing id aborts with a
 * NullPointerException naming that id, and the root must be a ConstraintLayout for the final cast
 * to pass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five ExpandableLayout fields use the class from the net.cachapa expandablelayout library,
   * so a different expandable view placed at these ids would not match the type.
   */
  @NonNull
  public final ExpandableLayout expandableLayout1;

  @NonNull
  public final ExpandableLayout expandableLayout2;

  @NonNull
  public final ExpandableLayout expandableLayout3;

  @NonNull
  public final ExpandableLayout expandableLayout4;

  @NonNull
  public final ExpandableLayout expandableLayout5;

  @NonNull
  public final Guideline glVerticalLeft;

  @NonNull
  public final Guideline glVerticalRight;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView iv3;

  @NonNull
  public final AppCompatImageView iv4;

  @NonNull
  public final AppCompatImageView iv5;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl5;

  /**
   * Holds a nested binding rather than a view; the toolbar view itself is not stored as a field of
   * this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * Receives references bind has already checked; the toolbar argument is the nested binding built
   * there, not the raw view.
   */
  private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableLayout expandableLayout1, @NonNull ExpandableLayout expandableLayout2,
      @NonNull ExpandableLayout expandableLayout3, @NonNull ExpandableLayout expandableLayout4,
      @NonNull ExpandableLayout expandableLayout5, @NonNull Guideline glVerticalLeft,
      @NonNull Guideline glVerticalRight, @NonNull AppCompatImageView iv1,
      @NonNull AppCompatImageView iv2, @NonNull AppCompatImageView iv3,
      @NonNull AppCompatImageView iv4, @NonNull AppCompatImageView iv5, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4,
      @NonNull RelativeLayout rl5, @NonNull ToolbarBinding toolbar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5) {
    this.rootView = rootView;
    this.expandableLayout1 = expandableLayout1;
    this.expandableLayout2 = expandableLayout2;
    this.expandableLayout3 = expandableLayout3;
    this.expandableLayout4 = expandableLayout4;
    this.expandableLayout5 = expandableLayout5;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalRight = glVerticalRight;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so its root-level layout_* attributes get no LayoutParams
    // from inflation and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so inflate returns the inflated root itself and not parent, which is what
    // bind must search; parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; with attachToParent true and parent null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and the first absent id is the one named. findViewById
   * searches the whole subtree. A view of a different class than its type here throws
   * ClassCastException on assignment.
   */
  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // Because the block ends in a return, leaving it without returning happens only through a
    // break on a missing view.
    missingId: {
      id = R.id.expandable_layout1;
      ExpandableLayout expandableLayout1 = rootView.findViewById(id);
      if (expandableLayout1 == null) {
        break missingId;
      }

      id = R.id.expandable_layout2;
      ExpandableLayout expandableLayout2 = rootView.findViewById(id);
      if (expandableLayout2 == null) {
        break missingId;
      }

      id = R.id.expandable_layout3;
      ExpandableLayout expandableLayout3 = rootView.findViewById(id);
      if (expandableLayout3 == null) {
        break missingId;
      }

      id = R.id.expandable_layout4;
      ExpandableLayout expandableLayout4 = rootView.findViewById(id);
      if (expandableLayout4 == null) {
        break missingId;
      }

      id = R.id.expandable_layout5;
      ExpandableLayout expandableLayout5 = rootView.findViewById(id);
      if (expandableLayout5 == null) {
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
      AppCompatImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      AppCompatImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      AppCompatImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      AppCompatImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      AppCompatImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = rootView.findViewById(id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = rootView.findViewById(id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl5;
      RelativeLayout rl5 = rootView.findViewById(id);
      if (rl5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View, so no cast happens at this step; any type requirement on the
      // toolbar view is left to ToolbarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind receives only the toolbar subtree, not rootView. Any exception it throws
      // is not caught here and leaves this method directly, without going through missingId. It
      // also runs before tv1 to tv5 are checked, so a toolbar failure surfaces even if those ids
      // are absent too.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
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

      // All 23 lookups have passed by this point, yet the root cast can still throw
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityGuideBinding((ConstraintLayout) rootView, expandableLayout1,
          expandableLayout2, expandableLayout3, expandableLayout4, expandableLayout5, glVerticalLeft,
          glVerticalRight, iv1, iv2, iv3, iv4, iv5, rl1, rl2, rl3, rl4, rl5, binding_toolbar, tv1,
          tv2, tv3, tv4, tv5);
    }
    // id still holds the failed lookup: if rl1 and rl2 were found but rl3 was not, id is R.id.rl3
    // and the message ends in :id/rl3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
