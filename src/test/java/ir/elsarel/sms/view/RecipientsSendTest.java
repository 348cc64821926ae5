/*
 * Covers three recipient screens that each end in a MessageActivity intent: device contacts, typed
 * numbers, and numbers read from a spreadsheet. Recipients go out as the "to" extra of quoted
 * numbers joined by commas, with numbers_count as a string and a type code per screen, asserted as
 * 4, 7 and 6. ScreenSteps helpers fake the device contacts, type entries and press continue.
 * pickSheet writes a real workbook with Apache POI to a temporary file and returns it as the
 * picker's result.
 */
package ir.elsarel.sms.view;

import static ir.elsarel.sms.view.ScreenSteps.continueAsText;
import static ir.elsarel.sms.view.ScreenSteps.count;
import static ir.elsarel.sms.view.ScreenSteps.row;
import static ir.elsarel.sms.view.ScreenSteps.text;
import static ir.elsarel.sms.view.ScreenSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import ir.elsarel.sms.model.entity.Contact;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 9-11: send to device contacts (SendToContactActivity), to typed numbers
 * (SendSingleSmsActivity) and to the numbers of an .xlsx file (SelectExcelActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class RecipientsSendTest {

    /**
     * The refusal toast shared by the contacts and typed-numbers screens when continue is pressed
     * with nothing chosen.
     */
    private static final String SELECT_CONTACT = "لطفا مخاطب مورد نظر خود را انتخاب نمایید";

    /**
     * JUnit deletes the files made here after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        AppHarness.reset();
        AppHarness.login("demo", "demo1234");
    }

    /**
     * Passes the screen's own type code; the outgoing intent then carries the compose type
     * asserted in each test.
     */
    private static Activity start(Class<?> screen, int type) {
        return AppHarness.start(new Intent(AppHarness.application(), screen).putExtra("type", type));
    }

    @Test
    public void selectedDeviceContactsGoToTextMessage() {
        // The readable fake contacts hold two mobile numbers, and the list shows them in
        // 0-prefixed form.
        ScreenSteps.deviceContactsReadable();
        Activity screen = start(SendToContactActivity.class, 1);
        // Only mobile numbers are listed, in the 0 form.
        assertEquals(2, count(screen, R.id.rvContacts));
        assertEquals("09121112222", text(row(screen, R.id.rvContacts, 0), R.id.tvMobile));
        screen.findViewById(R.id.btnContinue).performClick();
        assertEquals(SELECT_CONTACT, ShadowToast.getTextOfLatestToast());

        // Tapping a row selects it, and selection order decides the order of "to".
        row(screen, R.id.rvContacts, 0).performClick();
        row(screen, R.id.rvContacts, 1).performClick();
        Intent message = continueAsText(screen);
        assertEquals(4, message.getIntExtra("type", 0));
        assertEquals("\"09121112222\",\"09351112222\"", message.getStringExtra("to"));
        assertTrue(message.getBooleanExtra("cansendptp", false));
        List<Contact> list = message.getParcelableArrayListExtra("list");
        assertEquals("Sara", list.get(1).getName());
        // Starting the returned intent shows the selected count on the compose screen.
        Activity compose = AppHarness.start(message);
        assertEquals("2 شماره انتخاب شده", text(compose.getWindow().getDecorView(), R.id.numberUserTv));
    }

    @Test
    public void deviceContactsLoadOnceThePermissionIsGranted() {
        // Without the readable setup the permission is missing, so the screen asks for
        // READ_CONTACTS and lists nothing.
        ScreenSteps.deviceContacts();
        Activity screen = start(SendToContactActivity.class, 1);
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, count(screen, R.id.rvContacts));

        shadowOf(AppHarness.application()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Calls the result callback by hand with request code 1 and a grant, which makes the list
        // load.
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(2, count(screen, R.id.rvContacts));
    }

    @Test
    public void typedAndPickedNumbersGoToTextMessage() {
        Activity screen = start(SendSingleSmsActivity.class, 0);
        screen.findViewById(R.id.btnContinue).performClick();
        assertEquals(SELECT_CONTACT, ShadowToast.getTextOfLatestToast());
        // type returns the toast it produced: a blank number is refused, and a ten-digit number is
        // invalid.
        assertEquals("لطفا شماره مخاطب را وارد نمایید", type(screen, "Ali", " "));
        assertEquals("شماره وارد شده معتبر نیست", type(screen, "Ali", "0912111222"));
        // A blank name is accepted, and it later rules out the personalised send.
        type(screen, "", "09363334444");
        type(screen, "Reza", "09373334444");
        ScreenSteps.deviceContactsReadable();
        // Adds the first device contact, giving three entries before the delete.
        ScreenSteps.pickDeviceContacts(screen, 1);
        assertEquals(3, count(screen, R.id.rvContacts));
        // Removing a number asks first.
        row(screen, R.id.rvContacts, 1).findViewById(R.id.llDelete).performClick();
        ScreenSteps.confirm();

        Intent message = continueAsText(screen);
        assertEquals(7, message.getIntExtra("type", 0));
        assertEquals("2", message.getStringExtra("numbers_count"));
        assertEquals("\"09363334444\",\"09351112222\"", message.getStringExtra("to"));
        // A number without a name rules out the personalised send.
        assertFalse(message.getBooleanExtra("cansendptp", true));
    }

    /**
     * A single number is written twice into "to" while numbers_count stays "1", and a second
     * continue gives the same extras.
     */
    @Test
    public void oneTypedNumberIsSentTwiceButCountedOnce() {
        Activity screen = start(SendSingleSmsActivity.class, 0);
        type(screen, "Ali", "09121112222");
        Intent message = continueAsText(screen);
        assertEquals("1", message.getStringExtra("numbers_count"));
        assertEquals("\"09121112222\",\"09121112222\"", message.getStringExtra("to"));

        // Back on the screen, the list still holds the one number, and a second send is the same.
        assertEquals(1, count(screen, R.id.rvContacts));
        message = continueAsText(screen);
        assertEquals("1", message.getStringExtra("numbers_count"));
        assertEquals("\"09121112222\",\"09121112222\"", message.getStringExtra("to"));
    }

    /** Picks a spreadsheet whose first sheet has a text header and the numbers as numeric cells. */
    private void pickSheet(Activity screen, Workbook book, double... numbers) throws IOException {
        Sheet sheet = book.createSheet();
        sheet.createRow(0).createCell(0).setCellValue("mobile");
        for (int i = 0; i < numbers.length; i++) {
            sheet.createRow(i + 1).createCell(0).setCellValue(numbers[i]);
        }
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            book.write(out);
        }
        screen.findViewById(R.id.btnExcel).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        // The chosen file returns as the chooser's result, just as a user pick would.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void excelNumbersGoToTextMessage() throws IOException {
        shadowOf(AppHarness.application()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity screen = start(SelectExcelActivity.class, 0);
        String fewer = "لطفا فایل اکسل با حداقل 2 شماره موجود انتخاب نمایید";
        // Continue with no file, and later with a file that holds one number, gets the same toast
        // asking for at least 2 numbers.
        screen.findViewById(R.id.btnContinue).performClick();
        assertEquals(fewer, ShadowToast.getTextOfLatestToast());
        pickSheet(screen, new XSSFWorkbook(), 9121112222d);
        assertEquals("فایل ضمیمه شد", text(screen.getWindow().getDecorView(), R.id.tvFileName));
        screen.findViewById(R.id.btnContinue).performClick();
        assertEquals(fewer, ShadowToast.getTextOfLatestToast());

        // A new file replaces the numbers of the previous one; trailing zeros are digits too.
        pickSheet(screen, new XSSFWorkbook(), 9351112222d, 9121234500d, 9361230000d);
        Intent message = continueAsText(screen);
        assertEquals(6, message.getIntExtra("type", 0));
        assertEquals("3", message.getStringExtra("numbers_count"));
        assertEquals("\"09351112222\",\"09121234500\",\"09361230000\"", message.getStringExtra("to"));
    }

    @Test
    public void excelRowNumbersAreSkippedAndOldFormatFilesRead() throws IOException {
        shadowOf(AppHarness.application()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity screen = start(SelectExcelActivity.class, 0);
        // A short number (a row number) is no phone number; the numbers after it are still read.
        pickSheet(screen, new XSSFWorkbook(), 9351112222d, 2d, 9121234500d);
        assertEquals("\"09351112222\",\"09121234500\"", continueAsText(screen).getStringExtra("to"));

        // The picker offers the old binary .xls format too.
        pickSheet(screen, new HSSFWorkbook(), 9361230000d, 9121112222d);
        assertEquals("\"09361230000\",\"09121112222\"", continueAsText(screen).getStringExtra("to"));
    }
}
