/*
 * Gives typed access to the activity_send_voice layout: two buttons, a link input, a card, a
 * progress bar, several text views, two guidelines and the toolbar, twelve fields in all.
 * Construction always goes through bind, which either inflate overload calls after creating and
 * optionally attaching the tree. bind looks up each id in order and throws naming the first one
 * missing. The toolbar is wrapped in its own ToolbarBinding, while every other field holds the
 * view directly.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;

/**
 * The private constructor means a caller can only obtain this through bind, with every field
 * already verified present.
 */
public final class ActivitySendVoiceBinding implements ViewBinding {
    /**
     * Returned by getRoot; it holds the same object bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnConvert;

    @NonNull
    public final AppCompatButton btnSend;

    @NonNull
    public final EditText etLink;

    @NonNull
    public final Guideline glVerticalLeft;

    @NonNull
    public final Guideline glVerticalRight;

    @NonNull
    public final MaterialCardView mc;

    @NonNull
    public final TextView numberUserTv;

    @NonNull
    public final ProgressBar progress;

    /**
     * Nested binding created from the view under R.id.toolbar, reached through this field instead
     * of the raw View.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv4;

    /**
     * Stores references in parameter order; the final call in bind must keep this order, since the
     * buttons and the text views share types.
     */
    private ActivitySendVoiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnConvert, @NonNull AppCompatButton btnSend,
            @NonNull EditText etLink, @NonNull Guideline glVerticalLeft,
            @NonNull Guideline glVerticalRight, @NonNull MaterialCardView mc,
            @NonNull TextView numberUserTv, @NonNull ProgressBar progress,
            @NonNull ToolbarBinding toolbar, @NonNull TextView tv1, @NonNull TextView tv2,
            @NonNull TextView tv4) {
        this.rootView = rootView;
        this.btnConvert = btnConvert;
        this.btnSend = btnSend;
        this.etLink = etLink;
        this.glVerticalLeft = glVerticalLeft;
        this.glVerticalRight = glVerticalRight;
        this.mc = mc;
        this.numberUserTv = numberUserTv;
        this.progress = progress;
        this.toolbar = toolbar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv4 = tv4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySendVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment; the caller then places getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySendVoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater, because LayoutInflater.inflate returns
        // the parent when attaching, and bind needs the layout root.
        View root = inflater.inflate(R.layout.activity_send_voice, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySendVoiceBinding bind(@NonNull View rootView) {
        // Declared before the label so that after a break it still names the failed lookup.
        int id;
        // A null result breaks to the throw below; for example, with btnSend absent, the lookup of
        // btnConvert succeeds, the second breaks, and id remains R.id.btnSend.
        missingId: {
            id = R.id.btnConvert;
            AppCompatButton btnConvert = rootView.findViewById(id);
            if (btnConvert == null) {
                break missingId;
            }

            id = R.id.btnSend;
            AppCompatButton btnSend = rootView.findViewById(id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.etLink;
            EditText etLink = rootView.findViewById(id);
            if (etLink == null) {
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

            id = R.id.mc;
            MaterialCardView mc = rootView.findViewById(id);
            if (mc == null) {
                break missingId;
            }

            id = R.id.numberUserTv;
            TextView numberUserTv = rootView.findViewById(id);
            if (numberUserTv == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Checked for null as a plain View first, so a missing toolbar is reported by id
            // before ToolbarBinding.bind is called.
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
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

            id = R.id.tv4;
            TextView tv4 = rootView.findViewById(id);
            if (tv4 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws after all twelve lookups
            // have succeeded.
            return new ActivitySendVoiceBinding((ConstraintLayout) rootView, btnConvert, btnSend,
                    etLink, glVerticalLeft, glVerticalRight, mc, numberUserTv, progress,
                    binding_toolbar, tv1, tv2, tv4);
        }
        // Turns the failed id into its full resource name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
