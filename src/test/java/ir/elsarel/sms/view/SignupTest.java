package ir.elsarel.sms.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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

/** Job 3: sign up in the app, and the privacy-policy screen. */
@RunWith(RobolectricTestRunner.class)
public class SignupTest {

    private Activity signup;

    @Before
    public void setUp() {
        AppHarness.reset();
        signup = Robolectric.buildActivity(SignupActivity.class,
                new Intent(AppHarness.application(), SignupActivity.class).putExtra("show", true)).setup().get();
    }

    private void fill(String name, String mobile, String nationalCode, String address, boolean rules) {
        ((EditText) signup.findViewById(R.id.etUserName)).setText(name);
        ((EditText) signup.findViewById(R.id.etMobile)).setText(mobile);
        ((EditText) signup.findViewById(R.id.etNationalCode)).setText(nationalCode);
        ((EditText) signup.findViewById(R.id.etAddress)).setText(address);
        ((CheckBox) signup.findViewById(R.id.login_check_rule)).setChecked(rules);
        signup.findViewById(R.id.btnRegister).performClick();
    }

    private SharedPreferences prefs() {
        return AppHarness.application().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    @Test
    public void eachMissingOrInvalidFieldHasItsMessage() {
        Object[][] cases = {
                {"", "", "", "", false, R.string.name_empty},
                {"Ali", "", "", "", false, R.string.mobile_empty},
                {"Ali", "9123456789", "", "", false, R.string.invalid_mobile},
                {"Ali", "09123456789", "", "", false, R.string.nationalcode_empty},
                {"Ali", "09123456789", "123456789", "", false, R.string.invalid_nationalcode},
                {"Ali", "09123456789", "1234567890", "", false, R.string.address_empty},
                {"Ali", "09123456789", "1234567890", "Tehran", false, R.string.unchecked_roll},
        };
        for (Object[] c : cases) {
            fill((String) c[0], (String) c[1], (String) c[2], (String) c[3], (Boolean) c[4]);
            assertEquals(signup.getString((Integer) c[5]), ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(signup).getNextStartedActivity());
    }

    @Test
    public void newUserIsRegisteredLoggedInAndSeesTheNewPanel() {
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(AppHarness.texts(shown.getWindow().getDecorView()).contains("حساب کاربری یافت نشد"));

        fill("Ali", "09129998877", "1234567890", "Tehran", true);
        AppHarness.waitFor(() -> shadowOf(signup).peekNextStartedActivity() != null);
        Intent next = shadowOf(signup).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prefs().getBoolean("logged-in", false));
        assertTrue(prefs().getBoolean("issignup", false));
        assertEquals("app09129998877", prefs().getString("user_name", ""));
        assertEquals("09129998877", prefs().getString("mobile", ""));

        // the stored credentials are the ones the service registered
        Activity main = AppHarness.start(next);
        TextView credit = main.findViewById(R.id.tvCredit);
        AppHarness.waitFor(() -> credit.getText().toString().contains("10,000"));
    }

    @Test
    public void refusedRegistrationsAreExplainedAndDoNotLogIn() {
        fill("Ali", "09120000001", "1234567890", "Tehran", true);
        AppHarness.waitFor(() -> "با این شماره قبلا در سایت ثبت نام کرده اید!".equals(ShadowToast.getTextOfLatestToast()));

        fill("Ali", "09129998877", "12345678901", "Tehran", true);
        AppHarness.waitFor(() -> "کدملی وارد شده معتبر نیست".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(shadowOf(signup).getNextStartedActivity());
        assertFalse(prefs().getBoolean("logged-in", false));
    }

    @Test
    public void privacyLinkOpensThePolicy() {
        signup.findViewById(R.id.privacypolicy).performClick();
        Activity policy = AppHarness.next(signup);
        assertEquals(PrivateActivity.class, policy.getClass());
        String shown = String.join("\n", AppHarness.texts(policy.getWindow().getDecorView()));
        assertTrue(shown.contains("حریم خصوصی"));
        assertTrue(shown.contains("اطلاعات شما به هیچ شخص"));
        policy.findViewById(R.id.ivBack).performClick();
        assertTrue(policy.isFinishing());
    }
}
