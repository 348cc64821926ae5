/*
 * Binds the fragment_profile layout: four guidelines, a RecyclerView, a circular image from the
 * CircleImageView library, two RelativeLayouts, a MaterialCardView and four TextViews, all under a
 * ConstraintLayout root. Callers inflate through either overload or call bind on an existing root,
 * then read the public fields; there are no setters and every field is final. bind checks the
 * thirteen ids one after another and calls the private constructor only when all were found.
 * Otherwise it throws a NullPointerException for the first gap.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.elsarel.sms.R;

public final class FragmentProfileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline glHorizontal1;

  public final Guideline glHorizontal2;

  public final Guideline glVerticalLeft;

  public final Guideline glVerticalRight;

  public final RecyclerView profileRv;

  public final CircleImageView profilepic;

  public final RelativeLayout rl;

  /**
   * Typed as MaterialCardView, so the view with id rl2 must be one, and another class fails the
   * assignment in bind with a ClassCastException.
   */
  public final MaterialCardView rl2;

  public final RelativeLayout rl3;

  public final TextView tvCoin;

  public final TextView tvExpire;

  public final TextView tvNameUSer;

  public final TextView tvNumberUSer;

  /**
   * All fourteen arguments arrive from bind already checked non-null, in the same order as the
   * fields.
   */
  private FragmentProfileBinding(ConstraintLayout rootView, Guideline glHorizontal1,
      Guideline glHorizontal2, Guideline glVerticalLeft, Guideline glVerticalRight,
      RecyclerView profileRv, CircleImageView profilepic, RelativeLayout rl, MaterialCardView rl2,
      RelativeLayout rl3, TextView tvCoin, TextView tvExpire, TextView tvNameUSer,
      TextView tvNumberUSer) {
    this.rootView = rootView;
    this.glHorizontal1 = glHorizontal1;
    this.glHorizontal2 = glHorizontal2;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalRight = glVerticalRight;
    this.profileRv = profileRv;
    this.profilepic = profilepic;
    this.rl = rl;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.tvCoin = tvCoin;
    this.tvExpire = tvExpire;
    this.tvNameUSer = tvNameUSer;
    this.tvNumberUSer = tvNumberUSer;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes addView throw a NullPointerException, and the
    // inflater itself never attaches.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Lookups follow field order, so a missing guideline is reported before a missing TextView
    // even when both are absent.
    missingId: {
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

      id = R.id.profileRv;
      RecyclerView profileRv = rootView.findViewById(id);
      if (profileRv == null) {
        break missingId;
      }

      id = R.id.profilepic;
      CircleImageView profilepic = rootView.findViewById(id);
      if (profilepic == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl2;
      MaterialCardView rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = rootView.findViewById(id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      // For example, with tvCoin and tvExpire both absent, id is R.id.tvCoin at the break and the
      // message ends in tvCoin.
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      TextView tvExpire = rootView.findViewById(id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvNameUSer;
      TextView tvNameUSer = rootView.findViewById(id);
      if (tvNameUSer == null) {
        break missingId;
      }

      id = R.id.tvNumberUSer;
      TextView tvNumberUSer = rootView.findViewById(id);
      if (tvNumberUSer == null) {
        break missingId;
      }

      // The final cast needs a ConstraintLayout root and is reached only after the thirteen
      // lookups succeed.
      return new FragmentProfileBinding((ConstraintLayout) rootView, glHorizontal1, glHorizontal2,
          glVerticalLeft, glVerticalRight, profileRv, profilepic, rl, rl2, rl3, tvCoin, tvExpire,
          tvNameUSer, tvNumberUSer);
    }
    // Only the first absent id is named, for example "ir.elsarel.sms:id/gl_horizontal_1".
    // Restoring that view may then reveal the next missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception comes from bind, so callers of either inflate overload meet it at inflation,
    // before any field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
