package ir.elsarel.sms.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 29: back and exit on the main screen, and the rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainBackTest {

    private MainActivity main;

    @Before
    public void setUp() {
        AppHarness.reset();
        AppHarness.login("demo", "demo1234");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void backGoesHomeThenAsksForARatingThenNeedsTwoPresses() {
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationMain);
        nav.setSelectedItemId(R.id.item3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container) instanceof ProfileFragment);

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.item0, nav.getSelectedItemId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container) instanceof HomeFragment);
        assertFalse(main.isFinishing());

        // first press on home: the rate prompt, once per screen
        main.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotNull(rate);
        assertTrue(AppHarness.texts(rate.getWindow().getDecorView()).contains("ثبت نظر"));
        assertNull(ShadowToast.getTextOfLatestToast());
        rate.findViewById(R.id.btnPositive).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertTrue(store.getDataString().endsWith("details?id=ir.elsarel.sms") || store.getDataString().endsWith("/app/ir.elsarel.sms"));
        assertFalse(rate.isShowing());

        // more than 2 s later a press only warns
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertEquals(main.getString(R.string.back), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // a second press within 2 s leaves
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
