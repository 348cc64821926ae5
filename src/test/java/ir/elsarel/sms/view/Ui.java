/*
 * Helpers for tests that act as a user on Robolectric screens. They find and tap a view by its
 * shown text, answer a picker started for a result, drive bottom sheets, date wheels and dialogs,
 * and send a message from a composer. Text lookups first lay the tree out at a fixed 1080 by 1920
 * size, so list rows exist before find walks the views. Each helper reads the latest toast, dialog
 * or started activity Robolectric recorded, so it must be called after the action it checks.
 */
package ir.elsarel.sms.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import java.util.ArrayList;
import java.util.List;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the send-screen tests do as a user: tap a shown text, pick in a list screen or a sheet. */
final class Ui {

    private Ui() {
    }

    /**
     * RecyclerView creates and binds row views only during layout. Without this step, a row's text
     * would not be in the tree for find.
     */
    static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /**
     * Searches depth-first, a parent before its children, and the first match wins. The text must
     * match exactly, and null means no view shows it.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the shown text, or its nearest clickable parent. */
    static void tap(View root, String text) {
        View v = find(layout(root), text);
        assertNotNull("no " + text + " in " + AppHarness.texts(root), v);
        // Climbs parents until one has a click listener, so tapping a row's label clicks the row
        // itself.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Opens the screen `from` started for a result, taps `row` once listed, hands the result back. */
    static void pick(Activity from, String row) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = AppHarness.start(request.intent);
        View root = picker.getWindow().getDecorView();
        AppHarness.waitFor(() -> find(layout(root), row) != null);
        tap(root, row);
        // Hands the picker's result code and result intent back to from, matched to the request
        // intent, as if the picker had finished.
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The view of the bottom sheet shown last. */
    static View sheet(AppCompatActivity activity) {
        // Idling first lets a pending fragment transaction commit, so a sheet that was just opened
        // is in the list. The last fragment is taken to be the sheet.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).getView();
    }

    /** Turns the screen while the sheet that opener shows is up: the system restores the sheet, which closes. */
    static void turnWithSheet(ActivityController<? extends AppCompatActivity> screen, int opener) {
        screen.get().findViewById(opener).performClick();
        sheet(screen.get());
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the fragment manager must hold no fragment, which shows the restored
        // sheet closed.
        assertTrue(screen.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    static void choose(AppCompatActivity activity, int opener, String text) {
        activity.findViewById(opener).performClick();
        tap(sheet(activity), text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns a date picker's wheels; each wheel reports its change as a user's turn does. */
    static void turn(View picker, int... values) throws ReflectiveOperationException {
        int[] ids = {R.id.yearNumberPicker, R.id.monthNumberPicker, R.id.dayNumberPicker};
        // NumberPicker.setValue does not call the change listener. So the private listener field
        // is read by reflection and called with the old and new value. values must hold year,
        // month and day in that order.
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

    static boolean dialogShows(String text) {
        Dialog d = dialog();
        return d != null && d.isShowing() && AppHarness.texts(d.getWindow().getDecorView()).contains(text);
    }

    static List<Object> extras(Intent intent, String... keys) {
        List<Object> out = new ArrayList<>();
        for (String key : keys) {
            // A key missing from the extras gives a null entry, so the list keeps the order of the
            // keys.
            out.add(intent.getExtras().get(key));
        }
        return out;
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

    /** Starts the composer the send screen opened, sends a text and declines keeping it as a default. */
    static MessageActivity sendFrom(Activity sender) {
        // Sets the "active" flag in the "user" preferences before the composer is taken.
        sender.getSharedPreferences("user", 0).edit().putBoolean("active", true).commit();
        MessageActivity message = (MessageActivity) AppHarness.next(sender);
        // Waits until the SIM line shows a +98 number before typing the text.
        AppHarness.waitFor(() -> text(message, R.id.tvSimLine).startsWith("+98"));
        type(message, R.id.etMsgText, "Hello");
        message.findViewById(R.id.btnSend).performClick();
        dialog().findViewById(R.id.btnNegative).performClick();
        AppHarness.waitFor(() -> "پیام با موفقیت ارسال شد".equals(toast()));
        return message;
    }
}
