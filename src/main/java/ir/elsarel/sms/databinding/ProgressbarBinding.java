/*
 * Wraps the progressbar layout, a RelativeLayout root holding one ProgressBar, as a ViewBinding.
 * Both inflate overloads end in bind, which finds the bar by ID and either returns a binding
 * holding the root and bar or throws an exception naming the missing ID.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class ProgressbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  private ProgressbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarLoadMore) {
    this.rootView = rootView;
    this.progressBarLoadMore = progressBarLoadMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout parameters from the parent
    // without attaching the view, so attaching happens at most once, in the next step.
    View root = inflater.inflate(R.layout.progressbar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.progressBarLoadMore;
      ProgressBar progressBarLoadMore = rootView.findViewById(id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new ProgressbarBinding((RelativeLayout) rootView, progressBarLoadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
