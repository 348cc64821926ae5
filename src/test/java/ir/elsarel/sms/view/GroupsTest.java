/*
 * Robolectric tests cover local contact groups: creating a group from typed and device-picked
 * contacts, renaming it, adding and deleting members, deleting the whole group and sending to its
 * members. Each test logs in on a reset harness and cross-checks the screens against
 * DatabaseHelper, which keeps each group's name and member count and returns its members by group
 * code. Several cases mix search filtering with repeated device-contact picking, to check that
 * deletions stay deleted and that the stored members follow the latest selection. ScreenSteps
 * supplies the shared gestures of typing a contact, confirming a dialog and picking device
 * contacts.
 */
package ir.elsarel.sms.view;

import static ir.elsarel.sms.view.ScreenSteps.confirm;
import static ir.elsarel.sms.view.ScreenSteps.count;
import static ir.elsarel.sms.view.ScreenSteps.row;
import static ir.elsarel.sms.view.ScreenSteps.text;
import static ir.elsarel.sms.view.ScreenSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.CheckTime;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.model.entity.Contact;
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

    /** A stored group "Family" of two device contacts; returns its id. */
    private int family() {
        // The count argument 2 matches the two contacts passed; the returned long id is narrowed
        // to int for detailOf and getContactsOfGroup.
        return (int) db.addGroup("Family", 2, Arrays.asList(new Contact("Ali", "09121112222"), new Contact("Sara", "09351112222")));
    }

    /**
     * Opens the detail screen directly, without the group list, with the group code under "type"
     * and the name under "gpname".
     */
    private static Activity detailOf(int code) {
        return AppHarness.start(new Intent(AppHarness.application(), GroupDetailActivity.class)
                .putExtra("type", code).putExtra("gpname", "Family"));
    }

    @Test
    public void createGroupFromTypedAndDeviceContacts() {
        // Device contacts are made readable first because this test later picks from them.
        ScreenSteps.deviceContactsReadable();
        Activity groups = AppHarness.start(new Intent(AppHarness.application(), GroupActivity.class));
        assertEquals(View.VISIBLE, groups.findViewById(R.id.rlEmptyState).getVisibility());
        groups.findViewById(R.id.rlAddGroup).performClick();
        // The list opens the add screen for a result, and the result is handed back below to make
        // the list reload.
        ShadowActivity.IntentForResult addRequest = shadowOf(groups).getNextStartedActivityForResult();
        Activity add = AppHarness.start(addRequest.intent);

        // Checks run in order: the group name first, then each typed contact's name and number,
        // and the member count only at submit.
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("لطفا نام گروه را وارد نمایید", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.etGroupName)).setText("Friends");
        assertEquals("لطفا نام مخاطب را وارد نمایید", type(add, "", "09121112222"));
        // A ten-digit number such as 0936333444 is refused, while the eleven-digit 09363334444 is
        // accepted.
        assertEquals("شماره وارد شده معتبر نیست", type(add, "Reza", "0936333444"));
        type(add, "Reza", "09363334444");
        // One typed contact is not enough, because a group needs at least two members.
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("حداقل 2 مخاطب باید به گروه اضافه نمایید", ShadowToast.getTextOfLatestToast());

        // Picking the device contact at index 1 brings the group to two members, so the submit
        // succeeds; the typed contact is stored first and the picked one second.
        ScreenSteps.pickDeviceContacts(add, 1);
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("گروه با موفقیت ایجاد شد", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        int code = db.getGroup().get(0).getGpCode();
        assertEquals("Friends", db.getGroup().get(0).getName());
        assertEquals("09351112222", db.getContactsOfGroup(code).get(1).getMobile());

        // Passing back the add screen's own result code makes the list reload, which hides the
        // empty state.
        shadowOf(groups).receiveResult(addRequest.intent, shadowOf(add).getResultCode(), null);
        assertEquals(View.GONE, groups.findViewById(R.id.rlEmptyState).getVisibility());
        assertEquals("2 عضو", text(row(groups, R.id.rvGroup, 0), R.id.groupNumTv));
    }

    @Test
    public void renameAddAndDeleteMembersThenDeleteGroup() {
        int code = family();
        ActivityController<GroupActivity> controller = Robolectric.buildActivity(GroupActivity.class).setup();
        Activity groups = controller.get();
        row(groups, R.id.rvGroup, 0).performClick();
        Activity detail = AppHarness.next(groups);

        // The rename dialog's text field is the tvMessage view; confirming it updates both the
        // toolbar title and the stored name.
        detail.findViewById(R.id.btnEditGroup).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).setText("Home");
        confirm();
        assertEquals("Home", text(detail.getWindow().getDecorView(), R.id.tvTitleToolbar));
        assertEquals("Home", db.getGroup().get(0).getName());

        // A number already in the group is refused as a duplicate, while a new number is saved at
        // once and raises both the stored count and the member rows to three.
        assertEquals("شماره وارد شده تکراری است", type(detail, "Ali", "09121112222"));
        type(detail, "Reza", "09363334444");
        assertEquals(3, db.getGroup().get(0).getContactNum());
        assertEquals(3, db.getContactsOfGroup(code).size());

        // Deleting row 0 removes the first member, so the other original member moves to the front
        // of the stored list.
        row(detail, R.id.rvContact, 0).findViewById(R.id.llDelete).performClick();
        confirm();
        assertEquals(2, db.getGroup().get(0).getContactNum());
        assertEquals("Sara", db.getContactsOfGroup(code).get(0).getName());

        // The group list picks up the new member count only when it resumes.
        controller.pause().resume();
        assertEquals("2 عضو", text(row(groups, R.id.rvGroup, 0), R.id.groupNumTv));
        // Deleting the group also removes its member rows, so looking up by the old code returns
        // nothing.
        row(groups, R.id.rvGroup, 0).findViewById(R.id.btnRemoveGroup).performClick();
        confirm();
        assertEquals(0, db.getGroup().size());
        assertEquals(0, db.getContactsOfGroup(code).size());
        assertEquals(0, count(groups, R.id.rvGroup));
    }

    @Test
    public void deleteAfterSearchTakesTheShownTypedContactForGood() {
        ScreenSteps.deviceContactsReadable();
        int code = family();
        Activity detail = detailOf(code);
        // Two typed contacts join the two stored members before the search narrows the list to one
        // of them.
        type(detail, "Roya", "09131112222");
        type(detail, "Sepideh", "09141112222");
        EditText search = detail.findViewById(R.id.etSearch);
        search.setText("Sepid");
        // The filter is applied after the text changes, so the test waits on the row count instead
        // of reading it at once.
        AppHarness.waitFor(() -> count(detail, R.id.rvContact) == 1);
        row(detail, R.id.rvContact, 0).findViewById(R.id.llDelete).performClick();
        confirm();
        AppHarness.waitFor(() -> count(detail, R.id.rvContact) == 0);
        // Three members remain: the two stored ones and the typed contact that was not deleted,
        // which comes third in stored order.
        assertEquals(3, db.getContactsOfGroup(code).size());
        assertEquals("Roya", db.getContactsOfGroup(code).get(2).getName());

        // Picking device contacts again does not bring the deleted typed contact back.
        search.setText("");
        // The search is cleared first so the full list is back; with no index, the picker is
        // accepted with its current selection.
        ScreenSteps.pickDeviceContacts(detail);
        AppHarness.waitFor(() -> count(detail, R.id.rvContact) == 3);
        assertEquals("Roya", db.getContactsOfGroup(code).get(2).getName());
        assertEquals(3, db.getContactsOfGroup(code).size());
    }

    @Test
    public void membersFollowEachRepickAndDeletesAfterARepickStick() {
        ScreenSteps.deviceContactsReadable();
        int code = family();
        Activity detail = detailOf(code);
        type(detail, "Reza", "09363334444");
        // Removes the first stored member before the picker is opened again.
        row(detail, R.id.rvContact, 0).findViewById(R.id.llDelete).performClick();
        confirm();
        // Ali, deleted, comes to the picker unticked; ticking him brings him back.
        ScreenSteps.pickDeviceContacts(detail, 0);
        // Stored order puts the device contacts before the typed one.
        assertEquals(Arrays.asList("Ali", "Sara", "Reza"), names(code));
        assertEquals(3, count(detail, R.id.rvContact));
        // The next picker shows the new selection ticked.
        ScreenSteps.pickDeviceContacts(detail);
        assertEquals(Arrays.asList("Ali", "Sara", "Reza"), names(code));

        ((EditText) detail.findViewById(R.id.etSearch)).setText("Rez");
        AppHarness.waitFor(() -> count(detail, R.id.rvContact) == 1);
        row(detail, R.id.rvContact, 0).findViewById(R.id.llDelete).performClick();
        confirm();
        assertEquals(Arrays.asList("Ali", "Sara"), names(code));
        assertEquals(2, db.getGroup().get(0).getContactNum());
    }

    private List<String> names(int code) {
        // Member names in stored order, so whole lists can be compared in one assertion.
        return db.getContactsOfGroup(code).stream().map(Contact::getName).collect(Collectors.toList());
    }

    @Test
    public void sendToGroupMembers() {
        family();
        Activity groups = AppHarness.start(new Intent(AppHarness.application(), GroupActivity.class));
        // CheckTime reports whether now falls inside sending hours; passing that flag on lets the
        // text-choice step handle either case, whatever the time of day.
        boolean inHours = CheckTime.check(Calendar.getInstance());
        row(groups, R.id.rvGroup, 0).findViewById(R.id.btnSendSms).performClick();
        Intent message = ScreenSteps.chooseText(groups, inHours);
        // Sending to a group uses type 4; recipients come as the count string, the quoted numbers
        // joined by commas, and the parcelable member list in stored order.
        assertEquals(4, message.getIntExtra("type", 0));
        assertEquals("2", message.getStringExtra("numbers_count"));
        assertEquals("\"09121112222\",\"09351112222\"", message.getStringExtra("to"));
        List<Contact> list = message.getParcelableArrayListExtra("list");
        assertEquals("Sara", list.get(1).getName());
    }
}
