/*
 * Binds the four views of the splash layout to final fields. Callers inflate activity_splash
 * through inflate or bind an existing tree. bind checks each id in turn and throws a
 * NullPointerException naming the first absent one before any holder exists.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnRetry;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearLayoutCompat llnet;
    @NonNull
    public final TextView title;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatButton btnRetry,
                                  @NonNull AppCompatImageView icon,
                                  @NonNull LinearLayoutCompat llnet,
                                  @NonNull TextView title) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.icon = icon;
        this.llnet = llnet;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        // With attachToParent false the root comes back unattached; with true, parent must be
        // non-null for addView to succeed.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        int id;

        // btnRetry is checked first; if it is absent the remaining three lookups never run.
        id = R.id.btnRetry;
        AppCompatButton btnRetry = view.findViewById(id);
        if (btnRetry == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.icon;
        AppCompatImageView icon = view.findViewById(id);
        if (icon == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.llnet;
        LinearLayoutCompat llnet = view.findViewById(id);
        if (llnet == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.title;
        TextView title = view.findViewById(id);
        if (title == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        // The root must itself be a ConstraintLayout; a tree holding all four ids under some other
        // root class passes every check and then throws ClassCastException here.
        return new ActivitySplashBinding(
                (ConstraintLayout) view,
                btnRetry,
                icon,
                llnet,
                title
        );
    }
}
