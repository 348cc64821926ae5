/*
 * Exercises ApiKeyActivity, which takes the phone-book access key. Each test logs in the demo
 * account and opens the screen with a "typ" extra that decides what happens once a key is
 * accepted. It then types a key and clicks continue. The outcome is read from the saved "api"
 * preference, the next started activity, the result code or the latest toast.
 */
package ir.elsarel.sms.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 18: entering the phone-book access key. */
@RunWith(RobolectricTestRunner.class)
public class ApiKeyTest {

    @Before
    public void setUp() {
        AppHarness.reset();
        AppHarness.login("demo", "demo1234");
    }

    /**
     * The "code" extra is added only when given, so the typ 1 and typ 3 screens open without it.
     */
    private static Activity open(int typ, String code) {
        Intent intent = new Intent(AppHarness.application(), ApiKeyActivity.class).putExtra("typ", typ);
        if (code != null) {
            intent.putExtra("code", code);
        }
        return AppHarness.start(intent);
    }

    private static void enter(Activity activity, String key) {
        ((EditText) activity.findViewById(R.id.etApiKey)).setText(key);
        activity.findViewById(R.id.btnContinue).performClick();
    }

    private static String api() {
        // The default "" means no key has been saved.
        return AppHarness.application().getSharedPreferences("user", 0).getString("api", "");
    }

    @Test
    public void validKeyIsSavedAndOpensSyncWithTheGroup() {
        Activity activity = open(0, "7");
        // The surrounding spaces are trimmed before the key is checked and saved, as the stored
        // value shows.
        enter(activity, " demo-access-key ");
        // The key is checked with the service asynchronously, and the screen finishes only after
        // acceptance, so finishing marks the end of the check.
        AppHarness.waitFor(activity::isFinishing);
        assertEquals("demo-access-key", api());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SyncActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("code"));
    }

    @Test
    public void keyAskedForByPhoneBookReturnsItsResult() {
        Activity activity = open(1, null);
        enter(activity, "demo-access-key");
        AppHarness.waitFor(activity::isFinishing);
        // With typ 1 the screen hands result code 1 back to its caller and starts nothing, yet it
        // still saves the key.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("demo-access-key", api());
    }

    @Test
    public void panelButtonOpensThePanelLoginOverHttps() {
        Activity activity = open(3, null);
        activity.findViewById(R.id.btnPannel).performClick();
        // The login address is built from the logged-in user's name and password.
        assertEquals("https://panel-host.example/demo/app/login.html?username=demo&password=demo1234",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void emptyOrWrongKeyIsRefused() {
        Activity activity = open(3, null);
        // A blank key is refused locally with an immediate toast. The wrong key needs the
        // service's answer, so that toast is waited for. Neither case saves a key or finishes the
        // screen.
        enter(activity, "  ");
        assertEquals("لطفا کلید دسترسی را وارد نمایید", ShadowToast.getTextOfLatestToast());
        enter(activity, "wrong-key");
        AppHarness.waitFor(() -> "کلید وارد شده معتبر نیست لطفا تصحیح نمایید".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", api());
        assertTrue(!activity.isFinishing());
    }
}
