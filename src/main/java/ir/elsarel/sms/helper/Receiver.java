/*
 * Posts a reminder notification whenever this receiver gets a broadcast, whatever the intent
 * holds, and a tap on it opens SplashActivity. onReceive builds the pending intent first, then the
 * notification that carries it, then makes sure the channel exists on Android O and later, and
 * posts the notification last. The notification is posted under the fixed NOTIFICATION_ID, so a
 * second firing replaces a reminder that is still showing instead of adding another.
 */
package ir.elsarel.sms.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import ir.elsarel.sms.R;
import ir.elsarel.sms.view.SplashActivity;

/**
 * Fires when the app has not been opened for 20 days (SplashActivity pushes the alarm 20 days
 * ahead on every launch) and posts a reminder whose tap opens the app.
 */
public class Receiver extends BroadcastReceiver {

    /** Own id, so the reminder does not replace the inbox or bulk-status notification (id 0). */
    static final int NOTIFICATION_ID = 20;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The same text fills both the collapsed content text and the expanded big-text view, so
        // both views read the same.
        String text = "مدتی است به ما سر نزده اید، برای ورود به اپلیکیشن کلیک کنید.";

        Intent notificationIntent = new Intent(context, SplashActivity.class);
        // NEW_TASK is required because a receiver has no activity task to start from. CLEAR_TOP
        // removes any activities above an existing SplashActivity in that task.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent be sent only once. FLAG_IMMUTABLE exists only from
        // API 23, hence the version check.
        int flags = PendingIntent.FLAG_ONE_SHOT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // NOTIFICATION_ID doubles as the request code, which keeps this pending intent apart from
        // others aimed at the same activity.
        PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, notificationIntent, flags);

        // The channel id must match the one created below, or on O and later the post has no
        // channel. The vibrate pattern alternates a delay or pause and a buzz of 1000 ms each.
        // setOnlyAlertOnce keeps a repost under the same id silent while the old one is still
        // shown.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, "notification_channel")
                        .setSmallIcon(R.mipmap.ic_elsarel)
                        .setAutoCancel(true)
                        .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                        .setOnlyAlertOnce(true)
                        .setContentTitle("اس ام اس پارسی")
                        .setContentText(text)
                        .setContentIntent(contentIntent);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle("اس ام اس پارسی");
        bigTextStyle.bigText(text);
        builder.setStyle(bigTextStyle);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating an existing channel again does not reset the
        // importance the user chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("notification_channel", "web_app", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
