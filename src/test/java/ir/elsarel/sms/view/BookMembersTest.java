/*
 * Tests the members screen of a server phone book, reached as a user reaches it, from
 * PhoneBookActivity. Each test logs in the demo account, sets an access key on the shared User and
 * opens the first book once its member total shows. It then adds a typed number, imports picked
 * contacts or deletes a member, and reopens the book to read the server's new total. Members load
 * in pages of 20, so the import test also scrolls to fetch the rest.
 */
package ir.elsarel.sms.view;

import static ir.elsarel.sms.view.ScreenSteps.confirm;
import static ir.elsarel.sms.AppHarness.row;
import static ir.elsarel.sms.AppHarness.rowText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import ir.elsarel.sms.model.User;
import ir.elsarel.sms.model.entity.Contact;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 15: the members of a server phone book. */
@RunWith(RobolectricTestRunner.class)
public class BookMembersTest {

    /**
     * The toast shown once added members are accepted, checked by both add tests.
     */
    private static final String ADDED = "مخاطبین به دفترچه تلفن اضافه شدند";

    @Before
    public void setUp() {
        AppHarness.reset();
        AppHarness.login("demo", "demo1234");
    }

    /** Opens book 101 from the phone-book list, as a user does, and waits for its member total. */
    private static Activity openBook(String total) {
        Activity books = AppHarness.start(new Intent(AppHarness.application(), PhoneBookActivity.class));
        RecyclerView rv = books.findViewById(R.id.rvPhoneBook);
        // Waits for the phone-book list's two books to load before tapping the first row's
        // contacts entry.
        AppHarness.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        row(rv, 0).findViewById(R.id.tvContacts).performClick();
        Activity members = AppHarness.next(books);
        TextView all = members.findViewById(R.id.tvAll);
        // Callers pass the total they expect, so a wrong count on the server makes this wait time
        // out.
        AppHarness.waitFor(() -> all.getText().toString().equals("تعداد اعضا : " + total));
        return members;
    }

    private static RecyclerView list(Activity members) {
        return members.findViewById(R.id.rvContacts);
    }

    @Test
    public void listsMembersAndAddsATypedNumber() {
        // The member requests use this key; a later test swaps it so the server refuses.
        User.getInstance().setApi("demo-access-key");
        Activity members = openBook("3");
        assertEquals("09352222222", rowText(list(members), 1, R.id.numberTv));
        assertEquals("مریم", rowText(list(members), 1, R.id.nameTv));

        // type returns the toast. A blank number and a seven-digit number are both refused before
        // any request is made.
        assertEquals("لطفا شماره مخاطب را وارد نمایید", ScreenSteps.type(members, "", " "));
        assertEquals("شماره وارد شده معتبر نیست", ScreenSteps.type(members, "", "0912123"));
        ScreenSteps.type(members, "نرگس", "09124444444");
        AppHarness.waitFor(members::isFinishing);
        assertEquals(ADDED, ShadowToast.getTextOfLatestToast());

        // The new member makes the total 4 and appears last, at row 3, after the three saved
        // members.
        Activity again = openBook("4");
        assertEquals("نرگس", rowText(list(again), 3, R.id.nameTv));
    }

    @Test
    public void importsPickedContactsAndPagesTwentyAtATime() {
        User.getInstance().setApi("demo-access-key");
        Activity members = openBook("3");
        members.findViewById(R.id.rlAddContactFromList).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(members).getNextStartedActivityForResult();
        assertEquals(SendToContactActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker opens for a result with "type" 2.
        assertEquals(2, pick.intent.getIntExtra("type", 0));

        ArrayList<Contact> picked = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // %04d pads the index, giving 09130000000 to 09130000019.
            picked.add(new Contact("مخاطب " + i, String.format("0913000%04d", i)));
        }
        // Result code 1 with a "contacts" list is handed back as the picker would return it.
        shadowOf(members).receiveResult(pick.intent, 1, new Intent().putExtra("contacts", picked));
        AppHarness.waitFor(members::isFinishing);
        assertEquals(ADDED, ShadowToast.getTextOfLatestToast());

        // 3 saved plus 20 imported makes 23, but the first page holds 20 rows, with a saved member
        // first.
        Activity again = openBook("23");
        RecyclerView rv = list(again);
        assertEquals(20, rv.getAdapter().getItemCount());
        assertEquals("علی", rowText(rv, 0, R.id.nameTv));
        // Scrolling far past the last row reaches the end of the list. The following idle lets the
        // next page load until all 23 rows are there, the last being the last imported number.
        rv.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHarness.waitFor(() -> rv.getAdapter().getItemCount() == 23);
        assertEquals("09130000019", rowText(rv, 22, R.id.numberTv));
    }

    @Test
    public void aRejectedImportLeavesTheListToTheSavedMembers() {
        User.getInstance().setApi("demo-access-key");
        Activity members = openBook("3");
        members.findViewById(R.id.rlAddContactFromList).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(members).getNextStartedActivityForResult();
        // The panel no longer takes the key by the time the picked contacts go out.
        User.getInstance().setApi("revoked-key");
        ArrayList<Contact> picked = new ArrayList<>();
        picked.add(new Contact("ناهید", "09130000001"));
        shadowOf(members).receiveResult(pick.intent, 1, new Intent().putExtra("contacts", picked));
        // A refused import changes nothing visible except the progress bar, so its hiding marks
        // the end of the request; the list keeps the 3 saved members.
        AppHarness.waitFor(() -> members.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals(3, list(members).getAdapter().getItemCount());
    }

    @Test
    public void deletesAMemberAfterConfirm() {
        User.getInstance().setApi("demo-access-key");
        Activity members = openBook("3");
        RecyclerView rv = list(members);
        // Deleting row 0 asks for confirmation first. After confirming, the list drops to 2 and
        // the member who was on row 1 moves to row 0. Reopening with total 2 shows that the server
        // removed the member.
        row(rv, 0).findViewById(R.id.llDelete).performClick();
        assertEquals("آیا از حذف مخاطبین اطمینان دارید؟", ScreenSteps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvMessage));
        confirm();
        AppHarness.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("مریم", rowText(rv, 0, R.id.nameTv));
        openBook("2");
    }
}
