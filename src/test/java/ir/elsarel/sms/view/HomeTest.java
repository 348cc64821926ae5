/*
 * Robolectric tests cover the main screen's home dashboard and its back-press handling. open logs
 * in, sets the access key on the User singleton, builds MainActivity and fetches the HomeFragment
 * hosted in the navigation container. It has to run before the other helpers, because they read
 * main. Different accounts lead to different dashboard states, such as balance, active panel,
 * expiry and zero credit. The assertions read the "user" shared preferences the dashboard writes,
 * its views, the intents it starts and the dialogs it raises, and waitFor covers the loads that
 * finish after setup returns.
 */
package ir.elsarel.sms.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.List;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.helper.Receiver2;
import ir.elsarel.sms.model.User;
import ir.elsarel.sms.model.entity.City;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 4, the home dashboard, and job 29, back and exit on the main screen with the rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Both are set by open and stay null until a test calls it.
     */
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    private void open(String user, String pass, String key) {
        AppHarness.login(user, pass);
        // The key is set after login but before the activity is built, so the first load already
        // sees the key or its absence.
        User.getInstance().setApi(key);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
    }

    private static SharedPreferences prefs() {
        return AppHarness.application().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    private int shown(int id) {
        return main.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Collects every text in the latest dialog's view tree, so a dialog can be recognised by what
     * it says.
     */
    private static List<String> dialogTexts() {
        return AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void activeAccountWithKeySeesBalanceAndRenewal() {
        open("demo", "demo1234", "demo-access-key");
        // The balance arrives after setup and is shown with grouping commas, so the test waits for
        // the exact formatted string.
        AppHarness.waitFor(() -> text(R.id.tvCredit).equals("اعتبار شما : 1,000,000 ریال"));
        AppHarness.waitFor(() -> prefs().getBoolean("active", false));
        AppHarness.waitFor(() -> shown(R.id.btnTamdid) == View.VISIBLE);
        assertEquals("خرید شارژ", text(R.id.buyCredit));
        // With a nonzero balance the credit flag is stored as false, whereas the zero-credit case
        // stores true.
        assertFalse(prefs().getBoolean("credit", true));
        // Having a key hides the key-entry banner.
        assertEquals(View.GONE, shown(R.id.rlkey));
        main.findViewById(R.id.btnTamdid).performClick();
        // Renewal opens the panel login page with the username and password carried in the query.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("login.html?username=demo&password=demo1234"));

        // first visit arms the inbox check for 22:00
        assertEquals("22", prefs().getString("hrec", ""));
        // The alarm's pending intent is unwrapped to check that it targets Receiver2.
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        assertEquals(Receiver2.class.getName(), shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation)
                .getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void buyChargeOpensThePanelLoginWithTheLoginEncoded() {
        // The password holds characters that would break a query string: & becomes %26, a space
        // %20 and # %23, so "pa&ss #1" stays one password value.
        open("demo", "pa&ss #1", "");
        main.findViewById(R.id.buyCredit).performClick();
        assertEquals("https://panel.example/demo/app/login.html?username=demo&password=pa%26ss%20%231",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void keyFarFromExpiryHidesRenewal() {
        open("review", "review1234", "review-access-key");
        // Waiting until the expiry has loaded ensures the hidden button reflects that expiry and
        // not the screen's initial state.
        AppHarness.waitFor(() -> home.profileViewModel.getExpireLiveData().getValue() != null);
        assertEquals(View.GONE, shown(R.id.btnTamdid));
    }

    @Test
    public void withoutKeyTheBannerLeadsToKeyEntry() {
        // With an empty key the banner shows, and its button opens ApiKeyActivity with typ set to
        // 3.
        open("demo", "demo1234", "");
        AppHarness.waitFor(() -> text(R.id.tvCredit).contains("1,000,000"));
        assertEquals(View.VISIBLE, shown(R.id.rlkey));
        main.findViewById(R.id.btnKey).performClick();
        Intent key = shadowOf(main).getNextStartedActivity();
        assertEquals(ApiKeyActivity.class.getName(), key.getComponent().getClassName());
        assertEquals(3, key.getIntExtra("typ", 0));
    }

    @Test
    public void panelWithoutVoiceLineIsNotActive() {
        open("inactive", "inactive1234", "");
        // A panel that is not active shows a register button and a dialog with the active_pannel
        // text, and stores active as false.
        AppHarness.waitFor(() -> shown(R.id.btnRegister) == View.VISIBLE);
        assertTrue(dialogTexts().contains(main.getString(R.string.active_pannel)));
        assertFalse(prefs().getBoolean("active", true));
    }

    @Test
    public void zeroCreditOffersToBuyAPanel() {
        open("empty", "empty1234", "");
        // With zero credit the buy button's label changes, the credit flag is stored as true, a
        // dialog offers the purchase, and the button opens the registration page.
        AppHarness.waitFor(() -> text(R.id.buyCredit).equals("خرید پنل"));
        assertTrue(prefs().getBoolean("credit", false));
        assertTrue(dialogTexts().contains("خرید پنل"));
        main.findViewById(R.id.buyCredit).performClick();
        assertEquals("https://panel.example/register-app/", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void eachCardOpensItsScreen() {
        open("demo", "demo1234", "");
        // Pairs each card's view id with the activity it should open; the started intent is
        // resolved through the package manager, so the check holds for explicit and implicit
        // intents alike.
        Object[][] cards = {
                {R.id.mcMassSms, SendSmsActivity.class}, {R.id.mcJobSms, SendJobSmsActivity.class},
                {R.id.mcPostalSms, SendPostalCodeActivity.class}, {R.id.mcContactSms, SendToContactActivity.class},
                {R.id.mcPhoneBookSms, PhoneBookActivity.class}, {R.id.mcExcelSms, SelectExcelActivity.class},
                {R.id.mcNumberSms, SendSingleSmsActivity.class}, {R.id.mcRec, InboxActivity.class},
                {R.id.mcDef, DefaultSmsActivity.class}, {R.id.mcReport, ReportActivity.class},
                {R.id.mcMonasebat, SupportActivity.class}, {R.id.mcGroup, GroupActivity.class},
        };
        for (Object[] card : cards) {
            main.findViewById((Integer) card[0]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) card[1]).getName(), intent.resolveActivity(main.getPackageManager()).getClassName());
        }
        // with a saved area the area card goes straight to the message screen
        City city = new City();
        // Once a city is saved, the mass-message card starts MessageActivity directly, with type 1
        // and the city under "shahr".
        city.setShahr("تهران");
        new DatabaseHelper(main).addCity(city);
        main.findViewById(R.id.mcMassSms).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals("تهران", intent.getStringExtra("shahr"));
    }

    @Test
    public void backGoesHomeThenAsksForARatingThenNeedsTwoPresses() {
        open("demo", "demo1234", "");
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationMain);
        nav.setSelectedItemId(R.id.item3);
        // Idling the main looper lets the tab switch settle before back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back from another tab returns to item0 and the home fragment without leaving the
        // activity.
        assertEquals(R.id.item0, nav.getSelectedItemId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container) instanceof HomeFragment);

        // the first press on home asks for a rating, once per screen
        main.onBackPressed();
        assertTrue(dialogTexts().contains("ثبت نظر"));
        // The positive button opens a store page whose address contains the app's package name.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("ir.elsarel.sms"));

        // more than 2 s later a press only warns; a second one within 2 s leaves
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertEquals(main.getString(R.string.back), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
