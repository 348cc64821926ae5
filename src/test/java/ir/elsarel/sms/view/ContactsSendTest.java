package ir.elsarel.sms.view;

import static ir.elsarel.sms.view.ScreenSteps.continueAsText;
import static ir.elsarel.sms.view.ScreenSteps.count;
import static ir.elsarel.sms.view.ScreenSteps.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import ir.elsarel.sms.model.entity.Contact;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 9: send to device contacts (SendToContactActivity type 1), and its pick mode. */
@RunWith(RobolectricTestRunner.class)
public class ContactsSendTest {

    @Before
    public void setUp() {
        AppHarness.reset();
        AppHarness.login("demo", "demo1234");
        Robolectric.setupContentProvider(ScreenSteps.Contacts.class, "com.android.contacts");
    }

    private static Activity contactsScreen(int type) {
        return AppHarness.start(new Intent(AppHarness.application(), SendToContactActivity.class).putExtra("type", type));
    }

    @Test
    public void selectedContactsGoToTextMessage() {
        shadowOf(AppHarness.application()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity screen = contactsScreen(1);
        // Only mobile numbers are listed, in the 0 form.
        assertEquals(2, count(screen, R.id.rvContacts));
        assertEquals("09121112222", ((TextView) row(screen, R.id.rvContacts, 0).findViewById(R.id.tvMobile)).getText().toString());

        screen.findViewById(R.id.btnContinue).performClick();
        assertEquals("لطفا مخاطب مورد نظر خود را انتخاب نمایید", ShadowToast.getTextOfLatestToast());

        row(screen, R.id.rvContacts, 0).performClick();
        row(screen, R.id.rvContacts, 1).performClick();
        Intent message = continueAsText(screen);
        assertEquals(4, message.getIntExtra("type", 0));
        assertEquals("2", message.getStringExtra("numbers_count"));
        assertEquals("\"09121112222\",\"09351112222\"", message.getStringExtra("to"));
        assertTrue(message.getBooleanExtra("cansendptp", false));
        List<Contact> list = message.getParcelableArrayListExtra("list");
        assertEquals("Sara", list.get(1).getName());

        Activity compose = AppHarness.start(message);
        assertEquals("2 شماره انتخاب شده", ((TextView) compose.findViewById(R.id.numberUserTv)).getText().toString());
    }

    @Test
    public void contactsLoadOnceThePermissionIsGranted() {
        Activity screen = contactsScreen(1);
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, count(screen, R.id.rvContacts));

        shadowOf(AppHarness.application()).grantPermissions(Manifest.permission.READ_CONTACTS);
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(2, count(screen, R.id.rvContacts));
    }

    @Test
    public void pickModesReturnTheCheckedContacts() {
        shadowOf(AppHarness.application()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Type 3 comes with the contacts picked before: they start checked and come back as they are.
        ArrayList<Contact> before = new ArrayList<>();
        before.add(new Contact("Sara", "09351112222"));
        Activity screen = AppHarness.start(new Intent(AppHarness.application(), SendToContactActivity.class)
                .putExtra("type", 3).putParcelableArrayListExtra("contacts", before));
        row(screen, R.id.rvContacts, 0).performClick();
        screen.findViewById(R.id.btnContinue).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(1, shadowOf(screen).getResultCode());
        List<Contact> picked = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("contacts");
        assertEquals(2, picked.size());
        assertEquals("Ali", picked.get(0).getName());
        assertEquals("09351112222", picked.get(1).getMobile());
    }
}
