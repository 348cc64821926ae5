package ir.elsarel.sms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ir.elsarel.sms.model.User;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubserver.SmsPanelServer;

/**
 * What the tests and the start share: the replacement web service, started once per JVM on a free
 * loopback port with the app's setting pointed at it, and ways to let the app's background replies
 * reach its main thread.
 */
public final class AppHarness {

    public static final SmsPanelServer SERVER = startServer();

    private AppHarness() {
    }

    private static SmsPanelServer startServer() {
        SmsPanelServer server = SmsPanelServer.start(0);
        System.setProperty("elsarel.server", server.url());
        return server;
    }

    /**
     * Called before each test: the replacement service goes back to its seed, and the app's
     * process-wide singleton, which still holds the previous test's application, is dropped as a
     * new process would drop it.
     */
    public static void reset() {
        SERVER.reset();
        try {
            Field instance = User.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds; replies arrive on RxJava's io threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + 15_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("the app did not reach the expected state in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in as the app does after the server accepted the user. */
    public static void login(String user, String pass) {
        User.getInstance().login(user, pass, "", "", false);
    }

    /** Starts the activity the intent names, as the system does for startActivity. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the given one started last. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return start(intent);
    }

    /** Lays the list out on a phone-sized screen and returns row i, or null while it is not there. */
    public static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }

    /** The text of a view in row i of the list, or "" while the row is not there. */
    public static String rowText(RecyclerView list, int i, int id) {
        View row = row(list, i);
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The texts (or, where empty, the hints) of the shown TextViews in the view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
