/*
 * Collects typed references to the views of the activity_phone_book layout. inflate builds that
 * tree and passes its root to bind, which looks up nine ids in a fixed order and throws a
 * NullPointerException naming the first one missing. Two of the ids, rlEmptyState and toolbar, are
 * wrapped in their own EmptyStateBinding and ToolbarBinding, so their inner views are reached
 * through those objects. The rest are stored as views in final fields.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class ActivityPhoneBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glVerticalLeft;

  @NonNull
  public final Guideline glVerticalRight;

  @NonNull
  public final AppCompatImageView ivadd;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlAddBook;

  /**
   * Holds the binding that EmptyStateBinding.bind built from the view with id rlEmptyState, not
   * that view itself.
   */
  @NonNull
  public final EmptyStateBinding rlEmptyState;

  @NonNull
  public final RecyclerView rvPhoneBook;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tv;

  /**
   * Private; instances only come from bind, which has already checked that every argument was
   * found.
   */
  private ActivityPhoneBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glVerticalLeft, @NonNull Guideline glVerticalRight,
      @NonNull AppCompatImageView ivadd, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlAddBook, @NonNull EmptyStateBinding rlEmptyState,
      @NonNull RecyclerView rvPhoneBook, @NonNull ToolbarBinding toolbar, @NonNull TextView tv) {
    this.rootView = rootView;
    this.glVerticalLeft = glVerticalLeft;
    this.glVerticalRight = glVerticalRight;
    this.ivadd = ivadd;
    this.progress = progress;
    this.rlAddBook = rlAddBook;
    this.rlEmptyState = rlEmptyState;
    this.rvPhoneBook = rvPhoneBook;
    this.toolbar = toolbar;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; parent is used
    // only for layout params here.
    View root = inflater.inflate(R.layout.activity_phone_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBookBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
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

      id = R.id.ivadd;
      AppCompatImageView ivadd = rootView.findViewById(id);
      if (ivadd == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlAddBook;
      RelativeLayout rlAddBook = rootView.findViewById(id);
      if (rlAddBook == null) {
        break missingId;
      }

      id = R.id.rlEmptyState;
      // Fetched as a plain View and then handed to EmptyStateBinding.bind, which supplies the
      // typed wrapper stored in rlEmptyState.
      View rlEmptyState = rootView.findViewById(id);
      if (rlEmptyState == null) {
        break missingId;
      }
      EmptyStateBinding binding_rlEmptyState = EmptyStateBinding.bind(rlEmptyState);

      id = R.id.rvPhoneBook;
      RecyclerView rvPhoneBook = rootView.findViewById(id);
      if (rvPhoneBook == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Last in the sequence, so it is reported only when all eight ids before it were found.
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even though every id was present.
      return new ActivityPhoneBookBinding((ConstraintLayout) rootView, glVerticalLeft,
          glVerticalRight, ivadd, progress, rlAddBook, binding_rlEmptyState, rvPhoneBook,
          binding_toolbar, tv);
    }
    // For example, a missing rvPhoneBook is reported with its resource name ending in
    // id/rvPhoneBook instead of its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
