/*
 * Builds and posts a notification from a map whose "title" and "message" entries supply the text.
 * Tapping it launches SplashActivity in a fresh task, behind the parent back stack that
 * TaskStackBuilder builds. On Android 8.0 and later the method registers the channel that the
 * builder names before posting. Any exception during building or posting is caught and logged, so
 * callers never see a failure.
 */
package ir.elsarel.sms.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import ir.elsarel.sms.R;
import ir.elsarel.sms.view.SplashActivity;

import java.util.Map;
import java.util.Random;

public class NotificationUtils {

    private static String TAG = "NotificationUtils";

    private Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    public void showNotificationMessage(Context ctx, Map<String, String> message) {

        try {

            // Map.get returns null for a missing key, and the notification is then built with null
            // text.
            String title = message.get("title");
            String mess = message.get("message");

            final Random random = new Random();

            Intent resultIntent = new Intent(ctx, SplashActivity.class);
            // CLEAR_TASK together with NEW_TASK removes any existing task for the activity before
            // launching it.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

// using stack builder to build a backstack
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(ctx);

            // Adds the parent activities declared in the manifest, so that Back from
            // SplashActivity goes to them rather than leaving the app.
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent pendingIntent =
                    stackBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT);

            final NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(ctx, "YOUR_CHANNEL_ID");
            Bitmap bitmapIcon = BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.ic_elsarel);
            // Only the Lollipop-and-later branch sets the accent color; both branches set the same
            // icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setSmallIcon(R.mipmap.ic_elsarel);
                notificationBuilder.setLargeIcon(bitmapIcon);

                notificationBuilder.setColor(ctx.getResources().getColor(R.color.PrimaryColor));
            } else {
                notificationBuilder.setSmallIcon(R.mipmap.ic_elsarel);
                notificationBuilder.setLargeIcon(bitmapIcon);
            }
            notificationBuilder.setContentTitle(title)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(mess))
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)

                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(pendingIntent)
                    .setContentText(mess);

            NotificationManager notificationManager =
                    (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Must match the ID passed to the builder's constructor, which setChannelId sets
                // again.
                String channelId = "YOUR_CHANNEL_ID";
               NotificationChannel channel = new NotificationChannel(
                        channelId,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
                notificationBuilder.setLargeIcon(bitmapIcon);
                notificationBuilder.setChannelId(channelId);
                notificationBuilder.setContentIntent(pendingIntent);
            }

            // random.nextInt can return any int, including negative ones. Distinct IDs usually
            // keep earlier notifications on screen instead of replacing them.
            notificationManager.notify(random.nextInt() /* ID of notification */, notificationBuilder.build());

        } catch (Exception e) {
            // Only the message is logged, and it can be null; the stack trace is not kept.
            Log.e(TAG, "Exception: " + e.getMessage());
        }

    }
}
