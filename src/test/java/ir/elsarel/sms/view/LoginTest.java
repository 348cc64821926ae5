/*
 * Robolectric tests cover login, sign-up with its field checks, and the privacy-policy screen.
 * setUp builds a fresh LoginActivity after resetting the harness. logIn types the credentials,
 * clicks, and waits for the next started activity without consuming it, so a test can still open
 * it with AppHarness.next. Login state is read from the "user" shared preferences, and the account
 * used decides whether the flow ends at home, at sign-up or in a refusal.
 */
package ir.elsarel.sms.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 and 3: log in (credit check, parent check), sign up, and the privacy-policy screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Activity login;

    @Before
    public void setUp() {
        AppHarness.reset();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Peeking leaves the intent queued for AppHarness.next; the wait covers a login check that
     * completes after the click returns.
     */
    private Intent logIn(String user, String pass) {
        type(login, R.id.etUserName, user);
        type(login, R.id.etPass, pass);
        login.findViewById(R.id.btnLogin).performClick();
        AppHarness.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).peekNextStartedActivity();
    }

    /**
     * The fields fill username, mobile, national code and address in that order; fewer than four
     * fields throws ArrayIndexOutOfBoundsException.
     */
    private static void register(Activity signup, boolean rules, String... fields) {
        int[] ids = {R.id.etUserName, R.id.etMobile, R.id.etNationalCode, R.id.etAddress};
        for (int i = 0; i < ids.length; i++) {
            type(signup, ids[i], fields[i]);
        }
        ((CheckBox) signup.findViewById(R.id.login_check_rule)).setChecked(rules);
        signup.findViewById(R.id.btnRegister).performClick();
    }

    private static SharedPreferences prefs() {
        return AppHarness.application().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    private static Activity signup() {
        return Robolectric.buildActivity(SignupActivity.class).setup().get();
    }

    @Test
    public void acceptedUserIsStoredAndGoesHome() {
        Intent next = logIn("demo", "demo1234");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Home is started with CLEAR_TOP, and the logged-in flag and username are stored.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(prefs().getBoolean("logged-in", false));
        assertEquals("demo", prefs().getString("user_name", ""));
    }

    @Test
    public void userTheParentRefusesSignsUpAndIsLoggedIn() {
        // An account the parent refuses is sent to sign-up with "show" set and is not logged in,
        // and the sign-up screen opens with a dialog.
        Intent next = logIn("refused", "refused1234");
        assertEquals(SignupActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("show", false));
        assertFalse(prefs().getBoolean("logged-in", false));
        Activity signup = AppHarness.next(login);
        assertTrue(AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("حساب کاربری یافت نشد"));

        // Registering logs the user in, sets "issignup" and stores "app" plus the mobile as the
        // username, so 09129998877 becomes app09129998877.
        register(signup, true, "Ali", "09129998877", "1234567890", "Tehran");
        AppHarness.waitFor(() -> shadowOf(signup).peekNextStartedActivity() != null);
        assertTrue(prefs().getBoolean("logged-in", false));
        assertTrue(prefs().getBoolean("issignup", false));
        assertEquals("app09129998877", prefs().getString("user_name", ""));
        // the stored credentials are the ones the service registered: home shows the new panel's credit
        Activity main = AppHarness.next(signup);
        TextView credit = main.findViewById(R.id.tvCredit);
        AppHarness.waitFor(() -> credit.getText().toString().contains("10,000"));
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        // Empty fields are refused by toast, username before password; the wrong-password toast
        // comes only after the check completes, hence the wait.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(login.getString(R.string.username_empty), ShadowToast.getTextOfLatestToast());
        type(login, R.id.etUserName, "demo");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(login.getString(R.string.password_empty), ShadowToast.getTextOfLatestToast());
        type(login, R.id.etPass, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        AppHarness.waitFor(() -> "نام کاربری یا رمزعبور اشتباه است".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signupChecksEachFieldInTurn() {
        Activity signup = signup();
        // Each form fixes the previous error and exposes the next one: "9123456789" has ten digits
        // and is an invalid mobile, "123456789" has nine digits and is an invalid national code,
        // and the full form with rules unchecked hits the last message.
        String[][] forms = {{"", "", "", ""}, {"Ali", "", "", ""}, {"Ali", "9123456789", "", ""},
                {"Ali", "09123456789", "", ""}, {"Ali", "09123456789", "123456789", ""},
                {"Ali", "09123456789", "1234567890", ""}, {"Ali", "09123456789", "1234567890", "Tehran"}};
        int[] messages = {R.string.name_empty, R.string.mobile_empty, R.string.invalid_mobile, R.string.nationalcode_empty,
                R.string.invalid_nationalcode, R.string.address_empty, R.string.unchecked_roll};
        for (int i = 0; i < forms.length; i++) {
            register(signup, false, forms[i]);
            assertEquals(signup.getString(messages[i]), ShadowToast.getTextOfLatestToast());
        }
        // None of the seven attempts started another activity.
        assertNull(shadowOf(signup).getNextStartedActivity());
    }

    @Test
    public void signupRefusalsAreExplainedAndDoNotLogIn() {
        Activity signup = signup();
        // Each refusal is shown by its own toast, and afterwards nothing has been started and
        // logged-in is still false.
        register(signup, true, "Ali", "09120000001", "1234567890", "Tehran");
        AppHarness.waitFor(() -> "با این شماره قبلا در سایت ثبت نام کرده اید!".equals(ShadowToast.getTextOfLatestToast()));
        register(signup, true, "Ali", "09129998877", "12345678901", "Tehran");
        AppHarness.waitFor(() -> "کدملی وارد شده معتبر نیست".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(signup).getNextStartedActivity());
        assertFalse(prefs().getBoolean("logged-in", false));
    }

    @Test
    public void privacyLinkOpensThePolicy() {
        Activity signup = signup();
        // The privacy link opens PrivateActivity, which shows the policy text, and its back icon
        // finishes it.
        signup.findViewById(R.id.privacypolicy).performClick();
        Activity policy = AppHarness.next(signup);
        assertEquals(PrivateActivity.class, policy.getClass());
        String shown = String.join("\n", AppHarness.texts(policy.getWindow().getDecorView()));
        assertTrue(shown.contains("حریم خصوصی") && shown.contains("اطلاعات شما به هیچ شخص"));
        policy.findViewById(R.id.ivBack).performClick();
        assertTrue(policy.isFinishing());
    }
}
