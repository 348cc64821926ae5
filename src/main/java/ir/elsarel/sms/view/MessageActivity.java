/*
 * Composes and sends an SMS for one of eight send types (the "type" extra, 0–7), then reports the
 * server's answer to the user. onCreate reads the type-specific extras into fields and asks
 * MessageViewModel for the account's sending lines, filtering them per type. It then wires the
 * text counter, the scheduled-send and per-contact toggles, and the send button. Results come back
 * through the view model's LiveData: a send result either becomes a toast or, when it is a bulk
 * id, schedules a delayed status check; a save result is written to the local report database.
 */
package ir.elsarel.sms.view;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.bottomsheet.DatePicker;
import ir.elsarel.sms.bottomsheet.StringListBtm;
import ir.elsarel.sms.bottomsheet.TimePicker;
import ir.elsarel.sms.helper.CalendarTool;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.helper.DownloadResultReceiver;
import ir.elsarel.sms.helper.DownloadService;
import ir.elsarel.sms.helper.PersianDate;
import ir.elsarel.sms.model.entity.Contact;
import ir.elsarel.sms.model.entity.SimpleModel;
import ir.elsarel.sms.viewmodel.MessageViewModel;
import ir.elsarel.sms.viewmodel.MessageViewModelFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Registers itself as a DownloadResultReceiver.Receiver, but its onReceiveResult has an empty
 * body.
 */
public class MessageActivity extends AppCompatActivity implements DownloadResultReceiver.Receiver {

