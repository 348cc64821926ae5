package ir.elsarel.sms.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import ir.elsarel.sms.model.User;
import ir.elsarel.sms.model.entity.Contact;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 14 (server phone books) and 16 (send to a whole phone book or chosen members). */
@RunWith(RobolectricTestRunner.class)
public class PhoneBookTest {

    @Before
    public void setUp() {
        AppHarness.reset();
        AppHarness.login("demo", "demo1234");
    }

    /** Lays the list out and returns row i (null when it is not there). */
    static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }

    static String rowText(RecyclerView rv, int i, int id) {
        View row = row(rv, i);
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /**
     * Answers the time check: inside sending hours the voice-or-text choice (text is picked),
     * outside them the schedule notice (continued). Returns whether the send was scheduled.
     */
    static boolean passTimeCheck() {
        Dialog dialog = dialog();
        TextView negative = dialog.findViewById(R.id.btnNegative);
        if (negative != null && "پیامک متنی".contentEquals(negative.getText())) {
            negative.performClick();
            return false;
        }
        click(dialog, R.id.btnPositive);
        return true;
    }

    private static Activity openList(RecyclerView[] rv) {
        Activity activity = AppHarness.start(new Intent(AppHarness.application(), PhoneBookActivity.class));
        rv[0] = activity.findViewById(R.id.rvPhoneBook);
        AppHarness.waitFor(() -> rowText(rv[0], 1, R.id.tvNum).equals("تعداد اعضا : 1")
                && rowText(rv[0], 0, R.id.tvNum).equals("تعداد اعضا : 3"));
        return activity;
    }

    @Test
    public void listsBooksWithCountsAndCreatesOne() {
        User.getInstance().setApi("demo-access-key");
        RecyclerView[] rv = new RecyclerView[1];
        Activity activity = openList(rv);
        assertEquals("مشتریان", rowText(rv[0], 0, R.id.tvName));
        assertEquals("همکاران", rowText(rv[0], 1, R.id.tvName));

        activity.findViewById(R.id.rlAddBook).performClick();
        Dialog create = dialog();
        ((EditText) create.findViewById(R.id.tvMessage)).setText("دوستان");
        click(create, R.id.btnPositive);
        AppHarness.waitFor(() -> "دفترچه تلفن با موفقیت ایجاد شد".equals(ShadowToast.getTextOfLatestToast()));
        AppHarness.waitFor(() -> rv[0].getAdapter().getItemCount() == 3 && rowText(rv[0], 2, R.id.tvName).equals("دوستان"));
        assertEquals("تعداد اعضا : -", rowText(rv[0], 2, R.id.tvNum));
    }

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
        shadowOf(activity).receiveResult(forResult, 1, new Intent());
        assertTrue(dialog().isShowing());
        assertEquals("ایجاد دفترچه تلفن", ((TextView) dialog().findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void sendsToTheWholeBook() {
        User.getInstance().setApi("demo-access-key");
        RecyclerView[] rv = new RecyclerView[1];
        Activity activity = openList(rv);
        row(rv[0], 1).findViewById(R.id.tvSend).performClick();
        click(dialog(), R.id.btnPositive);
        if (shadowOf(activity).peekNextStartedActivity() == null) {
            click(dialog(), R.id.btnPositive);
        }
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), send.getComponent().getClassName());
        assertEquals(5, send.getIntExtra("type", 0));
        assertEquals(102L, send.getLongExtra("code", 0));
    }

    @Test
    public void sendsToChosenMembers() {
        User.getInstance().setApi("demo-access-key");
        RecyclerView[] rv = new RecyclerView[1];
        Activity books = openList(rv);
        row(rv[0], 0).findViewById(R.id.tvSend).performClick();
        click(dialog(), R.id.btnNegative);
        Intent pick = shadowOf(books).peekNextStartedActivity();
        assertEquals("101", pick.getStringExtra("id"));
        Activity members = AppHarness.next(books);
        RecyclerView list = members.findViewById(R.id.rvContacts);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 3);

        members.findViewById(R.id.btnContinue).performClick();
        assertEquals("لطفا مخاطب مورد نظر خود را انتخاب نمایید", ShadowToast.getTextOfLatestToast());

        row(list, 0).findViewById(R.id.rlItemContact).performClick();
        row(list, 2).findViewById(R.id.rlItemContact).performClick();
        members.findViewById(R.id.btnContinue).performClick();
        boolean future = passTimeCheck();
        Intent send = shadowOf(members).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), send.getComponent().getClassName());
        assertEquals(4, send.getIntExtra("type", 0));
        assertEquals("\"09121111111\",\"09350000009\"", send.getStringExtra("to"));
        assertEquals("2", send.getStringExtra("numbers_count"));
        assertEquals(future, send.getBooleanExtra("future", false));
        assertTrue(send.getBooleanExtra("cansendptp", false));
        List<Contact> chosen = send.getParcelableArrayListExtra("list");
        assertEquals("رضا", chosen.get(1).getName());
        assertFalse(members.isFinishing());
    }
}
