/*
 * Builds the support screen: logs an analytics event tagged with the stored user name, wires a
 * dial button and a submit button, and observes SupportViewModel's error, progress and reply
 * LiveData. Submit checks the two text fields and calls callSupportService with the user_name and
 * pass preferences. When the time preference is set, the call only goes out once ten minutes have
 * passed since that time. A reply of 0 records the send time and closes the screen, while an error
 * opens a dialog whose retry runs submit again.
 */
package ir.elsarel.sms.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.model.User;
import ir.elsarel.sms.viewmodel.SupportViewModel;
import ir.elsarel.sms.viewmodel.SupportViewModelFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Support screen: dial the support number or send a ticket through SupportViewModel. Tickets are
 * limited to one per 10 minutes, using the date and HH:mm time read from the "time" preference.
 */
public class SupportActivity extends AppCompatActivity {


    ProgressBar progress;
    /**
     * The user preference file, read for the analytics tags, the time of the last ticket and the
     * credentials sent with each ticket.
     */
    SharedPreferences sp;
    SupportViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        sp = getSharedPreferences("user", Context.MODE_PRIVATE);


        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // The item id and name come from the user_name and name preferences and are empty when
        // unset.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sp.getString("user_name", ""));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sp.getString("name", ""));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Support");
        mFirebaseAnalytics.logEvent("Support", bundle);
        mFirebaseAnalytics.setUserProperty("Support", sp.getString("user_name", ""));

        viewModel = new ViewModelProvider(this, new SupportViewModelFactory()).get(SupportViewModel.class);

        ((TextView) findViewById(R.id.tvTitleToolbar)).setText("پشتیبانی");

        findViewById(R.id.back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        final TextView tvTitle = findViewById(R.id.tvTitle);
        final EditText etUserName = findViewById(R.id.etUserName);
        final EditText etTitle = findViewById(R.id.etTitle);
        this.progress = findViewById(R.id.progress);

        Button btnCall = findViewById(R.id.btnCall);

        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills the dialer with the number from the tell string; the user
                // still places the call, so no call permission is needed.
                Uri call = Uri.parse("tel:" + getString(R.string.tell));
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, call);
                startActivity(dialIntent);
            }
        });

        final Button btnSubmit = findViewById(R.id.btnSubmit);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(SupportActivity.this);
                // This event is logged on every tap, before any check, even when nothing is sent.
                mFirebaseAnalytics.logEvent("Support ticket", null);

                Date time1 = null;
                String currentTime = null;

                // An empty or missing time preference means no earlier ticket, so the rate limit
                // is skipped and only the fields are checked.
                if (!sp.getString("time", "").equals("")) {
                    // The date is kept with the hours and minutes, so a ticket of an earlier day
                    // is compared as such.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                    String savedTime = sp.getString("time", "");
                    try {
                        time1 = sdf.parse(savedTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                    // The current time is formatted to whole minutes and parsed back, as time1 is.
                    currentTime = sdf2.format(new Date());
                    Date time2 = null;
                    try {
                        time2 = sdf.parse(currentTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    // one ticket is allowed every 10 minutes
                    Calendar c1 = Calendar.getInstance();
                    c1.setTime(time1);
                    Long time1Millis = c1.getTimeInMillis();
                    // The test is strictly after: with a saved time of 14:05 the limit is 14:15,
                    // so a tap at 14:15 is still blocked and one at 14:16 goes through. Both times
                    // are whole minutes, so seconds never decide it.
                    if (time2.after(new Date(time1Millis + (10 * 60 * 1000)))) {
                        // The title is checked first, then etUserName, and each empty field shows
                        // its own toast and stops the send. Whitespace-only input counts as empty,
                        // but the untrimmed text is what gets sent.
                        if (!etTitle.getText().toString().trim().equals("")) {
                            if (!etUserName.getText().toString().trim().equals("")) {
                                viewModel.callSupportService(sp.getString("user_name", ""), sp.getString("pass", ""), etUserName.getText().toString(), etTitle.getText().toString());
                            } else {
                                message("پیام خود را وارد نمایید");
                            }
                        } else {
                            message("موضوع پیام خود را وارد نمایید");
                        }
                    } else {

                        // A blocked attempt is reported in the title text view rather than as a
                        // toast.
                        tvTitle.setText("شما در هر 10 دقیقه می توانید یک تیکت پشتیبانی ارسال کنید. لطفا دقایقی دیگر مجددا تست نمایید یا با پشتیبانی تلفنی شرکت تماس بگیرید.");
                    }
                } else {
                    // Same field checks and service call as the rate-limited branch.
                    if (!etTitle.getText().toString().trim().equals("")) {
                        if (!etUserName.getText().toString().trim().equals("")) {
                            viewModel.callSupportService(sp.getString("user_name", ""), sp.getString("pass", ""), etUserName.getText().toString(), etTitle.getText().toString());
                        } else {
                            message("پیام خود را وارد نمایید");
                        }
                    } else {
                        message("موضوع پیام خود را وارد نمایید");
                    }
                }
            }
        });

        viewModel.getErrorLiveData().observe(this, error -> DialogManager.showError(this, new DialogManager.onClick() {
            @Override
            public void positiveClick() {
                // Retry replays the whole submit, so the analytics event, the rate limit and the
                // field checks all run again.
                btnSubmit.callOnClick();
            }
        }));

        // Progress visibility follows the view model's loading flag, and GONE frees the bar's
        // space in the layout.
        viewModel.getProgressLiveData().observe(this, loading -> progress.setVisibility(loading ? View.VISIBLE : View.GONE));

        viewModel.getSupportLiveData().observe(this, response ->{
            // Only the reply "0" counts as sent. It stores the current date and HH:mm through
            // saveTimeTicket. Other replies give no feedback here.
            if (response.equals("0")) {
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                String currentTime = sdf2.format(new Date());
                User.getInstance().saveTimeTicket(currentTime);
                message("پیام شما با موفقیت ارسال شد");
                finish();
                etUserName.setText("");
            }
        });
    }

    public void message(String message) {
        Toast.makeText(SupportActivity.this, message, Toast.LENGTH_SHORT).show();
    }
}
