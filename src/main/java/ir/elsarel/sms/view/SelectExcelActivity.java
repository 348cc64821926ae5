/*
 * Lets the user pick an Excel file, collects the phone numbers found in numeric cells of its first
 * sheet and passes them to a sending screen. The pick button first checks the storage read
 * permission; if it has to be requested, onRequestPermissionsResult opens the picker once it is
 * granted. onActivityResult stores the chosen Uri and calls readExcel, which fills numberList
 * through addNumberFromCell. The continue button needs at least two numbers and joins them into a
 * quoted, comma-separated string. Depending on CheckTime, it then offers voice or text sending, or
 * opens the text screen with the future flag.
 */
package ir.elsarel.sms.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.CheckTime;
import ir.elsarel.sms.helper.DialogManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class SelectExcelActivity extends AppCompatActivity {


    /**
     * Request code for the file picker; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int FILE_REQUEST_CODE = 1;

    /**
     * Uri of the last picked file. readExcel opens it through the ContentResolver, so it must be
     * set before that call.
     */
    Uri path;
    ImageView ivExcel;
    TextView tvFileName;

    SharedPreferences sp;

    /**
     * Numbers read from the current file. readExcel clears it first, so a new file replaces the
     * old numbers, and duplicates within one file are kept and counted.
     */
    List<String> numberList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_excel);

        ((TextView) findViewById(R.id.tvTitleToolbar)).setText("ارسال پیامک");
        findViewById(R.id.back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sp.getString("user_name", ""));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sp.getString("name", ""));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Excel");
        mFirebaseAnalytics.logEvent("Excel", bundle);
        mFirebaseAnalytics.setUserProperty("Excel", sp.getString("user_name", ""));

        tvFileName = findViewById(R.id.tvFileName);
        Button btnExcel = findViewById(R.id.btnExcel);
        Button btnContinue = findViewById(R.id.btnContinue);
        ivExcel = findViewById(R.id.ivExcel);

        btnExcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without permission this returns false and only starts the request; the picker
                // then opens from onRequestPermissionsResult.
                if (isStoragePermissionGranted()) {
                    getExcelFile();
                }
            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fewer than two numbers, including the empty list left when no file was read,
                // only shows a toast.
                if (numberList.size() > 1) {
                    if (new CheckTime().check()) {
                        // Joins the numbers as quoted, comma-separated items: 09121234567 and
                        // 09351234567 give "09121234567","09351234567" with no brackets around
                        // them.
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < numberList.size(); i++) {
                            sb.append("\"" + numberList.get(i) + "\"");
                            if (i != (numberList.size() - 1))
                                sb.append(",");
                        }

                        // The positive choice opens SendVoiceActivity and the negative one opens
                        // MessageActivity with type 6. Both receive the count as a string and the
                        // joined list as to.
                        DialogManager.showSelect(SelectExcelActivity.this, new DialogManager.onClick2() {
                            @Override
                            public void positiveClick() {
                                Intent intent = new Intent(SelectExcelActivity.this, SendVoiceActivity.class);
                                intent.putExtra("numbers_count", String.valueOf(numberList.size()));
                                intent.putExtra("to", sb.toString());
                                startActivity(intent);
                            }

                            @Override
                            public void negativeClick() {
                                Intent intent = new Intent(SelectExcelActivity.this, MessageActivity.class);
                                intent.putExtra("type", 6);
                                intent.putExtra("numbers_count", String.valueOf(numberList.size()));
                                intent.putExtra("to", sb.toString());
                                startActivity(intent);
                            }
                        });
                    } else {
                        // When CheckTime().check() returns false, only this info dialog is shown,
                        // and its button opens MessageActivity with the extra future set to true.
                        DialogManager.showInfo(SelectExcelActivity.this, new DialogManager.onClick() {
                            @Override
                            public void positiveClick() {
                                // Builds the same string as the other branch; the sb there is not
                                // in scope here.
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < numberList.size(); i++) {
                                    sb.append("\"" + numberList.get(i) + "\"");
                                    if (i != (numberList.size() - 1))
                                        sb.append(",");
                                }
                                Intent intent = new Intent(SelectExcelActivity.this, MessageActivity.class);
                                intent.putExtra("type", 6);
                                intent.putExtra("numbers_count", String.valueOf(numberList.size()));
                                intent.putExtra("to", sb.toString());
                                intent.putExtra("future", true);
                                startActivity(intent);
                            }
                        });
                    }
                } else message("لطفا فایل اکسل با حداقل 2 شماره موجود انتخاب نمایید");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null data intent changes nothing, so the previous file and its
        // numbers stay in place.
        if (requestCode == FILE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {

                if (data != null) {
                    try {
                        path = data.getData();
                        // Full opacity and the attached label are set before reading; only an
                        // exception that reaches the catch below resets the label.
                        ivExcel.setAlpha(1f);
                        tvFileName.setText("فایل ضمیمه شد");
                        // Runtime exceptions that readExcel does not catch end up here: the numbers
                        // read before the failure are dropped and the file counts as not chosen.
                        readExcel();

                    } catch (Exception e) {
                        Log.e("err", e.toString());
                        numberList.clear();
                        tvFileName.setText("فایلی انتخاب نشده");
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 2 is the request code that isStoragePermissionGranted uses. On grant, the picker opens
        // at once without a second tap.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getExcelFile();
            }
        }
    }

    /**
     * Returns true at once below API 23 or when read access is already granted.
     */
    public boolean isStoragePermissionGranted() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                // The answer arrives later in onRequestPermissionsResult under request code 2.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    public void getExcelFile() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The generic type is combined with EXTRA_MIME_TYPES so that the picker offers only the
        // .xls and .xlsx MIME types listed below.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"});

        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(intent, "open"), FILE_REQUEST_CODE);
    }


    /**
     * Adds at most one number per numeric cell. Strings longer than 11 characters keep their first
     * 11, so 989121234567 becomes "0989121234567" and then "09891212345".
     */
    private void addNumberFromCell(Cell cell) {
        // only numeric cells are read as phone numbers
        if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
            // Numeric cells hold doubles: 9121234567 is read as the whole number "9121234567",
            // and the leading zero gives "09121234567".
            String number = String.valueOf((long) cell.getNumericCellValue());
            // A long converted to a string starts with 0 only for the value 0 itself, which stays
            // "0" and is dropped by the length check below.
            if (!number.startsWith("0"))
                number = "0" + number;

            // Strings shorter than 11 characters are no phone number and are skipped. For example,
            // a row number 12 becomes "012".
            if (number.length() >= 11)
                numberList.add(number.substring(0, 11));
        }
    }

    public void readExcel() {
        try {
            // Cleared before opening, so a failed read leaves no numbers from an earlier file.
            numberList.clear();
            // Reads both the old binary (.xls) and the XML (.xlsx) format that the picker offers.
            Workbook myExcelBook = WorkbookFactory.create(getContentResolver().openInputStream(path));

            // Only sheet 0 is read; any other sheets in the workbook are ignored.
            Sheet mySheet = myExcelBook.getSheetAt(0);
            Iterator<Row> rowIter = mySheet.iterator();
            // Walks every row and every present cell in order, so numbers keep their row and
            // column order in numberList.
            while (rowIter.hasNext()) {
                Row myRow = rowIter.next();
                Iterator<Cell> cellIter = myRow.cellIterator();
                while (cellIter.hasNext()) {
                    Cell myCell = cellIter.next();
                    addNumberFromCell(myCell);

                }
            }

        } catch (FileNotFoundException e) {
            // Opening and parsing errors are printed and swallowed here. onActivityResult sees no
            // exception, and numberList keeps only the numbers added before the failure.
            e.printStackTrace();
        } catch (IOException | InvalidFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * Short toast, used here for the not-enough-numbers message.
     */
    public void message(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

}
