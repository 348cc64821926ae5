/*
 * Checks where the splash screen sends the user in three cases, each starting from
 * AppHarness.reset so no login or setting carries over. Every test builds SplashActivity, moves
 * the main looper's clock forward three seconds so any delayed routing the splash posted can run,
 * and then asserts on what AppHarness.next gives for the splash.
 */
package ir.elsarel.sms.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 1: start-up and routing from the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    @Test
    public void freshInstallGoesToLogin() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class, AppHarness.next(splash).getClass());
    }

    @Test
    public void loggedInUserGoesHomeAndSeesBalance() {
        AppHarness.login("demo", "demo1234");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity main = AppHarness.next(splash);
        assertEquals(MainActivity.class, main.getClass());
        TextView credit = main.findViewById(R.id.tvCredit);
        // waitFor lets the check pass once a later update sets the text, so it does not have to be
        // there when the screen is created.
        AppHarness.waitFor(() -> credit.getText().toString().contains("1,000,000"));
    }

    @Test
    public void offlineShowsRetryPanelUntilOnline() {
        ConnectivityManager cm = (ConnectivityManager) AppHarness.application().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Network type 0 is ConnectivityManager.TYPE_MOBILE and 1 is TYPE_WIFI. The mobile entry
        // is kept here so it can be put back later.
        NetworkInfo mobile = cm.getNetworkInfo(0);
        // With both entries cleared, the device looks offline to the splash.
        shadowOf(cm).setNetworkInfo(0, null);
        shadowOf(cm).setNetworkInfo(1, null);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.llnet).getVisibility());
        assertEquals("اتصال شما به اینترنت برقرار نیست!", ShadowToast.getTextOfLatestToast());
        // While offline, the splash starts no other activity. It only shows the retry panel and
        // the toast.
        assertTrue(shadowOf(splash).getNextStartedActivity() == null);

        // Restoring only the mobile network is enough for the retry to route to login.
        shadowOf(cm).setNetworkInfo(0, mobile);
        splash.findViewById(R.id.btnRetry).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class, AppHarness.next(splash).getClass());
    }
}
