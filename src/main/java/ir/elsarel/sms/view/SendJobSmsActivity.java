/*
 * Lets the user pick a job and then a trend through SearchActivity, fetch how many numbers match,
 * and pass that choice on to MessageActivity. Each search result lands in onActivityResult, which
 * stores the code, updates the label and calls calculateCount. That method asks JobViewModel for
 * the count using the stored credentials, and the count LiveData observer then fills the labels,
 * the begin/end fields and the seek bar. The job and trend labels double as selection state: while
 * either still shows its placeholder text, counting is skipped and Continue is refused.
 */
package ir.elsarel.sms.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.CheckTime;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.helper.RangeSeekBar;
import ir.elsarel.sms.viewmodel.JobViewModel;
import ir.elsarel.sms.viewmodel.JobViewModelFactory;

public class SendJobSmsActivity extends AppCompatActivity {
    DatabaseHelper databaseHelper = new DatabaseHelper(this);
    LinearLayoutCompat llSelect;
    TextView tvGerayesh,tvJobName;
    /**
     * These request codes tell the two search results apart in onActivityResult, and each matches
     * the "type" extra sent with its search.
     */
    private static final int JobReqCode = 3;
    private static final int GerayeshReqCode = 4;
    RangeSeekBar rangeSeekBar;
    TextView tvSelectnumber,tvExistnumber;
    EditText etBegin,etEnd;
    ProgressBar progress;
    JobViewModel viewModel;
    /**
     * Both codes are 0 until a search result sets them, and they also fall back to 0 when the
     * result carries no "code" extra.
     */
    int JobCode,GerayeshCode;
    SharedPreferences sp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_job_sms);
        // The stored "user_name" and "pass" are reused below for analytics and the count request,
        // with "" when absent.
        sp = getSharedPreferences("user", MODE_PRIVATE);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(SendJobSmsActivity.this);
        Bundle bundle=new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sp.getString("user_name", ""));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sp.getString("name", ""));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE,"SendJobSms");
        firebaseAnalytics.logEvent("SendJobSms",bundle);
        firebaseAnalytics.setUserProperty("SendJobSms",sp.getString("user_name", ""));
        viewModel= new ViewModelProvider(this,new JobViewModelFactory()).get(JobViewModel.class);
        ((TextView) findViewById(R.id.tvTitleToolbar)).setText("پیامک به بانک مشاغل");
        findViewById(R.id.back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        progress= findViewById(R.id.progress);
        tvJobName=findViewById(R.id.tvJobName);
        tvGerayesh=findViewById(R.id.tvGerayesh);
        llSelect = findViewById(R.id.llSelect);
        findViewById(R.id.rlJob).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(SendJobSmsActivity.this, SearchActivity.class);
                intent.putExtra("type",3);
                startActivityForResult(intent,JobReqCode);
            }
        });
        findViewById(R.id.rlGerayesh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trend search opens only once the job label differs from its placeholder, and
                // it passes the selected JobCode under the "statecode" extra.
                if (!tvJobName.getText().equals("شغل")) {
                    Intent intent = new Intent(SendJobSmsActivity.this, SearchActivity.class);
                    intent.putExtra("type", 4);
                    intent.putExtra("statecode",JobCode);
                    startActivityForResult(intent, GerayeshReqCode);
                }else {
                    message("ابتدا شغل خود را انتخاب نمایید");
                }
            }
        });

        findViewById(R.id.btnContinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tvJobName.getText().toString().equals("شغل")){
                    if (!tvGerayesh.getText().toString().equals("گرایش")){
                        // An empty count means no count has arrived since the last clear().
                        // Stopping here also keeps Integer.parseInt from throwing on "".
                        if (tvSelectnumber.getText().toString().equals("")){
                            message("تعداد شماره ها مشخص نشده است");
                            return;
                        }
                        // The limit is strict: 99999 passes, while 100000 and anything above it
                        // show the limit message.
                        if (Integer.parseInt(tvSelectnumber.getText().toString())<100000){
                            // When CheckTime reports false, the same intent is sent only after the
                            // user confirms the info dialog, and it gains the "future" flag.
                            if (new CheckTime().check()){
                                Intent intent=new Intent(SendJobSmsActivity.this,MessageActivity.class);
                                intent.putExtra("type",2);
                                // Both "numbers_count" and "count_send" carry the count label's
                                // text, and "from_row" carries the begin field's text.
                                intent.putExtra("numbers_count",tvSelectnumber.getText().toString());
                                intent.putExtra("jobsid",String.valueOf(JobCode));
                                intent.putExtra("trendid",String.valueOf(GerayeshCode));
                                intent.putExtra("from_row",etBegin.getText().toString());
                                intent.putExtra("count_send",tvSelectnumber.getText().toString());
                                startActivity(intent);
                            }else {
                                DialogManager.showInfo(SendJobSmsActivity.this, new DialogManager.onClick() {
                                    @Override
                                    public void positiveClick() {
                                        Intent intent=new Intent(SendJobSmsActivity.this,MessageActivity.class);
                                        intent.putExtra("type",2);
                                        intent.putExtra("numbers_count",tvSelectnumber.getText().toString());
                                        intent.putExtra("jobsid",String.valueOf(JobCode));
                                        intent.putExtra("trendid",String.valueOf(GerayeshCode));
                                        intent.putExtra("from_row",etBegin.getText().toString());
                                        intent.putExtra("count_send",tvSelectnumber.getText().toString());
                                        intent.putExtra("future",true);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }else {
                            message("در هر بار ارسال امکان ارسال بیشتر از 100 هزار شماره وجود ندارد");
                        }
                    }else {
                        message("لطفا گرایش موردنظر را انتخاب نمایید");
                    }
                }else {
                    message("لطفا شغل موردنظر را انتخاب نمایید");
                }
            }
        });

        viewModel.getErrorLiveData().observe(SendJobSmsActivity.this, s -> {
        });
        viewModel.getProgressLiveData().observe(SendJobSmsActivity.this, b -> {
        });
        // Each new count first wipes the fields, then shows the full range. For example, s =
        // "2500" sets both labels and the end field to 2500, the begin field to 1, and the seek
        // bar to 1..2500. Long.valueOf throws if s is not numeric.
        viewModel.getjobCountLiveData().observe(SendJobSmsActivity.this, s -> {
            clear();
            tvExistnumber.setText(s);
            tvSelectnumber.setText(s);
            etEnd.setText(s);
            etBegin.setText("1");
            rangeSeekBar.setRangeValues(1,Long.valueOf(s));
        });
        // These views are bound after the observers are registered. That order works because
        // LiveData delivers values only once the activity is started, and by then onCreate has
        // assigned every field the observers use.
        rangeSeekBar= findViewById(R.id.rangeSeekBar);
        tvSelectnumber= findViewById(R.id.tvSelectnumber);
        tvExistnumber= findViewById(R.id.tvExistnumber);
        etBegin= findViewById(R.id.etBegin);
        etEnd= findViewById(R.id.etEnd);
        // This observer shows the progress bar while the view model reports true and hides it
        // (GONE) otherwise.
        viewModel.getProgressLiveData().observe(SendJobSmsActivity.this, b -> progress.setVisibility(b?View.VISIBLE:View.GONE));
    }
    public void message(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, such as leaving the search without a choice, changes nothing. The
        // resultCode is not checked, so any returned data is applied.
        if (data!=null){
            switch (requestCode) {
                case JobReqCode:
                    tvJobName.setText(data.getStringExtra("name"));
                    JobCode=data.getIntExtra("code",0);
                    // Choosing a job resets the trend label to its placeholder, so Continue is
                    // refused and no count is requested until a trend is picked again.
                    // GerayeshCode keeps its previous value until then.
                    tvGerayesh.setText("گرایش");
                    calculateCount();
                    break;
                case GerayeshReqCode:
                    tvGerayesh.setText(data.getStringExtra("name"));
                    GerayeshCode=data.getIntExtra("code",0);
                    calculateCount();
                    llSelect.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
    /**
     * The request goes out only when both labels hold real choices, and it sends only GerayeshCode
     * along with the stored "user_name" and "pass". The fields are cleared first, so stale numbers
     * are not left showing while the new count loads.
     */
    public void calculateCount(){
        if(!tvJobName.getText().toString().equals("شغل")&&!tvGerayesh.getText().toString().equals("گرایش")){
           clear();
           viewModel.callJobCountSrvice( sp.getString("user_name",""), sp.getString("pass",""),GerayeshCode);
        }
    }
    /**
     * Clearing the count label makes Continue report that no count is set until the next count
     * arrives. The seek bar's selected values are reset as well.
     */
    public void clear(){
        tvExistnumber.setText("");
        tvSelectnumber.setText("");
        rangeSeekBar.resetSelectedValues();
        etBegin.setText("");
        etEnd.setText("");
    }
}
