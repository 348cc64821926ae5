package ir.elsarel.sms.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 2: log in (credit check, then the parent check). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Activity login;

    @Before
    public void setUp() {
        AppHarness.reset();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private Intent submit(String user, String pass) {
        ((EditText) login.findViewById(R.id.etUserName)).setText(user);
        ((EditText) login.findViewById(R.id.etPass)).setText(pass);
        login.findViewById(R.id.btnLogin).performClick();
        AppHarness.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    private SharedPreferences prefs() {
        return AppHarness.application().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    @Test
    public void acceptedUserIsStoredAndGoesHome() {
        Intent next = submit("demo", "demo1234");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(login.isFinishing());
        assertTrue(prefs().getBoolean("logged-in", false));
        assertEquals("demo", prefs().getString("user_name", ""));
        assertEquals("demo1234", prefs().getString("pass", ""));
    }

    @Test
    public void userTheParentRefusesIsSentToSignup() {
        Intent next = submit("refused", "refused1234");
        assertEquals(SignupActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("show", false));
        assertFalse(prefs().getBoolean("logged-in", false));
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefusedWithAToast() {
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(login.getString(R.string.username_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.etUserName)).setText("demo");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(login.getString(R.string.password_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.etPass)).setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        AppHarness.waitFor(() -> "نام کاربری یا رمزعبور اشتباه است".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(prefs().getBoolean("logged-in", false));
    }
}
