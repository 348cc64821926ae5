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
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.CheckTime;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Steps the send and group tests share. */
final class ScreenSteps {

    private ScreenSteps() {
    }

    /** The device's contacts for the contacts provider: id, name, number. */
    static Object[][] deviceContacts = {
            {"1", "Ali", "+98 912 111 2222"},
            {"2", "Sara", "09351112222"},
            {"3", "Office", "02188888888"},
    };

    /** Registers the contacts provider and grants READ_CONTACTS. */
    static void deviceHasContacts() {
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        shadowOf(AppHarness.application()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /** The laid-out row at the given adapter position of a RecyclerView. */
    static View row(Activity activity, int listId, int position) {
        RecyclerView rv = activity.findViewById(listId);
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Presses the positive button of the latest dialog (a confirmation). */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
    }

    /**
     * After a send screen's continue: inside sending hours the voice-or-text choice is answered
     * "text", outside them the schedule notice is accepted. Returns the started MessageActivity
     * intent, checked to be scheduled exactly when the notice was shown.
     */
    static Intent chooseText(Activity from, boolean inHoursAtClick) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean notice = dialog.findViewById(R.id.tvhint) != null;
        assertTrue(notice == !inHoursAtClick || notice == !CheckTime.check(Calendar.getInstance()));
        dialog.findViewById(notice ? R.id.btnPositive : R.id.btnNegative).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(notice, intent.getBooleanExtra("future", false));
        return intent;
    }

    /** Clicks a send screen's continue button and answers as chooseText does. */
    static Intent continueAsText(Activity from) {
        boolean inHours = CheckTime.check(Calendar.getInstance());
        from.findViewById(R.id.btnContinue).performClick();
        return chooseText(from, inHours);
    }

    /** A read-only contacts provider serving the phone rows of deviceContacts. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE});
            for (Object[] c : deviceContacts) {
                cursor.addRow(new Object[]{c[0], c[1], c[2], "2"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
