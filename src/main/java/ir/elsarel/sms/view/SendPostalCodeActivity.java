/*
 * Collects a postal code, an operator and an optional gender filter, fetches how many numbers
 * match, and lets the user pick a row range before handing everything to MessageActivity. Picking
 * an operator enables the postal code field. Edits to the code are debounced, then calculateCount
 * asks JobViewModel for a count, which comes back through a LiveData observer and seeds the range
 * controls. The seek bar, the begin and end fields and the selected-count label update one another
 * through listeners. Submit checks its inputs in a fixed order, then starts MessageActivity either
 * at once or, when CheckTime rejects the current time, after a dialog that adds a future flag.
 */
package ir.elsarel.sms.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.bottomsheet.SelectOperator;
import ir.elsarel.sms.helper.CheckTime;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.helper.RangeSeekBar;
import ir.elsarel.sms.viewmodel.JobViewModel;
import ir.elsarel.sms.viewmodel.JobViewModelFactory;

/**
 * The click handlers, text watchers and observers all share the view fields and the gender and
 * operatorType state kept here.
 */
public class SendPostalCodeActivity extends AppCompatActivity {

    /**
     * Gender filter code: 0 is set by the both button and by every operator change, 1 by the man
     * button, 2 by the woman button. It goes to the count service as an int and to MessageActivity
     * as a string.
     */
    int gender = 0;
    EditText etPostalCode;
    EditText etBegin;
    EditText etEnd;

    TextView tvOperatorName;
    TextView tvGender;
    /**
     * Stays empty until the SelectOperator callback stores the chosen value. "mtn" is the only
     * value this class tests for.
     */
    String operatorType = "";
    TextView tvSelectnumber;
    TextView tvExistnumber;
    ProgressBar progress;
    SharedPreferences sp;
    MaterialCardView McGender;
    RangeSeekBar rangeSeekBar;
    JobViewModel viewModel;

