/*
 * Sends a voice message from SendVoiceActivity, which is opened with a recipient count and a
 * quoted, comma-separated list of numbers. One test must first supply a link, then expects the
 * success toast and MainActivity. The other lacks credit and expects a buy-credit dialog whose
 * positive button opens the panel login address. It then sets the "credit" preference, so a new
 * screen shows that dialog as soon as it opens.
 */
package ir.elsarel.sms.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 12: send a voice message from SendVoiceActivity. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    private static SendVoiceActivity open(String to) {
        Intent intent = new Intent(AppHarness.application(), SendVoiceActivity.class)
                .putExtra("numbers_count", "2").putExtra("to", to);
        return Robolectric.buildActivity(SendVoiceActivity.class, intent).setup().get();
    }

    @Test
    public void sendsTheLinkedFile() {
        AppHarness.login("demo", "demo1234");
        SendVoiceActivity a = open("\"09121111111\",\"09352222222\"");
        assertEquals("2 شماره انتخاب شده", Ui.text(a, R.id.numberUserTv));
        a.findViewById(R.id.btnSend).performClick();
        // Without a link, the send is refused with a toast.
        assertEquals("لطفا لینک فایل صوتی مورد نظر را وارد کنید", Ui.toast());
        Ui.type(a, R.id.etLink, "https://files.example/hello.wav");
        a.findViewById(R.id.btnSend).performClick();
        AppHarness.waitFor(() -> "پیام با موفقیت ارسال شد".equals(Ui.toast()));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusalAndZeroCreditGate() {
        AppHarness.login("low", "low1234"); // 200 rials; a voice recipient costs 300
        SendVoiceActivity a = open("\"09121111111\"");
        Ui.type(a, R.id.etLink, "https://files.example/hello.wav");
        a.findViewById(R.id.btnSend).performClick();
        AppHarness.waitFor(() -> Ui.dialogShows(a.getString(R.string.credit_enough)));
        assertTrue(Ui.dialogShows("خرید شارژ"));
        Ui.dialog().findViewById(R.id.btnPositive).performClick();
        // The expected address carries the logged-in username and password as query parameters.
        assertEquals("https://sms-panel.example/demo/app/login.html?username=low&password=low1234",
                shadowOf(a).getNextStartedActivity().getDataString());

        AppHarness.application().getSharedPreferences("user", 0).edit().putBoolean("credit", true).commit();
        SendVoiceActivity gated = open("\"09121111111\"");
        // No send is tried here: with the flag set, the dialog is already up when the screen
        // opens, and its positive button finishes the screen.
        Ui.dialog().findViewById(R.id.btnPositive).performClick(); // buy panel
        assertTrue(gated.isFinishing());
    }
}
