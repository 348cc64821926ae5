package ir.elsarel.sms.view;

import static ir.elsarel.sms.view.ScreenSteps.chooseText;
import static ir.elsarel.sms.view.ScreenSteps.confirm;
import static ir.elsarel.sms.view.ScreenSteps.count;
import static ir.elsarel.sms.view.ScreenSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.CheckTime;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.model.entity.Contact;
import ir.elsarel.sms.model.entity.Group;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 13: local groups (GroupActivity, AddGroupActivity, GroupDetailActivity, GroupAdapter). */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    private DatabaseHelper db;

    @Before
    public void setUp() {
        AppHarness.reset();
        AppHarness.login("demo", "demo1234");
        db = new DatabaseHelper(AppHarness.application());
    }

    private static String type(Activity screen, String name, String number, int button) {
        ((EditText) screen.findViewById(R.id.etcontactName)).setText(name);
        ((EditText) screen.findViewById(R.id.etcontactNumber)).setText(number);
        screen.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private void seedGroup() {
        db.addGroup("Family", 2, Arrays.asList(new Contact("Ali", "09121112222"), new Contact("Sara", "09351112222")));
    }

    @Test
    public void createGroupFromTypedAndDeviceContacts() {
        Robolectric.setupContentProvider(ScreenSteps.Contacts.class, "com.android.contacts");
        shadowOf(AppHarness.application()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity groups = AppHarness.start(new Intent(AppHarness.application(), GroupActivity.class));
        assertEquals(View.VISIBLE, groups.findViewById(R.id.rlEmptyState).getVisibility());
        groups.findViewById(R.id.rlAddGroup).performClick();
        ShadowActivity.IntentForResult addRequest = shadowOf(groups).getNextStartedActivityForResult();
        Activity add = AppHarness.start(addRequest.intent);

        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("لطفا نام گروه را وارد نمایید", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.etGroupName)).setText("Friends");
        assertEquals("لطفا نام مخاطب را وارد نمایید", type(add, "", "09121112222", R.id.rlAddContact));
        assertEquals("شماره وارد شده معتبر نیست", type(add, "Reza", "0936333444", R.id.rlAddContact));
        type(add, "Reza", "09363334444", R.id.rlAddContact);
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("حداقل 2 مخاطب باید به گروه اضافه نمایید", ShadowToast.getTextOfLatestToast());

        // One more from the device's contacts, through the picker.
        add.findViewById(R.id.rlAddContactFromList).performClick();
        ShadowActivity.IntentForResult pickRequest = shadowOf(add).getNextStartedActivityForResult();
        Activity picker = AppHarness.start(pickRequest.intent);
        row(picker, R.id.rvContacts, 1).performClick();
        picker.findViewById(R.id.btnContinue).performClick();
        shadowOf(add).receiveResult(pickRequest.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(2, count(add, R.id.rvContacts));

        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("گروه با موفقیت ایجاد شد", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        List<Group> stored = db.getGroup();
        assertEquals(1, stored.size());
        assertEquals("Friends", stored.get(0).getName());
        List<Contact> members = db.getContactsOfGroup(stored.get(0).getGpCode());
        assertEquals("09351112222", members.get(1).getMobile());

        shadowOf(groups).receiveResult(addRequest.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals(View.GONE, groups.findViewById(R.id.rlEmptyState).getVisibility());
        View item = row(groups, R.id.rvGroup, 0);
        assertEquals("2 عضو", ((TextView) item.findViewById(R.id.groupNumTv)).getText().toString());
    }

    @Test
    public void renameAddAndDeleteMembersThenDeleteGroup() {
        seedGroup();
        ActivityController<GroupActivity> controller = Robolectric.buildActivity(GroupActivity.class).setup();
        Activity groups = controller.get();
        row(groups, R.id.rvGroup, 0).performClick();
        Activity detail = AppHarness.next(groups);
        int code = db.getGroup().get(0).getGpCode();

        detail.findViewById(R.id.btnEditGroup).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).setText("Home");
        confirm();
        assertEquals("Home", ((TextView) detail.findViewById(R.id.tvTitleToolbar)).getText().toString());
        assertEquals("Home", db.getGroup().get(0).getName());

        assertEquals("شماره وارد شده تکراری است", type(detail, "Ali", "09121112222", R.id.rlAddContact));
        type(detail, "Reza", "09363334444", R.id.rlAddContact);
        assertEquals(3, db.getGroup().get(0).getContactNum());
        assertEquals(3, db.getContactsOfGroup(code).size());

        row(detail, R.id.rvContact, 0).findViewById(R.id.llDelete).performClick();
        confirm();
        assertEquals(2, db.getGroup().get(0).getContactNum());
        assertEquals("Sara", db.getContactsOfGroup(code).get(0).getName());

        controller.pause().resume();
        assertEquals("2 عضو", ((TextView) row(groups, R.id.rvGroup, 0).findViewById(R.id.groupNumTv)).getText().toString());
        row(groups, R.id.rvGroup, 0).findViewById(R.id.btnRemoveGroup).performClick();
        confirm();
        assertEquals(0, db.getGroup().size());
        assertEquals(0, db.getContactsOfGroup(code).size());
        assertEquals(0, count(groups, R.id.rvGroup));
    }

    @Test
    public void sendToGroupMembers() {
        seedGroup();
        Activity groups = AppHarness.start(new Intent(AppHarness.application(), GroupActivity.class));
        boolean inHours = CheckTime.check(Calendar.getInstance());
        row(groups, R.id.rvGroup, 0).findViewById(R.id.btnSendSms).performClick();
        Intent message = chooseText(groups, inHours);
        assertEquals(4, message.getIntExtra("type", 0));
        assertEquals("2", message.getStringExtra("numbers_count"));
        assertEquals("\"09121112222\",\"09351112222\"", message.getStringExtra("to"));
        List<Contact> list = message.getParcelableArrayListExtra("list");
        assertEquals("Sara", list.get(1).getName());
    }
}
