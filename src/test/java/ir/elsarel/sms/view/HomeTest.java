package ir.elsarel.sms.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: the home dashboard (balance, panel state, expiry, access-key banner, cards). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Activity main;
    private HomeFragment home;

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    private void open(String user, String pass, String key) {
        AppHarness.login(user, pass);
        User.getInstance().setApi(key);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (HomeFragment) ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        assertNotNull(home);
    }

    private SharedPreferences prefs() {
        return AppHarness.application().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    private int visibility(int id) {
        return main.findViewById(id).getVisibility();
    }

    private List<String> dialogTexts() {
        return AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void activeAccountWithKeySeesBalanceAndRenewal() {
        open("demo", "demo1234", "demo-access-key");
        TextView credit = main.findViewById(R.id.tvCredit);
        AppHarness.waitFor(() -> credit.getText().toString().equals("اعتبار شما : 1,000,000 ریال"));
        AppHarness.waitFor(() -> prefs().getBoolean("active", false));
        AppHarness.waitFor(() -> visibility(R.id.btnTamdid) == View.VISIBLE);
        assertEquals("خرید شارژ", ((TextView) main.findViewById(R.id.buyCredit)).getText().toString());
        assertFalse(prefs().getBoolean("credit", true));
        assertEquals(View.GONE, visibility(R.id.rlkey));
        assertEquals(View.GONE, visibility(R.id.btnRegister));

        main.findViewById(R.id.btnTamdid).performClick();
        Intent renew = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, renew.getAction());
        assertTrue(renew.getDataString().endsWith("login.html?username=demo&password=demo1234"));

        // first visit: inbox check armed for 22:00
        assertEquals("22", prefs().getString("hrec", ""));
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(Receiver2.class.getName(),
                shadowOf(alarm.getOperation()).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void keyFarFromExpiryHidesRenewal() {
        open("review", "review1234", "review-access-key");
        AppHarness.waitFor(() -> home.profileViewModel.getExpireLiveData().getValue() != null);
        assertEquals(View.GONE, visibility(R.id.btnTamdid));
    }

    @Test
    public void withoutKeyTheBannerLeadsToKeyEntry() {
        open("demo", "demo1234", "");
        TextView credit = main.findViewById(R.id.tvCredit);
        AppHarness.waitFor(() -> credit.getText().toString().contains("1,000,000"));
        assertEquals(View.VISIBLE, visibility(R.id.rlkey));
        assertEquals(View.GONE, visibility(R.id.btnTamdid));
        main.findViewById(R.id.btnKey).performClick();
        Intent key = shadowOf(main).getNextStartedActivity();
        assertEquals(ApiKeyActivity.class.getName(), key.getComponent().getClassName());
        assertEquals(3, key.getIntExtra("typ", 0));

        // a key stored meanwhile hides the banner when home shows again
        User.getInstance().setApi("demo-access-key");
        home.onPause();
        home.onResume();
        assertEquals(View.GONE, visibility(R.id.rlkey));
    }

    @Test
    public void panelWithoutVoiceLineIsNotActive() {
        open("inactive", "inactive1234", "");
        AppHarness.waitFor(() -> visibility(R.id.btnRegister) == View.VISIBLE);
        assertTrue(dialogTexts().contains(main.getString(R.string.active_pannel)));
        assertFalse(prefs().getBoolean("active", true));
    }

    @Test
    public void zeroCreditOffersToBuyAPanel() {
        open("empty", "empty1234", "");
        TextView buy = main.findViewById(R.id.buyCredit);
        AppHarness.waitFor(() -> buy.getText().toString().equals("خرید پنل"));
        assertTrue(prefs().getBoolean("credit", false));
        assertTrue(dialogTexts().contains("اعتبار پنل شما صفر است. برای ارسال پیامک ابتدا پنل پیامکی خریداری نمایید."));
        buy.performClick();
        assertEquals("https://panel.example/register-app/", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void eachCardOpensItsScreen() {
        open("demo", "demo1234", "");
        Map<Integer, Class<?>> cards = new LinkedHashMap<>();
        cards.put(R.id.mcMassSms, SendSmsActivity.class);
        cards.put(R.id.mcJobSms, SendJobSmsActivity.class);
        cards.put(R.id.mcPostalSms, SendPostalCodeActivity.class);
        cards.put(R.id.mcContactSms, SendToContactActivity.class);
        cards.put(R.id.mcPhoneBookSms, PhoneBookActivity.class);
        cards.put(R.id.mcExcelSms, SelectExcelActivity.class);
        cards.put(R.id.mcNumberSms, SendSingleSmsActivity.class);
        cards.put(R.id.mcRec, InboxActivity.class);
        cards.put(R.id.mcDef, DefaultSmsActivity.class);
        cards.put(R.id.mcReport, ReportActivity.class);
        cards.put(R.id.mcMonasebat, SupportActivity.class);
        cards.put(R.id.mcGroup, GroupActivity.class);
        for (Map.Entry<Integer, Class<?>> card : cards.entrySet()) {
            main.findViewById(card.getKey()).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(card.getValue().getName(), intent.getComponent().getClassName());
            assertNotNull(intent.resolveActivity(main.getPackageManager()));
        }

        // with a saved area the area card goes straight to the message screen
        City city = new City();
        city.setCityid("1");
        city.setOstan("تهران");
        city.setShahr("تهران");
        city.setNumbertype("credit");
        city.setFromrow("1");
        city.setCountsend("500");
        city.setNumcount("52000");
        new DatabaseHelper(main).addCity(city);
        main.findViewById(R.id.mcMassSms).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals("تهران", intent.getStringExtra("shahr"));
    }
}