    /**
     * Created once in onCreate through MessageViewModelFactory; each network call and each
     * LiveData the activity observes goes through it.
     */
    MessageViewModel viewModel;
    TextView tvNumberCharacterSms;
    TextView tvNumberPageSms,tvattention;
    EditText etMsgText;
    SharedPreferences sp;
    /**
     * Page count last computed by the text watcher; it keeps its previous value when the current
     * text hits the catch branch.
     */
    int page = 0;
    TextView change;
    /**
     * Set true by onActivityResult when the text came back from the default-SMS screen; it
     * suppresses the "save as default" prompt on send.
     */
    boolean isDefault = false;
    String DefaultSim;
    /**
     * simLines holds every line the server returned except the first "+98sim" entry; newList is
     * the subset allowed for this send type and feeds the line picker.
     */
    List<String> simLines = new ArrayList<>();
    List<String> newList = new ArrayList<>();
    /**
     * Recipients used for per-contact (#name#) sending; replaced by the "list" extra in onCreate,
     * which can make it null if the extra is absent.
     */
    List<Contact> contactList = new ArrayList<>();
    ProgressBar progress;
    /**
     * Letters tested against the first character of the message to pick the shorter Persian page
     * sizes; the letters are separated by spaces.
     */
    public static final String PERSIAN_STRING = "ا آ ب پ ت ث ج چ ح خ د ذ ر ز ژ س ش ص ض ط ظ ع غ ف ق ک گ ل م ن و ه ی";
    /**
     * timeSelect is "HH:mm:ss" and dateSelect is Gregorian "yyyy-MM-dd"; an empty string means
     * that part of the schedule has not been chosen.
     */
    String timeSelect = "", dateSelect = "";
    boolean sendInFuture = false,cansendptp=false;
    /**
     * balkCode holds the last bulk id returned by the send call; the save observer writes it into
     * the local report.
     */
    String balkCode,count_send;
    String numbers_count;
    /**
     * Send type from the "type" extra, default 0; it decides which extras are read and which lines
     * are offered.
     */
    int typActivity;
    String to, firstCode, secCode, thirdCode, from_row;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // The "user" preferences supply the credentials and the account flags ("active", "credit",
        // notification switches) read throughout this screen.
        sp = getSharedPreferences("user", MODE_PRIVATE);
        TextView numberUserTv = findViewById(R.id.numberUserTv);
        try {
            // With the "credit" flag set, a buy dialog opens immediately, and its positive button
            // closes this screen; any exception thrown while showing it is swallowed.
            if (sp.getBoolean("credit", false)){
                DialogManager.showBuyPannel(this, sp.getString("name",""), sp.getString("mobile",""), sp.getBoolean("issignup", false), new DialogManager.onClick() {
                    @Override
                    public void positiveClick() {
                        finish();
                    }
                });
            }
        } catch (Exception ignored) { }
        change = findViewById(R.id.change);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the send-settings screen and finishes this one, so the user can pick
                // different criteria.
                Intent intent = new Intent(MessageActivity.this, SendSmsActivity.class);
                startActivity(intent);
                finish();
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            typActivity = intent.getIntExtra("type", 0);
            sendInFuture = intent.getBooleanExtra("future", false);
            cansendptp=intent.getBooleanExtra("cansendptp",false);
            // A missing "list" extra leaves contactList null rather than empty.
            contactList = intent.getParcelableArrayListExtra("list");
            // The count label is shown only for a non-empty "numbers_count"; otherwise it is
            // hidden and numbers_count stays null, and addReport receives that null later.
            if (intent.getStringExtra("numbers_count") != null && !intent.getStringExtra("numbers_count").equals("")) {
                numberUserTv.setText(intent.getStringExtra("numbers_count") + " شماره انتخاب شده");
                numbers_count = intent.getStringExtra("numbers_count");
            } else {
                numberUserTv.setVisibility(View.GONE);
            }
            // Types 1–3 carry filter codes plus paging (from_row, count_send), types 4, 6 and 7
            // carry a recipient string in "to", and type 5 carries a numeric code; type 0 reads
            // nothing here.
            switch (typActivity) {
                case 1:
                    firstCode=intent.getStringExtra("city_id");
                    secCode=intent.getStringExtra("number_type");
                    from_row=intent.getStringExtra("from_row");
                    count_send=intent.getStringExtra("count_send");
                    // Type 1 only: when the location extras exist, the change button appears and
                    // the count label is rewritten to include both location names.
                    if (intent.getStringExtra("ostan") != null ) {
                        change.setVisibility(View.VISIBLE);
                        String ostan =intent.getStringExtra("ostan");
                        String shahr =intent.getStringExtra("shahr");
                        numberUserTv.setText(intent.getStringExtra("numbers_count") + " شماره " + "( " +  ostan + " - " + shahr + " )");
                    }
                    break;
                case 2:
                    firstCode=intent.getStringExtra("jobsid");
                    secCode=intent.getStringExtra("trendid");
                    from_row=intent.getStringExtra("from_row");
                    count_send=intent.getStringExtra("count_send");
                    break;
                case 3:
                    firstCode=intent.getStringExtra("postalcode");
                    secCode=intent.getStringExtra("gender");
                    from_row=intent.getStringExtra("from_row");
                    count_send=intent.getStringExtra("count_send");
                    thirdCode=intent.getStringExtra("typ");
                    break;
                case 4:
                    to = intent.getStringExtra("to");
                    break;
                case 5:
                    // The long extra is stored as text; with no "code" extra this becomes "0".
                    firstCode = String.valueOf(intent.getLongExtra("code",0L));
                    break;
                case 6:
                    to = intent.getStringExtra("to");
                    break;
                case 7:
                    to = intent.getStringExtra("to");
                    break;
            }
        }

        RelativeLayout rlSimLine = findViewById(R.id.rlSimLine);
        TextView tvSimLine = findViewById(R.id.tvSimLine);

        viewModel = new ViewModelProvider(this, new MessageViewModelFactory()).get(MessageViewModel.class);
        // Fetches the account's lines with the stored credentials; the list arrives asynchronously
        // through getNumberLiveData below.
        viewModel.callgetLinesService(sp.getString("user_name", ""), sp.getString("pass", ""));
        viewModel.getNumberLiveData().observe(this, lines -> {
            for (int i = 0; i < lines.size(); i++) {
                // Removes only the first "+98sim" entry and stops at once, which also keeps the
                // index loop from skipping an element after the removal.
                if (lines.get(i).equals("+98sim")) {
                    lines.remove(i);
                    break;
                }
            }
            simLines.addAll(lines);
            // Some send types exclude certain lines
            switch (typActivity) {
                case 0:
                    break;
                // Types 1 and 3 drop three specific lines; for example, a server list of
                // [+983000505, +98club, +9810001] leaves only [+9810001].
                case 1:
                    for (int i = 0; i < simLines.size(); i++) {
                        if (!simLines.get(i).equals("+983000505") && !simLines.get(i).equals("+985000125475") && !simLines.get(i).equals("+98club")) {
                            newList.add(simLines.get(i));
                        }
                    }
                    break;
                // Type 2 drops only the "+98club" line.
                case 2:
                    for (int i = 0; i < simLines.size(); i++) {
                        if (!simLines.get(i).equals("+98club")) {
                            newList.add(simLines.get(i));
                        }
                    }
                    break;

                case 3:
                    for (int i = 0; i < simLines.size(); i++) {
                        if (!simLines.get(i).equals("+983000505") && !simLines.get(i).equals("+985000125475") && !simLines.get(i).equals("+98club")) {
                            newList.add(simLines.get(i));
                        }
                    }
                    break;
                // Types 4–7 keep every line; type 0 has no filter branch, so newList stays empty,
                // the picker shows nothing and the line label is not filled in here.
                case 4:
                    newList.addAll(simLines);
                    break;

                case 5:
                    newList.addAll(simLines);
                    break;
                case 6:
                    newList.addAll(simLines);
                    break;

                case 7:
                    newList.addAll(simLines);
                    break;

            }
            // Preselects the first allowed line so the send check does not stop on the unselected
            // label.
            if (newList.size() != 0) {
                if (newList.get(0) != null) {
                    DefaultSim = newList.get(0);
                    tvSimLine.setText(newList.get(0));
                }
            }
        });

        LinearLayoutCompat rlPtp=findViewById(R.id.rlPtp);
        TextView tvGuide = findViewById(R.id.tvGuide);
        CheckBox ptp_check = findViewById(R.id.ptp_check);
        // Per-contact sending is offered only when the caller allows it and the message is not
        // scheduled, because the two modes exclude each other.
        if (cansendptp && !sendInFuture) {
            rlPtp.setVisibility(View.VISIBLE);
            tvGuide.setVisibility(View.VISIBLE);
        }

        tvGuide.setOnClickListener(view -> DialogManager.showLineInfo(this,2));

        TextView tvTitleToolbar = findViewById(R.id.tvTitleToolbar);
        tvTitleToolbar.setText("ارسال پیامک");
        ImageView back_icon = findViewById(R.id.back_icon);
        back_icon.setOnClickListener(view -> finish());
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setOnClickListener(v -> DialogManager.showLineInfo(MessageActivity.this,1));
        LinearLayoutCompat llTimeDate = findViewById(R.id.llTimeDate);
        tvattention = findViewById(R.id.tvattention);
        CheckBox time_check = findViewById(R.id.time_check);
        RelativeLayout rldate = findViewById(R.id.rldate);
        RelativeLayout rltime = findViewById(R.id.rltime);

        TextView tvDate = findViewById(R.id.tvDate);
        TextView tvTime = findViewById(R.id.tvTime);

        progress = findViewById(R.id.progress);
        // Checking per-contact mode unchecks scheduling, which fires the time_check listener's
        // else branch and clears any chosen date and time. The #name# placeholder is appended for
        // substitution, and unchecking strips every occurrence of it. etMsgText is assigned later
        // in onCreate, but this listener runs only on a later user click.
        ptp_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    time_check.setChecked(false);
                    etMsgText.append("#name#");
                } else {
                    etMsgText.setText(etMsgText.getText().toString().replace("#name#", ""));
                }
            }
        });

        tvNumberCharacterSms = findViewById(R.id.tvNumberCharacterSms);
        tvNumberPageSms = findViewById(R.id.tvNumberPageSms);
        etMsgText = findViewById(R.id.etMsgText);
        etMsgText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The character count is the raw length, including spaces and line breaks.
                tvNumberCharacterSms.setText(s.length() + " کاراکتر");
                try {
                    // Persian text uses shorter pages than Latin text
                    if (PERSIAN_STRING.contains(String.valueOf(s.charAt(0)))) {
                        // Persian pages: up to 70 characters fits one page, and up to 134 fits
                        // two.
                        if (s.length() <= 70) {
                            page = 1;
                        }
                        if (s.length() > 70 && s.length() <= 134) {
                            page = 2;
                        }
                        if (s.length() > 134) {
                            // Integer division runs first, and then +0.5 rounds up, so each extra
                            // 67 characters adds a page: 135→3, 201→3, 202→4.
                            page = (int) Math.round(((s.length() - 134 - 1)) / 67 + 0.5 + 2);
                        }
                    } else {
                        // Other text: up to 160 characters fits one page, and up to 296 fits two.
                        if (s.length() <= 160) {
                            page = 1;
                        }
                        if (s.length() > 160 && s.length() <= 296) {
                            page = 2;
                        }
                        if (s.length() > 296) {
                            // Same shape as the Persian case with 153-character pages: 297→3,
                            // 449→3, 450→4; ceil of n+2.5 gives n+3.
                            page = (int) Math.ceil(((s.length() - 296 - 1)) / 153 + 0.5 + 2);
                        }
                    }
                    tvNumberPageSms.setText(page + " صفحه");
                } catch (Exception e) {
                    e.printStackTrace();
                    tvNumberPageSms.setText("0 صفحه");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The picker lists only newList. Choosing "+98club" shows the attention note, and any
        // other line hides it.
        rlSimLine.setOnClickListener(v -> {
            StringListBtm bottomSheet = new StringListBtm(new StringListBtm.OnSelect() {
                @Override
                public void onClick(int id, String text) {
                    tvSimLine.setText(text);
                    if(text.equals("+98club")){
                        tvattention.setVisibility(View.VISIBLE);
                    }else{
                        tvattention.setVisibility(View.GONE);
                    }
                }
            }, 2, newList);
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
        });


        // Presets a scheduled send for 08:00 tomorrow in both the labels and the backing fields.
        // The time_check listener is registered further down, so this setChecked fires nothing,
        // and the date area is shown here directly.
        if (sendInFuture) {
            time_check.setChecked(true);
            llTimeDate.setVisibility(View.VISIBLE);
            tvTime.setText("08:00");
            CalendarTool calendarTool = new CalendarTool();
            calendarTool.nextDay();
            tvDate.setText(calendarTool.getIranianDate());
            timeSelect = "08:00:00";
            // The displayed Iranian date is converted to Gregorian, and its slashes become dashes
            // to match dateSelect's "yyyy-MM-dd" shape.
            dateSelect = PersianDate.jalaliToGregorian(calendarTool.getIranianDate()).replace("/", "-");
        }


        RelativeLayout rlDefaultSms = findViewById(R.id.rlDefaultSms);
        // Opens the default-SMS list with request code 1; the chosen text comes back through
        // onActivityResult.
        rlDefaultSms.setOnClickListener(v -> {
            Intent intent1 = new Intent(MessageActivity.this, DefaultSmsActivity.class);
            intent1.putExtra("ismsg",true);
            startActivityForResult(intent1, 1);
        });

        Button btnSend = findViewById(R.id.btnSend);
        View.OnClickListener sendClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check uses trimmed text, but every send below uses the untrimmed text
                // from the field.
                String text = etMsgText.getText().toString().trim();
                String time = "";

                if (!text.equals("")) {
                    // For active accounts the line label must have been replaced by the observer
                    // or the picker; if it still holds the literal placeholder, the send stops.
                    if (sp.getBoolean("active", false) && tvSimLine.getText().toString().equals("خط پیامکی")) {
                        message("لطفا خط پیامکی را انتخاب نمایید");
                    } else {

                        // Passes when scheduling is off, or when it is on and both date and time
                        // are set; anything else falls to the prompt at the end.
                        if ((time_check.isChecked() && !timeSelect.equals("") && !dateSelect.equals("")) || !time_check.isChecked()) {
                            // Active accounts send through the server; inactive ones only log a
                            // local report and are pointed to the panel.
                            if (sp.getBoolean("active", false)) {
                                if (!isDefault) {
                                    // Typed (non-default) text triggers a prompt; both answers
                                    // then perform the same send, and "yes" first stores the text
                                    // as a default message.
                                    DialogManager.showSaveDefDialog(MessageActivity.this, "آیا می‌خواهید متن پیامک در پیامک‌های پیش فرض ذخیره شود؟", new DialogManager.onClick2() {
                                        @Override
                                        public void positiveClick() {
                                            DatabaseHelper dbHelper = new DatabaseHelper(MessageActivity.this);
                                            SimpleModel simpleModel = new SimpleModel();
                                            simpleModel.setText(etMsgText.getText().toString());
                                            dbHelper.addDefaultSms(simpleModel);
                                            if (ptp_check.isChecked()) {
                                                // Builds one quoted message per contact with #name#
                                                // replaced, joined by commas. For example, "Hi
                                                // #name#" with contacts A and B gives "Hi A","Hi B".
                                                // This branch also turns \n into \r\n first.
                                                StringBuilder sendList = new StringBuilder();
                                                for (int i = 0; i < contactList.size(); i++) {
                                                    sendList.append("\"").append(etMsgText.getText().toString().replace("\n", "\r\n").replace("#name#", contactList.get(i).getName())).append("\"");
                                                    if (i != contactList.size() - 1) {
                                                        sendList.append(",");
                                                    }
                                                }
                                                viewModel.callPointToPointService(typActivity, sp.getString("user_name", ""), sp.getString("pass", ""), tvSimLine.getText().toString(), sendList.toString(), to);
                                            } else {
                                                // An empty sendTime means an immediate send;
                                                // otherwise the value is "yyyy-MM-dd HH:mm:ss" from
                                                // the picked date and time.
                                                String sendTime = "";
                                                if (time_check.isChecked()) {
                                                    sendTime = dateSelect + " " + timeSelect;
                                                }
                                                viewModel.callSendMessageService(typActivity, sp.getString("user_name", ""), sp.getString("pass", ""), tvSimLine.getText().toString(), etMsgText.getText().toString(), to, sendTime, from_row, count_send, firstCode, secCode, thirdCode);
                                            }
                                        }

                                        @Override
                                        public void negativeClick() {
                                            if (ptp_check.isChecked()) {
                                                // Same per-contact list as the positive branch, but
                                                // without the line-break conversion.
                                                StringBuilder sendList = new StringBuilder();
                                                for (int i = 0; i < contactList.size(); i++) {
                                                    sendList.append("\"").append(etMsgText.getText().toString().replace("#name#", contactList.get(i).getName())).append("\"");
                                                    if (i != contactList.size() - 1) {
                                                        sendList.append(",");
                                                    }
                                                }
                                                viewModel.callPointToPointService(typActivity, sp.getString("user_name", ""), sp.getString("pass", ""), tvSimLine.getText().toString(), sendList.toString(), to);
                                            } else {
                                                String sendTime = "";
                                                if (time_check.isChecked()) {
                                                    sendTime = dateSelect + " " + timeSelect;
                                                }
                                                viewModel.callSendMessageService(typActivity, sp.getString("user_name", ""), sp.getString("pass", ""), tvSimLine.getText().toString(), etMsgText.getText().toString(), to, sendTime, from_row, count_send, firstCode, secCode, thirdCode);
                                            }
                                        }
                                    });

                                } else if (ptp_check.isChecked()) {
                                    StringBuilder sendList = new StringBuilder();
                                    for (int i = 0; i < contactList.size(); i++) {
                                        sendList.append("\"").append(etMsgText.getText().toString().replace("#name#", contactList.get(i).getName())).append("\"");
                                        if (i != contactList.size() - 1) {
                                            sendList.append(",");
                                        }
                                    }
                                    viewModel.callPointToPointService(typActivity, sp.getString("user_name", ""), sp.getString("pass", ""), tvSimLine.getText().toString(), sendList.toString(), to);
                                } else {
                                    String sendTime = "";
                                    if (time_check.isChecked()) {
                                        sendTime = dateSelect + " " + timeSelect;
                                    }
                                    viewModel.callSendMessageService(typActivity, sp.getString("user_name", ""), sp.getString("pass", ""), tvSimLine.getText().toString(), etMsgText.getText().toString(), to, sendTime, from_row, count_send, firstCode, secCode, thirdCode);
                                }
                            } else {

                                // The report stores the displayed labels ("HH:mm" followed by the
                                // Iranian date) as the scheduled time, not the Gregorian backing
                                // fields.
                                if (time_check.isChecked()) {
                                    time = tvTime.getText().toString() + " " + tvDate.getText().toString();
                                } else {
                                    time = "";
                                }
                                DatabaseHelper dbHelper = new DatabaseHelper(MessageActivity.this);
                                CalendarTool calendar = new CalendarTool();
                                // Hours and minutes are not zero-padded, so 09:05 is recorded as
                                // "9:5" followed by the Iranian date.
                                String now = String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) + ":" + String.valueOf(Calendar.getInstance().get(Calendar.MINUTE)) + " " + calendar.getIranianDate();

                                // Stored with an empty bulk id, since nothing was sent to the
                                // server.
                                dbHelper.addReport(etMsgText.getText().toString(), "", now, tvSimLine.getText().toString(), time,numbers_count);
                                DialogManager.showPanelNotActive(MessageActivity.this, getResources().getString(R.string.active_pannel), "ورود به پنل", () -> {
                                    Intent intent12 = new Intent(Intent.ACTION_VIEW);
                                    intent12.setData(Uri.parse("https://panel.example/demo/app/login.html?username=" + Uri.encode(sp.getString("user_name", "")) + "&password=" + Uri.encode(sp.getString("pass", ""))));
                                    startActivity(intent12);
                                });

                            }
                        } else {
                            // Reached only when scheduling is on but the date or time is still
                            // missing.
                            if (time_check.isChecked() && (timeSelect.equals("") || dateSelect.equals(""))) {
                                message("لطفا تاریخ و ساعت ارسال را تعیین نمایید");
                            }
                        }
                    }
                } else {
                    message("متن موردنظر را وارد نمایید");
                }

            }
        };

        btnSend.setOnClickListener(sendClick);
        // Scheduling and per-contact mode exclude each other. Checking this turns off per-contact
        // mode and strips #name#. Unchecking resets both backing fields to empty and restores the
        // placeholder labels, so a later send is treated as immediate.
        time_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                llTimeDate.setVisibility(View.VISIBLE);
                ptp_check.setChecked(false);
                etMsgText.setText(etMsgText.getText().toString().replace("#name#", ""));
            } else {
                llTimeDate.setVisibility(View.INVISIBLE);
                timeSelect = "";
                dateSelect = "";
                tvTime.setText("ساعت");
                tvDate.setText("تاریخ");
            }
        });

        rldate.setOnClickListener(v -> {
            String date = "";
            // The current label is passed to the date picker as its starting value only once a
            // real date has been chosen.
            if (!tvDate.getText().toString().equals("تاریخ")) {
                date = tvDate.getText().toString();
            }
            DatePicker bottomSheet = new DatePicker(new DatePicker.OnSelectItem() {
                @Override
                public void select(String text) {
                    // Formatting now as "yyyy/MM/dd" and parsing it back drops the time of day, so
                    // a selection equal to today is accepted.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
                    SimpleDateFormat date = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
                    String currentDate = date.format(new Date());
                    try {
                        Date today = format.parse(currentDate);
                        // The Iranian pick is converted to Gregorian "yyyy/MM/dd" before
                        // comparing; a parse failure is only logged and leaves the previous choice
                        // in place.
                        Date selected = format.parse(PersianDate.jalaliToGregorian(text));
                        if (selected.after(today) || selected.equals(today)) {
                            dateSelect = PersianDate.jalaliToGregorian(text).replace("/", "-");
                            tvDate.setText(text);
                        } else {
                            message("زمان انتخاب شده در گذشته است");
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }, date);
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
        });

        rltime.setOnClickListener(v -> {
            // The time check needs dateSelect, so a date must be picked first.
            if (!tvDate.getText().toString().equals("تاریخ")) {
                TimePicker bottomSheet = new TimePicker(new TimePicker.setTime() {
                    @Override
                    public void set(String hour, String minute) {

                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                        // Now is truncated to the minute, and the selection must be strictly
                        // later; picking the current minute is refused.
                        String currentDate = date.format(new Date());
                        try {
                            Date today = format.parse(currentDate);
                            Date selected = format.parse(dateSelect + " " + hour + ":" + minute);
                            if (today.before(selected)) {
                                // Seconds are fixed at 00 to give the "HH:mm:ss" shape sent to the
                                // server.
                                timeSelect = hour + ":" + minute + ":" + "00";
                                tvTime.setText(hour + ":" + minute);
                            } else {
                                message("زمان انتخاب شده در گذشته است");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, timeSelect);
                bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            } else {
                message("لطفا ابتدا تاریخ را تعیین نمایید");
            }
        });

        viewModel.getSendLiveData().observe(this, s -> {

            // The analytics event is logged for every send result, including failures, before the
            // result is examined.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sp.getString("user_name",""));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sp.getString("name",""));
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Send Msg");
            mFirebaseAnalytics.logEvent("Send Msg", bundle);
            mFirebaseAnalytics.setUserProperty("Send Msg", sp.getString("user_name",""));

            // Known result codes map to a dialog or a toast; "credit" and "national" offer to open
            // the web panel with the stored credentials.
            if (s.equals("credit")) {
                DialogManager.showPanelNotActive(this, getString(R.string.credit_enough), "خرید شارژ", new DialogManager.onClick() {
                    @Override
                    public void positiveClick() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://panel.example/demo/app/login.html?username=" + Uri.encode(sp.getString("user_name", "")) + "&password=" + Uri.encode(sp.getString("pass", ""))));
                        startActivity(intent);
                    }
                });
            } else if (s.equals("national")) {
                DialogManager.showPanelNotActive(this, getString(R.string.active_pannel), "ورود به پنل", new DialogManager.onClick() {
                    @Override
                    public void positiveClick() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://panel.example/demo/app/login.html?username=" + Uri.encode(sp.getString("user_name", "")) + "&password=" + Uri.encode(sp.getString("pass", ""))));
                        startActivity(intent);
                    }
                });
            } else if (s.equals("group")) {
                message("لطفا از خط خدماتی برای ارسال گروهی استفاده نکنید، " + "برای انتخاب خط مناسب قسمت راهنما را مطالعه فرمایید");
            } else if (s.equals("deny")) {
                message("ارسال با خط اشتراکی امکان پذیر نیست");
            } else if (s.equals("22")) {
                message("ارسال پیامک گروهی از ساعت 8 الی 10 شب امکان پذیر است");
            } else if (s.equals("err")) {
                message("ارسال با خطا مواجه شد");
            } else if (s.equals("past")) {
                message("زمان انتخاب شده گذشته است");
            }else if (s.equals("assign")) {
                message("خط به شما تعلق ندارد با خط پیامکی دیگری ارسال فرمایید");
            }else if (s.equals("gateway")) {
                message("لطفا با خط پیامکی دیگری ارسال فرمایید");
            } else {

                // Any other response is the bulk id; schedule a status check for it
                balkCode = s;
                Intent intent1 = new Intent(MessageActivity.this, DownloadService.class);
                intent1.putExtra("uname", sp.getString("user_name", ""));
                intent1.putExtra("pass", sp.getString("pass", ""));
                intent1.putExtra("unniqID", balkCode);
                intent1.putExtra("submitnotif", sp.getBoolean("submitnotif", true));
                intent1.putExtra("cancelnotif", sp.getBoolean("cancelnotif", true));
                // Using the id's hash as the request code gives each bulk id its own
                // PendingIntent. FLAG_UPDATE_CURRENT replaces the extras if the same id is
                // scheduled again.
                PendingIntent pi = PendingIntent.getBroadcast(MessageActivity.this, balkCode.hashCode(), intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // From API 23, the exact-and-idle variant lets the alarm fire during Doze; older
                // versions use plain set. The delay is 1000 * 200 ms = 200 seconds after now.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000 * 200, pi);
                } else {
                    am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000 * 200, pi);
                }
                message("پیام با موفقیت ارسال شد");
                Intent intent2 = new Intent(MessageActivity.this, MainActivity.class);
                // CLEAR_TOP returns to an existing MainActivity and removes the activities above
                // it, including this one.
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);

            }
        });

        viewModel.getErrorLiveData().observe(this, s -> {
            DialogManager.showError(MessageActivity.this, new DialogManager.onClick() {
                @Override
                public void positiveClick() {
                    // Retrying re-runs the whole send click, including its input checks and the
                    // save-as-default prompt.
                    btnSend.callOnClick();
                }
            });
        });

        viewModel.getProgressLiveData().observe(this, aBoolean -> {
            // The send button is disabled while a request is in flight, which prevents duplicate
            // submissions.
            progress.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            if (!aBoolean) {
                btnSend.setEnabled(true);
            } else {
                btnSend.setEnabled(false);
            }
        });


        // Writes the report with whichever balkCode the send observer last stored, plus the sent
        // item itself.
        viewModel.getSaveLiveData().observe(this, sendMsg -> {

            String time;
            // As with the inactive-account report, the scheduled time is taken from the labels,
            // and "now" uses unpadded hour and minute.
            if (time_check.isChecked()) {
                time = tvTime.getText().toString() + " " + tvDate.getText().toString();
            } else {
                time = "";
            }
            DatabaseHelper dbHelper = new DatabaseHelper(MessageActivity.this);
            CalendarTool calendar = new CalendarTool();
            String now = String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) + ":" + String.valueOf(Calendar.getInstance().get(Calendar.MINUTE)) + " " + calendar.getIranianDate();
            dbHelper.addReport(etMsgText.getText().toString(), balkCode, now, tvSimLine.getText().toString(), time,numbers_count);
            dbHelper.addSend(sendMsg);
        });
    }

    public void message(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned data marks the text as default and replaces the field, whatever the request
        // or result code. The setText also reruns the counter through the TextWatcher.
        if (data != null) {
            isDefault = true;
            etMsgText.setText(data.getStringExtra("text"));
        }
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {

    }
}
