/*
 * Exercises PhoneBookActivity against the demo server's phone books: listing books with member
 * counts, creating a book, handling a missing access key through ApiKeyActivity, and sending to a
 * whole book or to chosen members by way of MessageActivity intents. Each test resets the harness
 * and logs in; tests that reach the server first set an access key on the User singleton. Book
 * names and member counts arrive asynchronously, so the tests wait with AppHarness.waitFor or
 * drive the main looper by hand. The confirm step from ScreenSteps presses the latest dialog's
 * confirming button.
 */
package ir.elsarel.sms.view;

import static ir.elsarel.sms.AppHarness.row;
import static ir.elsarel.sms.AppHarness.rowText;
import static ir.elsarel.sms.view.ScreenSteps.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import ir.elsarel.sms.model.User;
import ir.elsarel.sms.model.entity.Contact;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs 14 (server phone books) and 16 (send to a whole phone book or chosen members). */
@RunWith(RobolectricTestRunner.class)
public class PhoneBookTest {

    @Before
    public void setUp() {
        AppHarness.reset();
        AppHarness.login("demo", "demo1234");
    }

    /** Opens the list with the demo books 101 (three members) and 102 (one) and their counts. */
    private static RecyclerView openList() {
        // Waits for both counts, not just the names, because counts come in after the book rows.
        Activity activity = AppHarness.start(new Intent(AppHarness.application(), PhoneBookActivity.class));
        RecyclerView rv = activity.findViewById(R.id.rvPhoneBook);
        AppHarness.waitFor(() -> rowText(rv, 1, R.id.tvNum).equals("تعداد اعضا : 1")
                && rowText(rv, 0, R.id.tvNum).equals("تعداد اعضا : 3"));
        return rv;
    }

