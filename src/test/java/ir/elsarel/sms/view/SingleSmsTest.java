package ir.elsarel.sms.view;

import static ir.elsarel.sms.view.ScreenSteps.continueAsText;
import static ir.elsarel.sms.view.ScreenSteps.count;
import static ir.elsarel.sms.view.ScreenSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.List;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import ir.elsarel.sms.model.entity.Contact;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 10: send to typed numbers (SendSingleSmsActivity). */
@RunWith(RobolectricTestRunner.class)
public class SingleSmsTest {

    private Activity screen;

    @Before
    public void setUp() {
        AppHarness.reset();
        AppHarness.login("demo", "demo1234");
        screen = AppHarness.start(new Intent(AppHarness.application(), SendSingleSmsActivity.class));
    }

    private String add(String name, String number) {
        ((EditText) screen.findViewById(R.id.etcontactName)).setText(name);
        ((EditText) screen.findViewById(R.id.etcontactNumber)).setText(number);
        screen.findViewById(R.id.rlAddContact).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void typedNumbersGoToTextMessage() {
        screen.findViewById(R.id.btnContinue).performClick();
        assertEquals("لطفا مخاطب مورد نظر خود را انتخاب نمایید", ShadowToast.getTextOfLatestToast());
        assertEquals("لطفا شماره مخاطب را وارد نمایید", add("Ali", " "));
        assertEquals("شماره وارد شده معتبر نیست", add("Ali", "0912111222"));
        add("Ali", "09121112222");
        add("", "09352223333");
        add("Reza", "09363334444");
        assertEquals(3, count(screen, R.id.rvContacts));

        // Removing a number asks first.
        row(screen, R.id.rvContacts, 2).findViewById(R.id.llDelete).performClick();
        ScreenSteps.confirm();
        assertEquals(2, count(screen, R.id.rvContacts));

        Intent message = continueAsText(screen);
        assertEquals(7, message.getIntExtra("type", 0));
        assertEquals("2", message.getStringExtra("numbers_count"));
        assertEquals("\"09121112222\",\"09352223333\"", message.getStringExtra("to"));
        // A number without a name rules out the personalised send.
        assertFalse(message.getBooleanExtra("cansendptp", true));
    }

    @Test
    public void oneNumberIsSentTwiceButCountedOnce() {
        add("Ali", "09121112222");
        Intent message = continueAsText(screen);
        assertEquals("1", message.getStringExtra("numbers_count"));
        assertEquals("\"09121112222\",\"09121112222\"", message.getStringExtra("to"));
        List<Contact> list = message.getParcelableArrayListExtra("list");
        assertEquals(2, list.size());
    }
}
