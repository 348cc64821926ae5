/*
 * Binds the fragment_all_report layout: a ProgressBar, a RecyclerView, a SwipeRefreshLayout and an
 * empty-state block, under a RelativeLayout root. The empty-state block is not kept as a plain
 * view but passed to EmptyStateBinding.bind, so its children are checked too and exposed through a
 * nested binding. A missing required view stops bind with a NullPointerException before any
 * instance exists.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class FragmentAllReportBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ProgressBar progress;

  /**
   * A nested binding rather than a View, whose getRoot is the view with id rlEmptyState found
   * inside this layout.
   */
  public final EmptyStateBinding rlEmptyState;

  public final RecyclerView rvReport;

  public final SwipeRefreshLayout swipeContainer;

  private FragmentAllReportBinding(RelativeLayout rootView, ProgressBar progress,
      EmptyStateBinding rlEmptyState, RecyclerView rvReport, SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.progress = progress;
    this.rlEmptyState = rlEmptyState;
    this.rvReport = rvReport;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and when attachToParent is true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_all_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlEmptyState;
      View rlEmptyState = rootView.findViewById(id);
      if (rlEmptyState == null) {
        break missingId;
      }
      // Runs before rvReport is checked. A missing child of the empty-state view makes this nested
      // call throw with that child's id, so the error after this block never sees it.
      EmptyStateBinding binding_rlEmptyState = EmptyStateBinding.bind(rlEmptyState);

      id = R.id.rvReport;
      RecyclerView rvReport = rootView.findViewById(id);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Both this cast and the nested one require RelativeLayout views, and another type fails
      // with a ClassCastException.
      return new FragmentAllReportBinding((RelativeLayout) rootView, progress, binding_rlEmptyState,
          rvReport, swipeContainer);
    }
    // For example, "ir.elsarel.sms:id/swipe_container" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
