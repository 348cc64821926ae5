/*
 * Shows the settings screen: three switches for submit, cancel and receive notifications, plus a
 * daily time for the receive notification. Switch states are restored from the "user" preferences,
 * and later toggles go to the User singleton. Picking a time stores it through User.setRecTime and
 * then calls setAlarm. setAlarm cancels any earlier broadcast to Receiver2 and schedules a new one
 * at the hour and minute read back from preferences.
 */
package ir.elsarel.sms.view;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.bottomsheet.TimePicker;
import ir.elsarel.sms.helper.Receiver2;
import ir.elsarel.sms.model.User;

import java.util.Calendar;

public class SettingActivity extends AppCompatActivity {

    SharedPreferences sp;
    /**
     * Last chosen time as "h:m", set from preferences or the picker and passed to the picker as
     * its starting value; empty until one of those sets it.
     */
    String timeSelect = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.tvTitleToolbar)).setText("تنظیمات");
        findViewById(R.id.back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        sp = getSharedPreferences("user", MODE_PRIVATE);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sp.getString("user_name", ""));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sp.getString("name", ""));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Setting");
        mFirebaseAnalytics.logEvent("Setting", bundle);
        mFirebaseAnalytics.setUserProperty("Setting", sp.getString("user_name", ""));


        Switch swither_submit = findViewById(R.id.switchok);
        Switch switcher_cancel = findViewById(R.id.switchcancel);
        Switch switcher_receive = findViewById(R.id.switchrcsms);
        LinearLayoutCompat llTime = findViewById(R.id.llTime);
        TextView tvTime = findViewById(R.id.tvTime);

        llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback updates the label and User first, then reschedules with setAlarm.
                TimePicker timePicker = new TimePicker(new TimePicker.setTime() {
                    @Override
                    public void set(String h, String m) {
                        timeSelect = h + ":" + m;
                        tvTime.setText(h + ":" + m);
                        User.getInstance().setRecTime(h, m);

                        // setAlarm reads "hrec" and "mrec" from preferences rather than h and m,
                        // so it relies on setRecTime having stored them already.
                        setAlarm();

                    }
                }, timeSelect);
                timePicker.show(getSupportFragmentManager(), timePicker.getTag());

            }
        });


        // The initial state is set before the listeners are attached further down, so restoring it
        // does not call User's change methods.
        if (sp.getBoolean("submitnotif", false)) {
            swither_submit.setChecked(true);
        } else
            swither_submit.setChecked(false);


        if (sp.getBoolean("cancelnotif", false)) {
            switcher_cancel.setChecked(true);
        } else
            switcher_cancel.setChecked(false);


        if (sp.getBoolean("recnotif", false)) {
            switcher_receive.setChecked(true);
            llTime.setVisibility(View.VISIBLE);
            // With nothing stored, the defaults "20" and "0" give the text "20:0".
            tvTime.setText(sp.getString("hrec", "20") + ":" + sp.getString("mrec", "0"));
            timeSelect = sp.getString("hrec", "20") + ":" + sp.getString("mrec", "0");

        } else
            switcher_receive.setChecked(false);


        swither_submit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                User.getInstance().changeSwitchSubmit(b);
            }
        });

        switcher_cancel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                User.getInstance().changeSwitchCancel(b);
            }
        });

        switcher_receive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the receive switch also controls the visibility of the time row.
                User.getInstance().changeSwitchRecieve(b);
                if (b) {
                    llTime.setVisibility(View.VISIBLE);
                } else {
                    llTime.setVisibility(View.GONE);
                }

            }
        });

        TextView tvGuide = findViewById(R.id.tvGuide);
        tvGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, GuideActivity.class));
            }
        });

    }

    /**
     * Schedules the broadcast to Receiver2 at the stored hour and minute, after cancelling any
     * earlier one that used the same request code.
     */
    private void setAlarm() {
        Intent intent = new Intent(this, Receiver2.class);
        // The request code comes from "recid", and an equal Intent with the same code matches the
        // earlier PendingIntent, so cancel removes that earlier alarm.
        PendingIntent pintent = PendingIntent.getBroadcast(this,
                sp.getInt("recid", 0), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Cancel alarms
        alarm.cancel(pintent);

        User.getInstance().setRecID(sp.getInt("recid", 0));


        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // The hour and minute are parsed from preference strings and default to "0" when missing.
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(sp.getString("hrec", "0")));
        calendar.set(Calendar.MINUTE, Integer.parseInt(sp.getString("mrec", "0")));
        calendar.set(Calendar.SECOND, 0);
        // A time not later than now moves to the next day: at 21:30 with 20:00 stored, the alarm
        // fires tomorrow at 20:00, and at exactly 20:00:00 it also moves to tomorrow.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }


        // Built the same way as pintent, so the new alarm takes the same slot as the one just
        // cancelled.
        PendingIntent pend = PendingIntent.getBroadcast(this,
                sp.getInt("recid", 0), intent, PendingIntent.FLAG_UPDATE_CURRENT);


        // From Android M onward this is a one-shot exact alarm that can fire even in Doze; older
        // versions get an inexact alarm repeating daily.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pend);
        } else {
            alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pend);
        }
    }


}
