/*
 * Checks the profile tab of MainActivity: the user data it shows, picking a profile picture behind
 * the storage permission, menu rows that open screens, links, a share chooser and a social-media
 * sheet, and backup, restore and log-out. setUp logs in, sets a key and stores one sent message
 * through ReportsTest.sendAndKeep, so one report exists before each test. openProfile must run
 * before shown and tapRow, which read the profile fragment's view.
 */
package ir.elsarel.sms.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import ir.elsarel.sms.bottomsheet.Socialmedia;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.model.User;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 26 and 27: the profile tab of MainActivity and its menu. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Set by openProfile; the helpers below read both fields.
     */
    MainActivity main;
    Fragment profile;

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
        User.getInstance().login("demo", "demo1234", "Demo", "09120000001", false);
        User.getInstance().setApi("demo-access-key");
        ReportsTest.sendAndKeep("demo", "demo1234", "+983000505", "سلام", "\"09121111111\"", "");
    }

    private void openProfile() {
        // Selecting item3 and idling the looper lets navigation commit, after which the nav host
        // holds the profile fragment.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationMain)).setSelectedItemId(R.id.item3);
        shadowOf(Looper.getMainLooper()).idle();
        profile = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
    }

    private String shown(int id) {
        return ((TextView) profile.getView().findViewById(id)).getText().toString();
    }

    /**
     * Clicks a menu row, idles, and returns the next started activity. That is null for rows that
     * start nothing, such as row 7, which shows a sheet.
     */
    private Intent tapRow(int position) {
        RecyclerView rv = profile.getView().findViewById(R.id.profileRv);
        AppHarness.row(rv, position).findViewById(R.id.profileRl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void profileShowsNameExpiryReportCountAndStoresPickedPicture() {
        openProfile();
        assertEquals("Demo", shown(R.id.tvNameUSer));
        // The number field shows the login name "demo", not the phone number given at login.
        assertEquals("demo", shown(R.id.tvNumberUSer));
        assertEquals("1 سکه", shown(R.id.tvCoin));
        // The expiry text comes from an async reply, hence the wait.
        AppHarness.waitFor(() -> shown(R.id.tvExpire).equals("تاریخ پایان اعتبار: 20 روز دیگر"));

        // Without the permission, the first tap only requests READ_EXTERNAL_STORAGE. Robolectric
        // records that request as a started-for-result intent with the REQUEST_PERMISSIONS action.
        profile.getView().findViewById(R.id.profilepic).performClick();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        shadowOf(AppHarness.application()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Once the permission is granted, the same tap opens a chooser for a picture.
        profile.getView().findViewById(R.id.profilepic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        // The picked file's path is stored as "pic" in the "user" preferences.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/sdcard/me.jpg"))));
        assertEquals("/sdcard/me.jpg", main.getSharedPreferences("user", Context.MODE_PRIVATE).getString("pic", ""));
    }

    @Test
    public void menuRowsOpenSettingsLinksShareSupportAndSocialMedia() {
        openProfile();
        assertEquals(SettingActivity.class.getName(), tapRow(0).getComponent().getClassName());
        assertEquals("http://bulktext.example/date-content/", tapRow(1).getDataString());
        // Row 2 opens a chooser that wraps an ACTION_SEND intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) tapRow(2).getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(SupportActivity.class.getName(), tapRow(6).getComponent().getClassName());

        // Row 7 shows the Socialmedia sheet, which is found among the fragments because it starts
        // no activity.
        tapRow(7);
        Socialmedia sheet = (Socialmedia) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Socialmedia).findFirst().get();
        sheet.getView().findViewById(R.id.telegram).performClick();
        assertEquals("https://t.me/bulktext_example", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void backupRestoreAndLogOut() {
        shadowOf(AppHarness.application()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        openProfile();
        // Row 9 backs up. The backup needs both storage permissions, which are granted before the
        // screen opens.
        tapRow(9);
        assertEquals("عملیات پشتیبان گیری با موفقیت انجام شد", ShadowToast.getTextOfLatestToast());
        // The copy stays in the app's own folder, out of other apps' reach.
        assertTrue(new File(main.getFilesDir(), "elsarel.bak").exists());
        assertTrue(!new File(Environment.getExternalStorageDirectory(), "elsarel.bak").exists());

        DatabaseHelper db = new DatabaseHelper(main);
        // A second report is added after the backup. Row 10 restores the backed-up state, which
        // brings the count back to 1.
        db.addReport("بعد از پشتیبان", "", "12:00 1404/10/10", "+983000505", "", "1");
        assertEquals(2, db.getReport().size());
        tapRow(10);
        assertEquals("عملیات افزودن اطلاعات به برنامه با موفقیت انجام شد", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.getReport().size());

        // Row 11 logs out after confirming. That clears the reports and the stored login, finishes
        // the activity and starts LoginActivity.
        tapRow(11);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertEquals(0, db.getReport().size());
        SharedPreferences sp = main.getSharedPreferences("user", Context.MODE_PRIVATE);
        assertEquals("", sp.getString("user_name", "x"));
        assertTrue(!sp.getBoolean("logged-in", true));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
