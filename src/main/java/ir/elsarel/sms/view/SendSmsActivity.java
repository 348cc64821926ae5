/*
 * Runs the bulk SMS screen: the user picks a state, then a city, then a SIM type, and the activity
 * asks SendSmsViewModel for how many numbers match. That count comes back through LiveData, which
 * fills the seek bar, the two row fields and the count labels. The seek bar and the begin and end
 * fields keep each other in step, and the selected count is always derived as end minus begin plus
 * one. On submit, the choices are validated and saved through DatabaseHelper, then passed as
 * extras to MessageActivity, either at once or after a dialog, depending on CheckTime.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.bottomsheet.StringListBtm;
import ir.elsarel.sms.helper.CheckTime;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.helper.RangeSeekBar;
import ir.elsarel.sms.model.entity.City;
import ir.elsarel.sms.viewmodel.SelectViewModelFactory;
import ir.elsarel.sms.viewmodel.SendSmsViewModel;

public class SendSmsActivity extends AppCompatActivity {

    /**
     * Request codes that let onActivityResult tell a state pick from a city pick, since both open
     * SearchActivity.
     */
    private static final int StateReqCode = 1;
    private static final int CityReqCode = 2;
    TextView tvStateName, tvCityName, tvSimType, tvSelectnumber, tvExistnumber;
    RangeSeekBar rangeSeekBar;
    EditText etBegin, etEnd;
    /**
     * These stay 0 until SearchActivity returns a code; calculateCount and the submit extras use
     * whatever value is stored.
     */
    int stateCode, cityCode;
    /**
     * Stays null until the user picks a SIM type; the sheet then sets it to credit or fixed.
     */
    String simTyp;
    SendSmsViewModel viewModel;
    ProgressBar progress;
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_sms);
        // The "user" preferences supply the user name for analytics and the name and pass that
        // calculateCount sends with the count request; a missing key reads as an empty string.
        sp = getSharedPreferences("user", MODE_PRIVATE);
        //////////////firebaseAnalytics Start
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The event carries the stored user name and display name, so a user who has not logged in
        // is reported with empty values.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sp.getString("user_name", ""));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sp.getString("name", ""));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "MassiveSms");
        firebaseAnalytics.logEvent("Massivesms", bundle);
        firebaseAnalytics.setUserProperty("Massivesms", sp.getString("user_name", ""));
        //////////////firebaseAnalytics Finish
        viewModel = new ViewModelProvider(this, new SelectViewModelFactory(5)).get(SendSmsViewModel.class);
        TextView tvtitles = findViewById(R.id.tvTitleToolbar);
        tvtitles.setText("پیامک انبوه");
        ImageView back_icon = findViewById(R.id.back_icon);
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        progress = findViewById(R.id.progress);
        // add names of the views in layout
        etBegin = findViewById(R.id.etBegin);
        etEnd = findViewById(R.id.etEnd);
        tvStateName = findViewById(R.id.tvStateName);
        tvCityName = findViewById(R.id.tvCityName);
        tvSimType = findViewById(R.id.tvSimType);
        tvSelectnumber = findViewById(R.id.tvSelectnumber);
        tvExistnumber = findViewById(R.id.tvExistnumber);
        //view range seek bar
        rangeSeekBar = findViewById(R.id.rangeSeekBar);
        // A zero-width range until the server count arrives; the observer later widens it to
        // 1..count.
        rangeSeekBar.setRangeValues(0, 0);
        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue) {
                etBegin.setText(String.valueOf(minValue));
                etEnd.setText(String.valueOf(maxValue));
                tvSelectnumber.setText(String.valueOf((int) maxValue - (int) minValue + 1));
            }
        });
        etBegin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped because clear() blanks both fields, and parsing an empty
                // string would throw; the count is only recomputed when the other end is also
                // present.
                if (!s.toString().equals("")) {
                    rangeSeekBar.setSelectedMinValue(Integer.parseInt(s.toString()));
                    if (!etEnd.getText().toString().trim().equals(""))
                        tvSelectnumber.setText(String.valueOf(Integer.parseInt(etEnd.getText().toString()) - Integer.parseInt(s.toString()) + 1));
                }
            }
        });
        etEnd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same as the begin watcher with the roles swapped: end 300 with begin 101 gives a
                // count of 200.
                if (!s.toString().equals("")) {
                    rangeSeekBar.setSelectedMaxValue(Integer.parseInt(s.toString()));
                    if (!etBegin.getText().toString().trim().equals(""))
                        tvSelectnumber.setText(String.valueOf(Integer.parseInt(s.toString()) - Integer.parseInt(etBegin.getText().toString()) + 1));
                }
            }
        });

        //Set State
        RelativeLayout rlState = findViewById(R.id.rlState);
        rlState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extra type 1 asks SearchActivity for states; the picked name and code come back
                // under StateReqCode.
                Intent intent = new Intent(SendSmsActivity.this, SearchActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, StateReqCode);
            }
        });
        //set city
        RelativeLayout rlCity = findViewById(R.id.rlCity);
        rlCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // City search needs a chosen state, because the state code is passed along to
                // filter the cities; the label still holds its default text until a state is
                // picked.
                if (!tvStateName.getText().equals("استان")) {
                    Intent intent = new Intent(SendSmsActivity.this, SearchActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("statecode", stateCode);
                    startActivityForResult(intent, CityReqCode);
                } else
                    message("ابتدا استان را انتخاب نمایید");
            }
        });

        //set simcard
        RelativeLayout rlSimCard = findViewById(R.id.rlSimCard);
        rlSimCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 maps to the credit SIM type and any other position to fixed, so the
                // sheet's item order decides the mapping.
                StringListBtm simTypeBtm = new StringListBtm(new StringListBtm.OnSelect() {
                    @Override
                    public void onClick(int position, String item) {
                        if (position == 0) {
                            simTyp = "credit";
                            tvSimType.setText("اعتباری");
                        } else {
                            simTyp = "fixed";
                            tvSimType.setText("دائمی");
                        }
                        // Picking a SIM type can complete the three choices, so the count is
                        // requested here as well as after a city pick.
                        calculateCount();
                    }
                }, 1, null);
                simTypeBtm.show(getSupportFragmentManager(), simTypeBtm.getTag());
            }
        });
        //observe
        viewModel.getsmsCountLiveData().observe(this, count -> {
            clear();
            tvExistnumber.setText(count);
            tvSelectnumber.setText(count);
            etEnd.setText(count);
            etBegin.setText("1");
            // The count arrives as a String and is parsed to a long for the seek bar bounds.
            rangeSeekBar.setRangeValues(1, Long.valueOf(count));
        });

        Button btnSubmit = findViewById(R.id.btnSubmit);
        // The checks run in the order state, city, SIM type, then count. Each default label still
        // showing means that choice was never made, and the first one missing is the one reported.
        btnSubmit.setOnClickListener(v -> {
            if (!tvStateName.getText().toString().equals("استان")) {
                if (!tvCityName.getText().toString().equals("شهر")) {
                    if (!tvSimType.getText().toString().equals("نوع سیم کارت")) {
                        if (tvSelectnumber.getText().toString().equals("")) {
                            message("تعداد شماره ها مشخص نشده است");
                            return;
                        }
                        int selectedCount = Integer.parseInt(tvSelectnumber.getText().toString());
                        // Strictly less than 100000, so 99999 numbers pass and 100000 are rejected
                        // with a message.
                        if (selectedCount < 100000) {
                            // The same City record and extras are built for both paths; the record
                            // is saved only once the send actually goes ahead.
                            DatabaseHelper databaseHelper = new DatabaseHelper(SendSmsActivity.this);
                            City model = new City();
                            model.setType(1);
                            model.setNumcount(tvSelectnumber.getText().toString());
                            model.setCityid(String.valueOf(cityCode));
                            model.setNumbertype(simTyp);
                            model.setFromrow(etBegin.getText().toString());
                            model.setCountsend(tvSelectnumber.getText().toString());
                            model.setOstan(tvStateName.getText().toString());
                            model.setShahr(tvCityName.getText().toString());
                            // When CheckTime.check() is true, the order is saved and
                            // MessageActivity opens at once; otherwise the user must confirm a
                            // dialog first.
                            if (new CheckTime().check()) {
                                databaseHelper.addCity(model);
                                Intent intent = new Intent(SendSmsActivity.this, MessageActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("numbers_count", tvSelectnumber.getText().toString());
                                intent.putExtra("city_id", String.valueOf(cityCode));
                                intent.putExtra("number_type", simTyp);
                                intent.putExtra("from_row", etBegin.getText().toString());
                                intent.putExtra("count_send", tvSelectnumber.getText().toString());
                                intent.putExtra("ostan", tvStateName.getText().toString());
                                intent.putExtra("shahr", tvCityName.getText().toString());
                                startActivity(intent);
                            } else {
                                // The listener reads the views when the positive button is
                                // pressed, not when the dialog opens, so it sends the values shown
                                // at that moment.
                                DialogManager.showInfo(SendSmsActivity.this, new DialogManager.onClick() {
                                    @Override
                                    public void positiveClick() {
                                        databaseHelper.addCity(model);
                                        Intent intent = new Intent(SendSmsActivity.this, MessageActivity.class);
                                        intent.putExtra("type", 1);
                                        intent.putExtra("numbers_count", tvSelectnumber.getText().toString());
                                        intent.putExtra("city_id", String.valueOf(cityCode));
                                        intent.putExtra("number_type", simTyp);
                                        intent.putExtra("from_row", etBegin.getText().toString());
                                        intent.putExtra("count_send", tvSelectnumber.getText().toString());
                                        intent.putExtra("ostan", tvStateName.getText().toString());
                                        intent.putExtra("shahr", tvCityName.getText().toString());
                                        // The only extra that differs from the immediate path,
                                        // marking this send as confirmed through the dialog.
                                        intent.putExtra("future", true);
                                        startActivity(intent);
                                    }
                                });
                            }
                        } else
                            message("در هر بار ارسال امکان ارسال بیشتر از 100 هزار شماره وجود ندارد");
                    } else {
                        message("لطفا نوع سیم کارت را انتخاب نمایید");
                    }
                } else {
                    message("لطفا نام شهر را وارد نمایید");
                }
            } else {
                message("لطفا نام استان را وارد نمایید");
            }
        });
        // Shows the spinner while the view model reports a request in flight, and hides it with
        // GONE so it takes no layout space.
        viewModel.getProgressLiveData().observe(this, visible -> progress.setVisibility(visible ? View.VISIBLE : View.GONE));
    }

    /**
     * Short toast used for every validation and guidance message on this screen.
     */
    public void message(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case StateReqCode:
                    tvStateName.setText(data.getStringExtra("name"));
                    stateCode = data.getIntExtra("code", 0);
                    // A new state invalidates the city, so its label returns to the default and
                    // the old count is cleared; no count is requested until a city is picked
                    // again.
                    tvCityName.setText("شهر");
                    clear();
                    break;
                case CityReqCode:
                    tvCityName.setText(data.getStringExtra("name"));
                    cityCode = data.getIntExtra("code", 0);
                    // A city pick fills the last location choice, so the count can be fetched if a
                    // SIM type is already set.
                    calculateCount();
                    break;
            }
        }
    }

    /**
     * Fetches only when state, city and SIM type are all chosen; the stale count is cleared first,
     * and the new one arrives asynchronously through the count observer.
     */
    public void calculateCount() {
        if (!tvStateName.getText().toString().equals("استان") &&
                !tvCityName.getText().toString().equals("شهر") &&
                !tvSimType.getText().toString().equals("نوع سیم کارت")) {
            clear();
            viewModel.callSmsCountSrvice(sp.getString("user_name", ""), sp.getString("pass", ""), cityCode, stateCode, simTyp);
        }
    }

    /**
     * Resets the count labels, the seek bar selection and both row fields. The empty text guards
     * in the watchers keep them from parsing the blanked fields.
     */
    public void clear(){
        tvExistnumber.setText("");
        tvSelectnumber.setText("");
        rangeSeekBar.resetSelectedValues();
        etBegin.setText("");
        etEnd.setText("");
    }
}
