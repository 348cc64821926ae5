/*
 * Wraps the activity_web layout, whose RelativeLayout root is paired with a WebView looked up by
 * id. The inflate overloads inflate the layout and delegate to bind, and bind throws if the
 * WebView is absent.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView, because bind assigns both from the one cast root.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final WebView webView;

    private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relativeLayout,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.relativeLayout = relativeLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, when given, only shapes the layout params, because attachToRoot is false;
        // attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself serves as relativeLayout, so no lookup is needed; a root of another
            // type throws ClassCastException here, before the WebView check runs.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityWebBinding((RelativeLayout) rootView, relativeLayout, webView);
        }
        // Reached only when webView is missing, with id still set to its id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
