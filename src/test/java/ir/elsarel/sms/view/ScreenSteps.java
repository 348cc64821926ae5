/*
 * Shared steps for the screen tests. They install a fixed contacts provider, read RecyclerView
 * rows and their texts, type a contact and press add, and run the contact picker round trip
 * through Robolectric's activity-for-result shadows. After a send button they answer the dialog
 * that follows: the voice-or-text choice during sending hours, or the schedule notice outside
 * them. chooseText judges which dialog is right with CheckTime, and continueAsText samples the
 * hours just before its click, so a change of hours between that sample and the check still
 * passes.
 */
package ir.elsarel.sms.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.CheckTime;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the send, group and default-message tests share. */
final class ScreenSteps {

    private ScreenSteps() {
    }

    /** Registers a contacts provider with Ali, Sara (mobiles) and Office (landline). */
    static void deviceContacts() {
        // Registered under the contacts authority, so the app's queries on contact URIs reach
        // Contacts below.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
    }

    static void deviceContactsReadable() {
        deviceContacts();
        // deviceContacts alone leaves READ_CONTACTS as it was; this also grants it.
        shadowOf(AppHarness.application()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    static View row(Activity activity, int listId, int position) {
        return AppHarness.row(activity.findViewById(listId), position);
    }

    static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Types a name and number, presses add and returns the latest toast. */
    static String type(Activity screen, String name, String number) {
        ((EditText) screen.findViewById(R.id.etcontactName)).setText(name);
        ((EditText) screen.findViewById(R.id.etcontactNumber)).setText(number);
        // If adding shows no toast, the returned text is whatever toast came before.
        screen.findViewById(R.id.rlAddContact).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the contact picker, toggles the rows and hands its result back. */
    static void pickDeviceContacts(Activity from, int... rows) {
        from.findViewById(R.id.rlAddContactFromList).performClick();
        // The add-from-list click must have started an activity for result; its intent is used
        // both to start the picker and to match the result.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = AppHarness.start(request.intent);
        for (int r : rows) {
            row(picker, R.id.rvContacts, r).performClick();
        }
        picker.findViewById(R.id.btnContinue).performClick();
        // Hands the picker's result code and intent back to the caller as the system would when
        // the picker finishes.
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static void confirm() {
        // Throws if no dialog has been shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
    }

    /**
     * After a send button: answers the voice-or-text choice (sending hours) with text, or accepts
     * the schedule notice; returns the MessageActivity intent, scheduled exactly after the notice.
     */
    static Intent chooseText(Activity from, boolean inHoursAtClick) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the schedule notice layout contains tvhint.
        boolean notice = dialog.findViewById(R.id.tvhint) != null;
        // The notice belongs outside sending hours; either the hours sampled at the click or the
        // hours now may match, so crossing a boundary in between does not fail the check.
        assertTrue(notice == !inHoursAtClick || notice == !CheckTime.check(Calendar.getInstance()));
        // The notice is accepted with its positive button; in the choice dialog the negative
        // button picks text.
        dialog.findViewById(notice ? R.id.btnPositive : R.id.btnNegative).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        // The future extra is true exactly when the notice was accepted.
        assertEquals(notice, intent.getBooleanExtra("future", false));
        return intent;
    }

    static Intent continueAsText(Activity from) {
        // Sampled before the click, as chooseText expects.
        boolean inHours = CheckTime.check(Calendar.getInstance());
        from.findViewById(R.id.btnContinue).performClick();
        return chooseText(from, inHours);
    }

    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The projection, selection and sort are ignored; every query returns the same three
            // rows with these four columns.
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE});
            // Type 2 is Phone.TYPE_MOBILE; this number is in international form with spaces.
            cursor.addRow(new Object[]{1, "Ali", "+98 912 111 2222", 2});
            cursor.addRow(new Object[]{2, "Sara", "09351112222", 2});
            // Type 3 is Phone.TYPE_WORK.
            cursor.addRow(new Object[]{3, "Office", "02188888888", 3});
            return cursor;
        }

        /**
         * Returning true marks the provider as loaded; the write operations below do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
