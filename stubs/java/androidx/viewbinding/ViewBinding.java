package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding (no registry here serves it): the interface every class in
 * databinding/ implements.
 */
public interface ViewBinding {
    View getRoot();
}