    @Test
    public void listsBooksWithCountsAndCreatesOne() {
        // With a key set, creating a book goes straight to the create dialog instead of
        // ApiKeyActivity.
        User.getInstance().setApi("demo-access-key");
        RecyclerView rv = openList();
        assertEquals("مشتریان", rowText(rv, 0, R.id.tvName));
        assertEquals("همکاران", rowText(rv, 1, R.id.tvName));

        ((Activity) rv.getContext()).findViewById(R.id.rlAddBook).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.tvMessage)).setText("دوستان");
        // Confirms the dialog with the typed name, which is sent to the server.
        confirm();
        AppHarness.waitFor(() -> "دفترچه تلفن با موفقیت ایجاد شد".equals(ShadowToast.getTextOfLatestToast()));
        AppHarness.waitFor(() -> rowText(rv, 2, R.id.tvName).equals("دوستان"));
        // A new book has no count reply, so its row shows "-".
        assertEquals("تعداد اعضا : -", rowText(rv, 2, R.id.tvNum));
    }

    /**
     * Checks that count replies for an earlier visit to the list do not land in the rows of a
     * later one. Once everything settles, each book still shows its own count.
     */
    @Test
    public void countsThatArriveAfterAReturnToTheListAreDropped() {
        User.getInstance().setApi("demo-access-key");
        // Requests run where they are made, so each reply waits on the main looper in the order sent.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        try {
            ActivityController<PhoneBookActivity> controller = Robolectric.buildActivity(PhoneBookActivity.class).setup();
            RecyclerView rv = controller.get().findViewById(R.id.rvPhoneBook);
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            // Idling runs the work queued by opening the screen before the first pause and resume.
            looper.idle();
            controller.pause().resume();
            // The books are back; their counts are still on the way when the user leaves and returns.
            while (rv.getAdapter().getItemCount() != 2) {
                looper.runOneTask();
            }
            // This second return to the list comes while those counts are still queued.
            controller.pause().resume();
            AppHarness.waitFor(() -> rowText(rv, 0, R.id.tvNum).equals("تعداد اعضا : 3")
                    && rowText(rv, 1, R.id.tvNum).equals("تعداد اعضا : 1"));
        } finally {
            // Reset in finally so the trampoline scheduler does not leak into other tests even
            // when an assertion fails.
            RxJavaPlugins.reset();
        }
    }

    /**
     * Without a key, opening a book's members starts ApiKeyActivity with typ 2, and adding a book
     * starts it for a result with typ 1.
     */
    @Test
    public void withoutKeyCreateAndOpenAskForIt() {
        Activity activity = AppHarness.start(new Intent(AppHarness.application(), PhoneBookActivity.class));
        RecyclerView rv = activity.findViewById(R.id.rvPhoneBook);
        AppHarness.waitFor(() -> rv.getAdapter().getItemCount() == 2);

        row(rv, 0).findViewById(R.id.tvContacts).performClick();
        Intent key = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApiKeyActivity.class.getName(), key.getComponent().getClassName());
        assertEquals(2, key.getIntExtra("typ", 0));

        activity.findViewById(R.id.rlAddBook).performClick();
        Intent forResult = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ApiKeyActivity.class.getName(), forResult.getComponent().getClassName());
        assertEquals(1, forResult.getIntExtra("typ", 0));

        // ApiKeyActivity stored a key and answered: the create dialog follows.
        User.getInstance().setApi("demo-access-key");
        // A result code of 1 with a key now stored makes the screen go on to the create dialog.
        shadowOf(activity).receiveResult(forResult, 1, new Intent());
        Dialog create = ShadowDialog.getLatestDialog();
        assertTrue(create.isShowing());
        assertEquals("ایجاد دفترچه تلفن", ((TextView) create.findViewById(R.id.tvTitle)).getText().toString());
    }

    /**
     * Row 1 is book 102. Confirming sends to the whole book with type 5 and the book code as a
     * long extra.
     */
    @Test
    public void sendsToTheWholeBook() {
        User.getInstance().setApi("demo-access-key");
        RecyclerView rv = openList();
        Activity activity = (Activity) rv.getContext();
        row(rv, 1).findViewById(R.id.tvSend).performClick();
        confirm();
        // Outside sending hours a notice comes first and the send is scheduled.
        boolean future = shadowOf(activity).peekNextStartedActivity() == null;
        if (future) {
            confirm();
        }
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), send.getComponent().getClassName());
        assertEquals(5, send.getIntExtra("type", 0));
        assertEquals(102L, send.getLongExtra("code", 0));
        assertEquals(future, send.getBooleanExtra("future", false));
    }

    /**
     * Row 0 is book 101. The negative button picks members instead of the whole book and opens the
     * member list with the book id as a string extra.
     */
    @Test
    public void sendsToChosenMembers() {
        User.getInstance().setApi("demo-access-key");
        RecyclerView rv = openList();
        Activity books = (Activity) rv.getContext();
        row(rv, 0).findViewById(R.id.tvSend).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNegative).performClick();
        assertEquals("101", shadowOf(books).peekNextStartedActivity().getStringExtra("id"));
        Activity members = AppHarness.next(books);
        RecyclerView list = members.findViewById(R.id.rvContacts);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 3);

        // Continue with nobody picked is refused with a toast.
        members.findViewById(R.id.btnContinue).performClick();
        assertEquals("لطفا مخاطب مورد نظر خود را انتخاب نمایید", ShadowToast.getTextOfLatestToast());

        // Picks the first and third members, so "to" holds those two numbers in list order.
        row(list, 0).findViewById(R.id.rlItemContact).performClick();
        row(list, 2).findViewById(R.id.rlItemContact).performClick();
        Intent send = ScreenSteps.continueAsText(members);
        assertEquals(4, send.getIntExtra("type", 0));
        assertEquals("\"09121111111\",\"09350000009\"", send.getStringExtra("to"));
        assertEquals("2", send.getStringExtra("numbers_count"));
        assertTrue(send.getBooleanExtra("cansendptp", false));
        List<Contact> chosen = send.getParcelableArrayListExtra("list");
        // The second chosen contact is the third row's member.
        assertEquals("رضا", chosen.get(1).getName());
    }
}
