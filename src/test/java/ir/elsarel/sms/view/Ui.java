package ir.elsarel.sms.view;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.util.List;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the send-screen tests do as a user would: tap a shown text, pick in a list screen or sheet. */
final class Ui {

    private Ui() {
    }

    /** Taps the shown text (or the nearest clickable parent), laying the tree out so lists bind rows. */
    static void tap(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        View v = find(root, text);
        assertNotNull("no " + text + " in " + AppHarness.texts(root), v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the screen `from` started for a result, taps `row` once its list is loaded, hands the result back. */
    static void pick(Activity from, String row) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = AppHarness.start(request.intent);
        View root = picker.getWindow().getDecorView();
        AppHarness.waitFor(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
            return find(root, row) != null;
        });
        tap(root, row);
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The view of the bottom sheet the activity showed last. */
    static View sheet(AppCompatActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).getView();
    }

    /** Taps `text` in the sheet that tapping `opener` shows. */
    static void choose(AppCompatActivity activity, int opener, String text) {
        activity.findViewById(opener).performClick();
        tap(sheet(activity), text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheels of a date picker as a user does (the wheel reports its own change). */
    static void turn(View picker, int year, int month, int day) throws ReflectiveOperationException {
        int[] ids = {R.id.yearNumberPicker, R.id.monthNumberPicker, R.id.dayNumberPicker};
        int[] values = {year, month, day};
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = picker.findViewById(ids[i]);
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            ((NumberPicker.OnValueChangeListener) listener.get(wheel)).onValueChange(wheel, old, values[i]);
        }
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the composer the send screen opened, types a text and sends it, declining to keep it as a default. */
    static MessageActivity sendFrom(Activity sender) {
        Intent intent = shadowOf(sender).getNextStartedActivity();
        assertNotNull(intent);
        sender.getSharedPreferences("user", 0).edit().putBoolean("active", true).commit();
        MessageActivity message = (MessageActivity) AppHarness.start(intent);
        AppHarness.waitFor(() -> text(message, R.id.tvSimLine).startsWith("+98"));
        type(message, R.id.etMsgText, "Hello");
        message.findViewById(R.id.btnSend).performClick();
        dialog().findViewById(R.id.btnNegative).performClick();
        AppHarness.waitFor(() -> "پیام با موفقیت ارسال شد".equals(toast()));
        return message;
    }
}
