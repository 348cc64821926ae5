/*
 * Launch screen that first reschedules the alarm for Receiver. When a mobile or Wi-Fi network is
 * up or connecting, it waits three seconds and opens LoginActivity or MainActivity, depending on
 * the logged-in flag in the user preferences. When offline it shows the no-network layout and a
 * toast, and the retry button repeats the same check and the same delayed routing. The alarm's
 * PendingIntent and User's ID both come from the id preference, so they stay tied to the same
 * stored number.
 */
package ir.elsarel.sms.view;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import io.sentry.Sentry;

import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.Receiver;
import ir.elsarel.sms.model.User;

public class SplashActivity extends AppCompatActivity {

    /**
     * Container shown only when the first connectivity check fails; nothing in this class hides it
     * again.
     */
    LinearLayoutCompat llnet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        final SharedPreferences prefs = getSharedPreferences("user", Context.MODE_PRIVATE);
        User.getInstance().clearTimeTicket();
        Sentry.captureMessage("testing SDK setup");

        llnet = findViewById(R.id.llnet);

        Intent receiverIntent = new Intent(SplashActivity.this, Receiver.class);
        // The request code is the stored id, defaulting to 0. A PendingIntent with the same intent
        // and request code matches, so cancel removes whatever alarm was set for it before.
        final PendingIntent pi = PendingIntent.getBroadcast(SplashActivity.this, prefs.getInt("id", 0), receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        final AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(pi);

        User.getInstance().setID(prefs.getInt("id", 0));
        // reschedule the receiver 20 days ahead
        final PendingIntent pi2 = PendingIntent.getBroadcast(SplashActivity.this, prefs.getInt("id", 0), receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 20 * 24 * 60 * 60 * 1000 is 1,728,000,000 ms, which still fits in int arithmetic (24
            // days is 2,073,600,000, while 25 days would pass the 2,147,483,647 limit). On API 23
            // and later a single exact alarm fires even in Doze.
            alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 20 * 24 * 60 * 60 * 1000, pi2);
        } else {
            // Older releases get an inexact repeating alarm whose first trigger is now and whose
            // interval is the same 20 days.
            alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 20 * 24 * 60 * 60 * 1000, pi2);
        }

        Button btnRetry = findViewById(R.id.btnRetry);

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isInternetOn()) {
                    // Disabling the button keeps further taps from posting a second delayed
                    // navigation.
                    view.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Without a stored logged-in flag, which defaults to false, the user
                            // is sent to LoginActivity.
                            if (!prefs.getBoolean("logged-in", false)) {
                                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                startActivity(intent);
                            }

                            // finish takes the splash screen off the back stack, and the fade pair
                            // replaces the default transition.
                            finish();
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    }, 3000);
                } else {
                    message("اتصال شما به اینترنت برقرار نیست!");

                }
            }
        });

        if (isInternetOn()) {

            // Same routing as the retry button after the same fixed 3000 ms delay, posted on the
            // main thread's looper because onCreate runs there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!prefs.getBoolean("logged-in", false)) {
                        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                    }

                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }, 3000);
        } else {
            llnet.setVisibility(View.VISIBLE);
            message("اتصال شما به اینترنت برقرار نیست!");
        }

    }

    public void message(String message) {
        Toast.makeText(SplashActivity.this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Counts CONNECTING as online as well as CONNECTED: mobile DISCONNECTED with Wi-Fi CONNECTING
     * returns true, because the online test runs before any DISCONNECTED test. Every other
     * combination, including both UNKNOWN, returns false.
     */
    public boolean isInternetOn() {

        ConnectivityManager connec = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // devices without a mobile or Wi-Fi radio report no info for that type
        NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.UNKNOWN;
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.UNKNOWN;
        if (mobileState == NetworkInfo.State.CONNECTED ||
                mobileState == NetworkInfo.State.CONNECTING ||
                wifiState == NetworkInfo.State.CONNECTING ||
                wifiState == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (
                mobileState == NetworkInfo.State.DISCONNECTED ||
                        wifiState == NetworkInfo.State.DISCONNECTED) {
            return false;
        }
        return false;
    }
}
