package ir.elsarel.sms.view;

import static ir.elsarel.sms.view.ScreenSteps.continueAsText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 11: send to the numbers of an .xlsx file (SelectExcelActivity). */
@RunWith(RobolectricTestRunner.class)
public class ExcelSendTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        AppHarness.reset();
        AppHarness.login("demo", "demo1234");
        shadowOf(AppHarness.application()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** An .xlsx whose first sheet has a text header and the given numbers as numeric cells. */
    private Uri sheet(double... numbers) throws IOException {
        XSSFWorkbook book = new XSSFWorkbook();
        XSSFSheet sheet = book.createSheet("numbers");
        sheet.createRow(0).createCell(0).setCellValue("mobile");
        for (int i = 0; i < numbers.length; i++) {
            Row row = sheet.createRow(i + 1);
            row.createCell(0).setCellValue(numbers[i]);
        }
        File file = folder.newFile();
        try (OutputStream out = new FileOutputStream(file)) {
            book.write(out);
        }
        return Uri.fromFile(file);
    }

    /** Presses the file button and answers the picker it opens with the file. */
    private static void pick(Activity screen, Uri file) {
        screen.findViewById(R.id.btnExcel).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(file));
    }

    @Test
    public void numbersFromTheFileGoToTextMessage() throws IOException {
        Activity screen = AppHarness.start(new Intent(AppHarness.application(), SelectExcelActivity.class));
        screen.findViewById(R.id.btnContinue).performClick();
        String fewer = "لطفا فایل اکسل با حداقل 2 شماره موجود انتخاب نمایید";
        assertEquals(fewer, ShadowToast.getTextOfLatestToast());

        pick(screen, sheet(9121112222d));
        assertEquals("فایل ضمیمه شد", ((TextView) screen.findViewById(R.id.tvFileName)).getText().toString());
        screen.findViewById(R.id.btnContinue).performClick();
        assertEquals(fewer, ShadowToast.getTextOfLatestToast());

        // A new file replaces the numbers of the previous one.
        pick(screen, sheet(9351112222d, 9363334444d));
        Intent message = continueAsText(screen);
        assertEquals(6, message.getIntExtra("type", 0));
        assertEquals("2", message.getStringExtra("numbers_count"));
        assertEquals("\"09351112222\",\"09363334444\"", message.getStringExtra("to"));
    }
}
