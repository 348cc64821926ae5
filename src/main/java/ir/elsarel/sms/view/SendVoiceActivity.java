/*
 * Shows the screen for sending a voice message by link. On open it logs an analytics event, may
 * show a purchase dialog, and reads the recipient data from the launching intent. When Send is
 * pressed it passes the stored "user_name" and "pass", the entered link and the "to" extra to
 * SendVoiceViewModel. The view model answers through three LiveData streams observed here:
 * progress toggles the spinner and the button, error offers a retry, and the send result string is
 * mapped to a toast or a dialog. Any result string that is not recognised counts as success and
 * returns to MainActivity.
 */
package ir.elsarel.sms.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.viewmodel.SendVoiceViewModel;
import ir.elsarel.sms.viewmodel.SendVoiceViewModelFactory;

public class SendVoiceActivity extends AppCompatActivity {


    SendVoiceViewModel viewModelVoice;
    /**
     * Filled from intent extras in onCreate and left null when an extra is absent; "to" is passed
     * unchanged to the service call.
     */
    String numbers_count, count_send, to;
    boolean sendInFuture = false;
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_voice);
        // The factory builds the view model, and ViewModelProvider scoped to this activity returns
        // the same instance after a configuration change.
        viewModelVoice = new ViewModelProvider(this, new SendVoiceViewModelFactory()).get(SendVoiceViewModel.class);
        sp = getSharedPreferences("user", MODE_PRIVATE);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // Falls back to empty strings when no user is stored, so the event is still logged.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sp.getString("user_name", ""));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sp.getString("name", ""));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "SendVoice");
        mFirebaseAnalytics.logEvent("SendVoice", bundle);
        mFirebaseAnalytics.setUserProperty("SendVoice", sp.getString("user_name", ""));
        ((TextView) findViewById(R.id.tvTitleToolbar)).setText("پیام صوتی");
        findViewById(R.id.back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView numberUserTv = findViewById(R.id.numberUserTv);
        try {
            // When the stored "credit" flag is true, a purchase dialog opens, and its positive
            // button closes this screen.
            if (sp.getBoolean("credit", false)) {
                DialogManager.showBuyPannel(this, sp.getString("name", ""), sp.getString("mobile", ""), sp.getBoolean("issignup", false), new DialogManager.onClick() {
                    @Override
                    public void positiveClick() {
                        finish();
                    }
                });
            }
        } catch (Exception e) {
        }

        Intent intent = getIntent();
        if (intent != null) {
            // A count of "25" shows as "25 شماره انتخاب شده"; a missing or empty count hides the
            // label instead.
            if (intent.getStringExtra("numbers_count") != null && !intent.getStringExtra("numbers_count").equals("")) {
                numberUserTv.setText(intent.getStringExtra("numbers_count") + " شماره انتخاب شده");
                numbers_count = intent.getStringExtra("numbers_count");
            } else {
                numberUserTv.setVisibility(View.GONE);
            }
            count_send = intent.getStringExtra("count_send");
            to = intent.getStringExtra("to");
        }


        ProgressBar progressBar = findViewById(R.id.progress);

        EditText etLink = findViewById(R.id.etLink);


        AppCompatButton btnConvert = findViewById(R.id.btnConvert);
        btnConvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens an external audio-to-WAV conversion page through openURL.
                openURL("https://audio.online-convert.com/convert-to-wav");
            }
        });

        final AppCompatButton button = findViewById(R.id.btnSend);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty only rejects zero-length text, so whitespace-only input still
                // reaches the service.
                if (!TextUtils.isEmpty(etLink.getText().toString()))
                    viewModelVoice.callSendVoiceService(sp.getString("user_name", ""), sp.getString("pass", ""),
                            etLink.getText().toString(), to);
                else {
                    message("لطفا لینک فایل صوتی مورد نظر را وارد کنید");
                }
            }
        });

        //region observers
        viewModelVoice.getErrorLiveData().observe(this, string -> {
            // Retrying clicks Send programmatically, which checks the link again and re-reads the
            // stored credentials before calling the service.
            DialogManager.showError(this, new DialogManager.onClick() {
                @Override
                public void positiveClick() {
                    button.callOnClick();
                }
            });
        });

        viewModelVoice.getProgressLiveData().observe(this, aBoolean -> {
            // While a request runs (true), the spinner shows and Send is disabled, which blocks a
            // second submission until false arrives.
            progressBar.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            if (!aBoolean)
                button.setEnabled(true);
            else
                button.setEnabled(false);
        });

        viewModelVoice.getSendLiveData().observe(this, result -> {
            // Known codes pick a reply: "credit" and "national" open dialogs whose button loads
            // the web login page with URL-encoded stored credentials, and the other listed codes
            // show a toast.
            if (result.equals("credit")) {
                DialogManager.showPanelNotActive(this, getString(R.string.credit_enough), "خرید شارژ", new DialogManager.onClick() {
                    @Override
                    public void positiveClick() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://sms-panel.example/demo/app/login.html?" + "username=" + Uri.encode(sp.getString("user_name", ""))
                                + "&password=" + Uri.encode(sp.getString("pass", ""))));
                        startActivity(intent);
                    }
                });

            } else if (result.equals("national")) {
                DialogManager.showPanelNotActive(this, getString(R.string.active_pannel), "ورود به پنل", new DialogManager.onClick() {
                    @Override
                    public void positiveClick() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://sms-panel.example/demo/app/login.html?" + "username=" + Uri.encode(sp.getString("user_name", ""))
                                + "&password=" + Uri.encode(sp.getString("pass", ""))));
                        startActivity(intent);
                    }
                });

            } else if (result.equals("group")) {
                message("لطفا از خط خدماتی برای ارسال گروهی استفاده نکنید، برای انتخاب خط مناسب قسمت راهنما را مطالعه فرمایید");
            } else if (result.equals("deny")) {
                message("ارسال با خط اشتراکی امکان پذیر نیست");
            } else if (result.equals("22")) {
                message("ارسال پیامک گروهی از ساعت 8 الی 10 شب امکان پذیر است");
            } else if (result.equals("err")) {
                message("ارسال با خطا مواجه شد");
            } else if (result.equals("past")) {
                message("زمان انتخاب شده گذشته است");
            } else if (result.equals("assign")) {
                message("خط به شما تعلق ندارد با خط پیامکی دیگری ارسال فرمایید");
            } else if (result.equals("gateway")) {
                message("لطفا با خط پیامکی دیگری ارسال فرمایید");
            } else {
                message("پیام با موفقیت ارسال شد");
                Intent mainIntent = new Intent(this, MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
                // activities above it, this one included, are finished instead of a new copy being
                // stacked.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
            }

        });
        //endregion
    }

    public void message(String mes) {
        Toast.makeText(this, mes, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it.
     */
    public void openURL(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
