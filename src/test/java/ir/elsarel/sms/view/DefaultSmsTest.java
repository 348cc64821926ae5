/*
 * Robolectric tests drive the default-message screens end to end: the message list, its add and
 * edit editor, and the picker mode that the compose screen opens. Each test starts on a reset
 * harness with a logged-in user. Each test checks both what the list shows and what DatabaseHelper
 * has stored, so a UI action only counts as done once the store agrees. The list does not reload
 * by itself after an editor closes, so the tests cycle the controller through pause and resume to
 * make it read storage again.
 */
package ir.elsarel.sms.view;

import static ir.elsarel.sms.view.ScreenSteps.confirm;
import static ir.elsarel.sms.view.ScreenSteps.count;
import static ir.elsarel.sms.view.ScreenSteps.row;
import static ir.elsarel.sms.view.ScreenSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.model.entity.SimpleModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 23: default messages (DefaultSmsActivity, AddDefaultSmsActivity, DefaultSmsAdapter). */
@RunWith(RobolectricTestRunner.class)
public class DefaultSmsTest {

    /**
     * Opened on the same application the activities use, so reads here see what the screens wrote.
     */
    private DatabaseHelper db;

    @Before
    public void setUp() {
        // Reset runs first so that the login and the helper below apply to a fresh harness state.
        AppHarness.reset();
        AppHarness.login("demo", "demo1234");
        db = new DatabaseHelper(AppHarness.application());
    }

    /**
     * Fills the message field and presses save; the caller then reads the latest toast or the
     * editor's finishing state to tell which branch the save took.
     */
    private static void save(Activity editor, String text) {
        ((EditText) editor.findViewById(R.id.etMsgText)).setText(text);
        editor.findViewById(R.id.btnSave).performClick();
    }

    @Test
    public void addEditAndDeleteDefaultMessages() {
        ActivityController<DefaultSmsActivity> controller = Robolectric.buildActivity(DefaultSmsActivity.class).setup();
        Activity list = controller.get();
        // With nothing stored yet, the empty-state view is shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.rlEmptyState).getVisibility());

        list.findViewById(R.id.addDefault).performClick();
        Activity add = AppHarness.next(list);
        // Whitespace-only text is refused with a toast and the editor stays open, so the same
        // editor takes the real save that follows.
        save(add, "  ");
        assertEquals("لطفا متن موردنظر را وارد نمایید", ShadowToast.getTextOfLatestToast());
        save(add, "سلام، تخفیف ویژه");
        assertEquals("پیام پیش فرض با موفقیت ذخیره شد", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        // Pausing and resuming the list makes it read storage again; without this the saved row
        // would not be on screen.
        controller.pause().resume();
        assertEquals(View.GONE, list.findViewById(R.id.rlEmptyState).getVisibility());
        View item = row(list, R.id.rvDefaultSms, 0);
        assertEquals("سلام، تخفیف ویژه", text(item, R.id.smsText));

        // The edit button opens the editor prefilled with the row's text, and saving there
        // replaces that row's text instead of adding a second row, as the size of 1 shows.
        item.findViewById(R.id.btnEdit).performClick();
        Activity edit = AppHarness.next(list);
        assertEquals("سلام، تخفیف ویژه", ((EditText) edit.findViewById(R.id.etMsgText)).getText().toString());
        save(edit, "Special offer");
        assertEquals(1, db.getDefaultSms().size());
        assertEquals("Special offer", db.getDefaultSms().get(0).getText());

        controller.pause().resume();
        row(list, R.id.rvDefaultSms, 0).findViewById(R.id.btnDel).performClick();
        // Nothing is removed until the confirmation step is accepted; afterwards both the store
        // and the list are empty.
        confirm();
        assertEquals(0, db.getDefaultSms().size());
        assertEquals(0, count(list, R.id.rvDefaultSms));
    }

    @Test
    public void pickedDefaultMessageFillsTheMessageText() {
        SimpleModel saved = new SimpleModel();
        saved.setText("Happy new year");
        db.addDefaultSms(saved);
        // The compose screen takes its recipients as quoted numbers joined by commas, with their
        // count passed separately as a string.
        Activity compose = AppHarness.start(new Intent(AppHarness.application(), MessageActivity.class)
                .putExtra("type", 7).putExtra("numbers_count", "2").putExtra("to", "\"09121112222\",\"09351112222\""));
        compose.findViewById(R.id.rlDefaultSms).performClick();
        // The compose screen starts the picker for a result, so the request intent is kept both to
        // launch the picker and to route its answer back.
        ShadowActivity.IntentForResult request = shadowOf(compose).getNextStartedActivityForResult();
        Activity picker = AppHarness.start(request.intent);

        View item = row(picker, R.id.rvDefaultSms, 0);
        // Picking hides the edit and delete buttons.
        assertEquals(View.GONE, item.findViewById(R.id.ll).getVisibility());
        item.performClick();
        assertTrue(picker.isFinishing());
        // The picker answers with result code 1; handing that result intent to the compose screen
        // makes it fill its message field with the chosen text.
        assertEquals(1, shadowOf(picker).getResultCode());
        shadowOf(compose).receiveResult(request.intent, 1, shadowOf(picker).getResultIntent());
        assertEquals("Happy new year", ((EditText) compose.findViewById(R.id.etMsgText)).getText().toString());
    }
}
