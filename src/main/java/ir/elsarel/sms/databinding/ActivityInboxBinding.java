/*
 * Binds the inflated activity_inbox layout by looking up fifteen children by id and storing them
 * in final fields, among them a RecyclerView, a SwipeRefreshLayout, a search EditText and a card
 * view. Either inflate builds the tree and forwards it to bind, or a caller passes an existing
 * tree to bind directly. bind checks each id in turn, then builds the object with the root cast to
 * ConstraintLayout. A missing id ends in a NullPointerException carrying that id's resource name.
 * Nothing here fills the list or attaches listeners; the object only exposes the views.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;

public final class ActivityInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatButton btnEmptyState;

  /**
   * Requires the Material Components card, so a plain CardView at this id would not satisfy the
   * field's type.
   */
  @NonNull
  public final MaterialCardView cv;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Guideline glVerticalLeft;

  @NonNull
  public final Guideline glVerticalRight;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlEmptyState;

  /**
   * Only the view reference is kept; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Called solely from bind with fifteen non-null views, so every public field stays non-null for
   * the object's lifetime.
   */
  private ActivityInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatButton btnEmptyState,
      @NonNull MaterialCardView cv, @NonNull EditText etSearch,
      @NonNull Guideline glVerticalLeft, @NonNull Guideline glVerticalRight, @NonNull ImageView iv1,
      @NonNull AppCompatImageView ivEmpty, @NonNull ProgressBar progress, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlEmptyState, @NonNull RecyclerView rvReport,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.btnEmptyState = btnEmptyState;
    this.cv = cv;
    this.etSearch = etSearch;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalRight = glVerticalRight;
    this.iv1 = iv1;
    this.ivEmpty = ivEmpty;
    this.progress = progress;
    this.rl = rl;
    this.rlEmptyState = rlEmptyState;
    this.rvReport = rvReport;
    this.swipeContainer = swipeContainer;
    this.tvTitle = tvTitle;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root has no parent, and inflation builds
    // no LayoutParams from its root-level layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the return value is the new root rather than parent, which
    // bind needs; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      // Attaching happens by hand afterwards, which needs a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order below, and only the first absent one is reported. findViewById
   * searches the whole subtree, so nesting depth does not matter. A class mismatch throws
   * ClassCastException on assignment.
   */
  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // Control leaves this block through the final return on success or a break on any miss, so the
    // lines after it handle only a missing view.
    missingId: {
      id = R.id.back_icon;
      AppCompatImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.btnEmptyState;
      AppCompatButton btnEmptyState = rootView.findViewById(id);
      if (btnEmptyState == null) {
        break missingId;
      }

      id = R.id.cv;
      MaterialCardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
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

      // Typed only as ImageView, unlike the AppCompatImageView ones. Any ImageView subclass in the
      // layout therefore passes.
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlEmptyState;
      RelativeLayout rlEmptyState = rootView.findViewById(id);
      if (rlEmptyState == null) {
        break missingId;
      }

      id = R.id.rvReport;
      RecyclerView rvReport = rootView.findViewById(id);
      if (rvReport == null) {
        break missingId;
      }

      // The SwipeRefreshLayout is bound like any other view; no refresh behaviour is set up in
      // this class.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = rootView.findViewById(id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // Even with all fifteen ids found, a root other than ConstraintLayout fails here with
      // ClassCastException.
      return new ActivityInboxBinding((ConstraintLayout) rootView, backIcon, btnEmptyState, cv,
          etSearch, glVerticalLeft, glVerticalRight, iv1, ivEmpty, progress, rl, rlEmptyState,
          rvReport, swipeContainer, tvTitle, tvTitleToolbar);
    }
    // If back_icon exists but btnEmptyState does not, id is left at R.id.btnEmptyState, so the
    // message ends in :id/btnEmptyState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