    /**
     * Milliseconds between a postal code edit and its debounced check. Together with the 500
     * subtracted in the checker, a lookup only runs when the newest edit is more than 500 ms old.
     */
    long delay = 1000;
    /**
     * Set by the postal code watcher on each edit longer than three characters and read by the
     * debounce runnable.
     */
    long last_text_edit = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_postal_code);
        // The same "user" file supplies the credentials used for each count request.
        sp = getSharedPreferences("user", MODE_PRIVATE);
        // Logs one analytics event per screen open, tagged with the stored user name and name, and
        // records the user name as a user property.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(SendPostalCodeActivity.this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sp.getString("user_name", ""));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sp.getString("name", ""));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "SendPostalCode");
        mFirebaseAnalytics.logEvent("SendPostalCode", bundle);
        mFirebaseAnalytics.setUserProperty("SendPostalCode", sp.getString("user_name", ""));

        // The factory supplies the JobViewModel, and the ViewModel's LiveData carries both the
        // count result and the progress state observed at the end of onCreate.
        viewModel = new ViewModelProvider(this, new JobViewModelFactory()).get(JobViewModel.class);

        ((TextView) findViewById(R.id.tvTitleToolbar)).setText("پیامک کدپستی");

        ImageView backIcon = findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final Button btnMan = findViewById(R.id.btnMan);
        final Button btnWoman = findViewById(R.id.btnWoman);
        final Button btnBoth = findViewById(R.id.btnBoth);

        progress = findViewById(R.id.progress);
        tvGender = findViewById(R.id.tvGender);
        McGender = findViewById(R.id.McGender);
        tvOperatorName = findViewById(R.id.tvOperatorName);
        etPostalCode = findViewById(R.id.etPostalCode);
        tvSelectnumber = findViewById(R.id.tvSelectnumber);
        tvExistnumber = findViewById(R.id.tvExistnumber);
        etBegin = findViewById(R.id.etBegin);
        etEnd = findViewById(R.id.etEnd);
        // The code can't be typed until an operator is picked, so calculateCount never runs with
        // an empty operatorType from the debounce path.
        etPostalCode.setEnabled(false);
        findViewById(R.id.rlSelectOperator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SelectOperator selectOperator = new SelectOperator(new SelectOperator.OnSelect() {
                    @Override
                    public void onClick(String operator) {
                        // Each selection resets gender to 0. For "mtn" the gender card is shown
                        // and the both button is highlighted to match; for any other value the
                        // card is hidden.
                        etPostalCode.setEnabled(true);
                        operatorType = operator;
                        if (operator.equals("mtn")) {
                            tvGender.setVisibility(View.VISIBLE);
                            McGender.setVisibility(View.VISIBLE);
                            tvOperatorName.setText("ایرانسل");

                            btnMan.setBackgroundColor(getResources().getColor(R.color.white));
                            btnMan.setTextColor(getResources().getColor(R.color.darkGray));

                            btnWoman.setBackgroundColor(getResources().getColor(R.color.white));
                            btnWoman.setTextColor(getResources().getColor(R.color.darkGray));

                            btnBoth.setBackgroundColor(getResources().getColor(R.color.SecondColor));
                            btnBoth.setTextColor(getResources().getColor(R.color.white));
                            gender = 0;

                        } else {
                            tvOperatorName.setText("همراه اول");
                            tvGender.setVisibility(View.GONE);
                            McGender.setVisibility(View.GONE);
                            gender = 0;
                        }
                        // The operator label no longer holds its placeholder here, so a count is
                        // requested again whenever a postal code is already entered.
                        calculateCount();
                    }
                });
                selectOperator.show(getSupportFragmentManager(), selectOperator.getTag());
            }
        });
        // Each gender button highlights itself, greys the other two, stores its code and re-runs
        // the count, which clears the old range first.
        btnMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnMan.setBackgroundColor(getResources().getColor(R.color.SecondColor));
                btnMan.setTextColor(getResources().getColor(R.color.white));

                btnWoman.setBackgroundColor(getResources().getColor(R.color.white));
                btnWoman.setTextColor(getResources().getColor(R.color.darkGray));

                btnBoth.setBackgroundColor(getResources().getColor(R.color.white));
                btnBoth.setTextColor(getResources().getColor(R.color.darkGray));

                gender = 1;
                calculateCount();
            }
        });
        btnWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnMan.setBackgroundColor(getResources().getColor(R.color.white));
                btnMan.setTextColor(getResources().getColor(R.color.darkGray));

                btnWoman.setBackgroundColor(getResources().getColor(R.color.SecondColor));
                btnWoman.setTextColor(getResources().getColor(R.color.white));

                btnBoth.setBackgroundColor(getResources().getColor(R.color.white));
                btnBoth.setTextColor(getResources().getColor(R.color.darkGray));

                gender = 2;
                calculateCount();
            }
        });
        btnBoth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnMan.setBackgroundColor(getResources().getColor(R.color.white));
                btnMan.setTextColor(getResources().getColor(R.color.darkGray));

                btnWoman.setBackgroundColor(getResources().getColor(R.color.white));
                btnWoman.setTextColor(getResources().getColor(R.color.darkGray));

                btnBoth.setBackgroundColor(getResources().getColor(R.color.SecondColor));
                btnBoth.setTextColor(getResources().getColor(R.color.white));

                gender = 0;
                calculateCount();

            }
        });

        Button btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: operator label still the placeholder, then empty postal
                // code, then empty selected count. Only the first failure is toasted.
                if (tvOperatorName.getText().toString().equals("اپراتور")) {
                    message("لطفا اپراتور مورد نظر را انتخاب نمایید");
                } else if (etPostalCode.getText().toString().equals("")) {
                    message("لطفا کد پستی را وارد نمایید");
                } else if (tvSelectnumber.getText().toString().equals("")) {
                    message("تعداد شماره ها مشخص نشده است");
                } else {
                    // When CheckTime accepts the current time the message screen opens directly.
                    // Otherwise the same extras are sent only after the dialog's positive button.
                    if (new CheckTime().check()) {
                        Intent in = new Intent(SendPostalCodeActivity.this, MessageActivity.class);
                        in.putExtra("type", 3);
                        // numbers_count and count_send both carry the selected-count label, and
                        // from_row carries the begin field. The end field is not sent.
                        in.putExtra("numbers_count", tvSelectnumber.getText().toString());
                        in.putExtra("postalcode", etPostalCode.getText().toString());
                        in.putExtra("typ", operatorType);
                        in.putExtra("gender", String.valueOf(gender));
                        in.putExtra("from_row", etBegin.getText().toString());
                        in.putExtra("count_send", tvSelectnumber.getText().toString());

                        startActivity(in);
                    } else {
                        // Outside sending hours: ask the user, then schedule the send for later
                        DialogManager.showInfo(SendPostalCodeActivity.this, new DialogManager.onClick() {
                            @Override
                            public void positiveClick() {
                                Intent in = new Intent(SendPostalCodeActivity.this, MessageActivity.class);
                                in.putExtra("type", 3);
                                in.putExtra("numbers_count", tvSelectnumber.getText().toString());
                                in.putExtra("postalcode", etPostalCode.getText().toString());
                                in.putExtra("typ", operatorType);
                                in.putExtra("gender", String.valueOf(gender));
                                in.putExtra("from_row", etBegin.getText().toString());
                                in.putExtra("count_send", tvSelectnumber.getText().toString());
                                // Only the dialog path sets this flag, which marks the send as one
                                // to run later.
                                in.putExtra("future", true);

                                startActivity(in);
                            }
                        });
                    }
                }
            }
        });
        rangeSeekBar = findViewById(R.id.rangeSeekBar);
        // The range stays 0 to 0 until a count arrives and the observer widens it to 1 to count.
        rangeSeekBar.setRangeValues(0,0);
        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue) {
                // Writing the begin and end fields fires their watchers, which push the same
                // values back into the seek bar before the label is set.
                etBegin.setText(String.valueOf(minValue));
                etEnd.setText(String.valueOf(maxValue));
                // The range is inclusive: a 1 to 250 selection counts 250, as the text watchers do.
                tvSelectnumber.setText(String.valueOf((Integer) maxValue - (Integer) minValue + 1));
            }
        });
        this.etBegin.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().equals("")) {
                    // Empty text is skipped, so clear() can blank the field without a parse. When
                    // both fields have text the label shows the inclusive count: begin 10 and end
                    // 50 give 41.
                    rangeSeekBar.setSelectedMinValue(Integer.parseInt(editable.toString()));
                    if (!etEnd.getText().toString().trim().equals(""))
                        tvSelectnumber.setText(String.valueOf(Integer.parseInt(etEnd.getText().toString()) - Integer.parseInt(editable.toString()) + 1));
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
        this.etEnd.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().equals("")) {
                    // Mirrors the begin watcher: it moves the seek bar maximum and recomputes the
                    // inclusive count against the begin field.
                    rangeSeekBar.setSelectedMaxValue(Integer.parseInt(editable.toString()));
                    if (!etBegin.getText().toString().trim().equals(""))
                        tvSelectnumber.setText(String.valueOf(Integer.parseInt(editable.toString()) - Integer.parseInt(etBegin.getText().toString()) + 1));
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });

        // Created on the main thread in onCreate, so the debounce runnable runs on the UI thread
        // and can touch views.
        Handler handler = new Handler();
        Runnable input_finish_checker = new Runnable() {
            public void run() {
                // Example: an edit at t=0 posts a check for t=1000, and another edit at t=700 sets
                // the last edit to 700. The first check sees 1000 > 1200 is false and does
                // nothing, while the second, at 1700, passes and fetches.
                if (System.currentTimeMillis() > (last_text_edit + delay - 500)) {
                    calculateCount();
                }
            }
        };

        etPostalCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit drops the previous code's count. Codes of three characters or fewer
                // never schedule a lookup, so they leave the count empty.
                clear();
                if (s.toString().length() > 3) {

                    last_text_edit = System.currentTimeMillis();
                    // Every qualifying edit posts its own runnable and none are removed. The time
                    // test above is what keeps the earlier ones from fetching.
                    handler.postDelayed(input_finish_checker, delay);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // The previous range is cleared before each result. The service result arrives as a
        // string, and the literal "null" stands for no match, which gets a toast instead.
        viewModel.getPostalCountLiveData().observe(this, s -> {
                    clear();
                    if (!s.equals("null")) {
                tvExistnumber.setText(s);
                tvSelectnumber.setText(s);
                etEnd.setText(s);
                // Order matters here. Setting etEnd moves the seek bar max, and setting etBegin
                // afterwards makes its watcher overwrite tvSelectnumber with the inclusive count
                // from begin to end, so a result of "250" still shows 250.
                etBegin.setText("1");
                // Long.valueOf(s) makes the count the seek bar's upper bound, so the bar spans
                // rows 1 to the count.
                rangeSeekBar.setRangeValues(1, Long.valueOf(s));
            }
            else {
                message("کد پستی وارد شده معتبر نیست");
            }
        });

        // Shows the spinner while the ViewModel reports a request in progress and hides it
        // otherwise.
        viewModel.getProgressLiveData().observe(this, b -> {
            progress.setVisibility(b ? View.VISIBLE : View.GONE);
        });


    }
    /**
     * Empties the counts, the seek bar selection and both range fields. The range watchers ignore
     * empty text, so blanking the fields here doesn't touch the seek bar again.
     */
    public void clear(){
        tvExistnumber.setText("");
        tvSelectnumber.setText("");
        rangeSeekBar.resetSelectedValues();
        etBegin.setText("");
        etEnd.setText("");
    }

    /**
     * Requests a count only when a code is entered and an operator label is set, emptying the
     * previous count first. Credentials come from the "user" preferences and default to empty
     * strings.
     */
    public void calculateCount() {
        if (!etPostalCode.getText().toString().equals("") && !tvOperatorName.getText().toString().equals("اپراتور")) {
            clear();
            viewModel.callPostalCountSrvice(
                    sp.getString("user_name", ""),
                    sp.getString("pass", ""),
                    etPostalCode.getText().toString(),
                    gender,
                    operatorType
                    );
        }
    }

    /**
     * Shows the given text as a short toast. It is used for every validation and lookup error on
     * this screen.
     */
    public void message(String str) {
        Toast.makeText(SendPostalCodeActivity.this, str, Toast.LENGTH_SHORT).show();
    }
}
