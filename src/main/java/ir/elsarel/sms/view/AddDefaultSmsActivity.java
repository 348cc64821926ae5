/*
 * Lets the user write a default SMS text, either a new one or an edit of an existing one, and
 * stores it through DatabaseHelper. A "text" extra switches to edit mode, fills the editor with
 * that text and reads the row code from the "code" extra. A text watcher updates the character
 * count and the number of SMS parts as the user types. Saving a non-blank text adds or updates the
 * row, then closes the screen.
 */
package ir.elsarel.sms.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.model.entity.SimpleModel;

public class AddDefaultSmsActivity extends AppCompatActivity {
    /**
     * Persian letters separated by spaces. The first character of the message is looked up in this
     * string, so a message that starts with a space also counts as Persian.
     */
    public static final String PERSIAN_STRING = "ا آ ب پ ت ث ج چ ح خ د ذ ر ز ژ س ش ص ض ط ظ ع غ ف ق ک گ ل م ن و ه ی";
    TextView tvNumberCharacterSms, tvNumberPageSms;
    EditText etMsgText;
    /**
     * page holds the last computed part count. editeCode is the code of the row being edited, and
     * is 0 when no code was passed.
     */
    int page = 0, editeCode;
    DatabaseHelper databaseHelper = new DatabaseHelper(this);
    boolean isEdite = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_default_sms);
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sp.getString("user_name", ""));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sp.getString("name", ""));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AddDefaultSms");
        mFirebaseAnalytics.logEvent("AddDefaultSms", bundle);
        mFirebaseAnalytics.setUserProperty("AddDefaultSms", sp.getString("user_name", ""));


        TextView tvTitleToolbar = findViewById(R.id.tvTitleToolbar);
        tvTitleToolbar.setText("افزودن پیامک پیش فرض");
        ImageView back_icon = findViewById(R.id.back_icon);
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvNumberCharacterSms = findViewById(R.id.tvNumberCharacterSms);
        tvNumberPageSms = findViewById(R.id.tvNumberPageSms);
        etMsgText = findViewById(R.id.etMsgText);
        Intent intent = getIntent();
        if (intent != null) {
            // Only the presence of "text" turns on edit mode; if "code" is missing, editeCode
            // stays 0.
            if (intent.getStringExtra("text") != null) {
                isEdite = true;
                etMsgText.setText(intent.getStringExtra("text"));
                editeCode = intent.getIntExtra("code", 0);
            }
        }
        etMsgText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The character count is set before the try block, so it updates even when the
                // part count fails.
                tvNumberCharacterSms.setText(String.valueOf(charSequence.length()) + " کاراکتر");
                // Empty text makes charAt(0) throw, and the catch shows 0 parts, as after deleting
                // the last character. Only the first character picks the limits, so text that
                // starts with a Latin letter uses 160/153 even if the rest is Persian.
                try {
                    // Persian text is split into 70/67-character parts, other text into 160/153-character parts
                    if (PERSIAN_STRING.contains(String.valueOf(charSequence.charAt(0)))) {
                        if (charSequence.length() <= 70)
                            page = 1;
                        // Two parts cover 71 to 134 characters, which is 2 × 67.
                        if (charSequence.length() > 70 && charSequence.length() <= 134)
                            page = 2;
                        // Integer division runs before 0.5 is added. For example, 135 characters
                        // give 0/67 = 0, and round(2.5) = 3; 201 give 66/67 = 0, also 3.
                        if (charSequence.length() > 134)
                            page = (int) Math.round((charSequence.length() - 134 - 1) / 67 + 0.5 + 2);
                    } else {
                        if (charSequence.length() <= 160)
                            page = 1;
                        // Two parts cover 161 to 296 characters.
                        if (charSequence.length() > 160 && charSequence.length() <= 296)
                            page = 2;
                        // The same integer division applies here: 297 characters give 0/153 = 0,
                        // and ceil(2.5) = 3; 449 give 152/153 = 0, also 3.
                        if (charSequence.length() > 296)
                            page = (int) Math.ceil((charSequence.length() - 296 - 1) / 153 + 0.5 + 2);
                    }

                    tvNumberPageSms.setText(String.valueOf(page) + " صفحه");
                } catch (Exception e) {
                    e.printStackTrace();
                    tvNumberPageSms.setText("0 " + "صفحه");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        Button btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A text is blank if it is empty after trimming; the untrimmed text is what gets
                // saved.
                if (etMsgText.getText().toString().trim().equals("")) {
                    message("لطفا متن موردنظر را وارد نمایید");
                } else {
                    SimpleModel simpleModel = new SimpleModel();
                    simpleModel.setText(etMsgText.getText().toString());
                    // In add mode editeCode is still 0 here and is set on the model all the same.
                    simpleModel.setCode(editeCode);
                    // isEdite, set only when a "text" extra arrived, chooses updateDefaultSms over
                    // addDefaultSms.
                    if (!isEdite) {
                        databaseHelper.addDefaultSms(simpleModel);

                    } else {
                        databaseHelper.updateDefaultSms(simpleModel);
                    }
                    finish();
                    message("پیام پیش فرض با موفقیت ذخیره شد");
                }
            }
        });
    }

    public void message(String msgText) {
        Toast.makeText(AddDefaultSmsActivity.this, msgText, Toast.LENGTH_SHORT).show();
    }
}
