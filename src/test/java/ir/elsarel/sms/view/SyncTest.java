/*
 * Drives SyncActivity, which copies device contacts or a locally stored group into a server phone
 * book chosen from a list of two. setUp logs in as demo and grants READ_CONTACTS. open starts the
 * screen and waits for both books. syncInto102 checks that a sync with no book chosen is refused,
 * then picks row 1. assertSyncedToMain waits for the success toast and the MainActivity intent,
 * and book102 reopens the chosen book to check its total and rows. Two other tests hold network
 * requests on a TestScheduler or use a key that leads to the key-change screen.
 */
package ir.elsarel.sms.view;

import static ir.elsarel.sms.view.ScreenSteps.confirm;
import static ir.elsarel.sms.AppHarness.row;
import static ir.elsarel.sms.AppHarness.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.model.User;
import ir.elsarel.sms.model.entity.Contact;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 17: syncing device contacts or a local group into a server phone book. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    /** Device contacts: a spaced +98 number followed by its twin and a Tehran number, one without phone, one plain. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Paths starting with /contacts give the contact list. Every other query is read as a
            // phone lookup for the contact id in args[0].
            if (uri.getPath().startsWith("/contacts")) {
                MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name", "has_phone_number"});
                c.addRow(new Object[]{"1", "حسن", "1"});
                c.addRow(new Object[]{"2", "بی شماره", "0"});
                c.addRow(new Object[]{"3", "زهرا", "1"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{"data1"});
            // Contact 1 has three numbers and contact 3 has one. Contact 2 reports no phone and
            // gets no rows here.
            if ("1".equals(args[0])) {
                c.addRow(new Object[]{"+98 912 555 0001"});
                c.addRow(new Object[]{"09125550001"});
                c.addRow(new Object[]{"+982188888888"});
            } else if ("3".equals(args[0])) {
                c.addRow(new Object[]{"09125550003"});
            }
            return c;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        AppHarness.reset();
        AppHarness.login("demo", "demo1234");
        shadowOf(AppHarness.application()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    private static Activity open(String group) {
        Intent intent = new Intent(AppHarness.application(), SyncActivity.class);
        if (group != null) {
            intent.putExtra("code", group);
        }
        Activity sync = AppHarness.start(intent);
        RecyclerView rv = sync.findViewById(R.id.rvBooks);
        // Two items means the book list has loaded. Row 1 is the book every sync test picks.
        AppHarness.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        return sync;
    }

    private static long group(Contact... members) {
        // The group's id in the local database becomes the code extra that open passes, as a
        // string.
        return new DatabaseHelper(AppHarness.application()).addGroup("خانواده", members.length, Arrays.asList(members));
    }

    /** Book 102 ("همکاران", one member) as its members screen lists it after the sync. */
    private static RecyclerView book102(int total) {
        Activity members = AppHarness.start(new Intent(AppHarness.application(), AddContactPhoneBookActivity.class).putExtra("code", 102L));
        TextView all = members.findViewById(R.id.tvAll);
        // Polled until the header shows the expected total, so a slow load does not fail the test.
        AppHarness.waitFor(() -> all.getText().toString().equals("تعداد اعضا : " + total));
        return members.findViewById(R.id.rvContacts);
    }

    private static void syncInto102(Activity sync) {
        sync.findViewById(R.id.btnSync).performClick();
        // A first tap with no book chosen must give only the choose-a-book toast.
        assertEquals("لطفا یک دفترچه تلفن را انتخاب نمایید", ShadowToast.getTextOfLatestToast());
        RecyclerView rv = sync.findViewById(R.id.rvBooks);
        row(rv, 1).findViewById(R.id.rlItemPhoneBook).performClick();
        sync.findViewById(R.id.btnSync).performClick();
    }

    private static void assertSyncedToMain(Activity sync) {
        AppHarness.waitFor(() -> "همگام سازی با موفقیت انجام شد".equals(ShadowToast.getTextOfLatestToast()));
        Intent main = shadowOf(sync).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The intent back to MainActivity must carry FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void syncsDeviceContactsIntoTheChosenBook() {
        // Registers Contacts under the com.android.contacts authority, so the app's contact
        // queries in this test reach the rows above.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        User.getInstance().setApi("demo-access-key");
        Activity sync = open(null);
        syncInto102(sync);
        assertSyncedToMain(sync);
        // The book starts with one member and ends with three. So of the four device numbers, only
        // 09125550001 and 09125550003 add rows; the spaced +98 twin and the +9821 number add none.
        RecyclerView rv = book102(3);
        assertEquals("09125550001", rowText(rv, 1, R.id.numberTv));
        assertEquals("حسن", rowText(rv, 1, R.id.nameTv));
        assertEquals("09125550003", rowText(rv, 2, R.id.numberTv));
    }

    @Test
    public void syncsALocalGroup() {
        User.getInstance().setApi("demo-access-key");
        // Two members added to a book of one give a total of three, with the second member at row
        // 2.
        Activity sync = open(String.valueOf(group(new Contact("پدر", "09127770001"), new Contact("مادر", "09127770002"))));
        syncInto102(sync);
        assertSyncedToMain(sync);
        assertEquals("مادر", rowText(book102(3), 2, R.id.nameTv));
    }

    @Test
    public void aReturnToTheScreenEmptiesTheShownListUntilTheBooksComeBack() {
        User.getInstance().setApi("demo-access-key");
        TestScheduler requests = new TestScheduler();
        // Every io-scheduler request now waits on the TestScheduler until triggerActions runs it.
        // Idling the main looper afterwards delivers the result to the list.
        RxJavaPlugins.setIoSchedulerHandler(io -> requests);
        try {
            ActivityController<SyncActivity> controller = Robolectric.buildActivity(SyncActivity.class).setup();
            RecyclerView rv = controller.get().findViewById(R.id.rvBooks);
            requests.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("همکاران", rowText(rv, 1, R.id.tvName));

            // Back on the screen, the books are asked for again; until they come the list holds no
            // row for a book it no longer has.
            controller.pause().resume();
            assertNull(rv.findViewHolderForAdapterPosition(1));

            requests.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("همکاران", rowText(rv, 1, R.id.tvName));
        } finally {
            // Resetting in finally restores the normal io scheduler even when an assertion fails,
            // so later tests are not left waiting on held requests.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void wrongKeySendsTheUserToChangeIt() {
        // demo's key is set to a value the test expects to be refused, which brings up the
        // wrong-key dialog.
        User.getInstance().setApi("stale-key");
        Activity sync = open(String.valueOf(group(new Contact("پدر", "09127770001"))));
        syncInto102(sync);
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("کلید دسترسی تعریف شده صحیح نمی باشد!", ScreenSteps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvMessage));
        // Confirming the dialog must start ApiKeyActivity and finish the sync screen.
        confirm();
        assertEquals(ApiKeyActivity.class.getName(), shadowOf(sync).getNextStartedActivity().getComponent().getClassName());
        assertTrue(sync.isFinishing());
    }
}
