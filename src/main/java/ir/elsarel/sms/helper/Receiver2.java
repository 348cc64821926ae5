/*
 * When the broadcast arrives, this asks the server for the inbox list using the login saved in the
 * "user" preferences. Each message returned is stored through DatabaseHelper, and one notification
 * that opens InboxActivity reports how many arrived. The request runs on an I/O thread and its
 * result is handled on the main thread, so the database writes and the notification both happen
 * there. The same preferences hold the switch that decides whether the notification is posted at
 * all.
 */
package ir.elsarel.sms.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.elsarel.sms.R;
import ir.elsarel.sms.model.ApiClient;
import ir.elsarel.sms.model.ApiService;
import ir.elsarel.sms.model.RetrofitApiClient;
import ir.elsarel.sms.model.entity.Message;
import ir.elsarel.sms.view.InboxActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Receiver2 extends BroadcastReceiver {
    /**
     * A new helper is assigned on every onReceive call, so it is built on the context of the
     * latest broadcast.
     */
    DatabaseHelper databaseHelper;
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing user_name or pass falls back to the empty string, and the request is still
        // sent with it.
        SharedPreferences sharedPreferences = context.getSharedPreferences("user",Context.MODE_PRIVATE);
        databaseHelper = new DatabaseHelper(context);
        ApiService apiServiceInbox = RetrofitApiClient.getClient().create(ApiService.class);
        CompositeDisposable disposable = new CompositeDisposable();
        // subscribeOn puts the network call on the io scheduler, and observeOn hands onSuccess and
        // onError to the main thread.
        disposable.add(apiServiceInbox.getJobList(new ApiClient().prepareInboxJSON(sharedPreferences.getString("user_name",""),sharedPreferences.getString("pass","")))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            List<Message> messagearray = new ArrayList<>();
                            // A response whose element 1 is null (or missing) is skipped, so
                            // nothing is stored or shown.
                            JSONArray jsonArray = new JSONArray(s);
                            if (!jsonArray.optString(1, "null").equals("null")) {
                                // Element 1 is expected to be a string that holds JSON array text,
                                // so it is parsed a second time to reach the message objects.
                                JSONArray Jdetail = new JSONArray((String) jsonArray.get(1));
                                for (int i = 0; i < Jdetail.length(); i++) {
                                    // getString throws JSONException when a field is missing,
                                    // which abandons the whole batch before anything is stored.
                                    JSONObject jsonObject1 = Jdetail.getJSONObject(i);
                                    Message message = new Message();
                                    message.setMessage(jsonObject1.getString("message"));
                                    message.setFrom(jsonObject1.getString("from"));
                                    message.setTo(jsonObject1.getString("to"));
                                    message.setTime(jsonObject1.getString("time"));
                                    messagearray.add(message);
                                }
                                // Storing starts only after every object has parsed, so a parsing
                                // error never leaves part of a batch in the database.
                                for (int i = 0; i < messagearray.size(); i++) {
                                    databaseHelper.addMessage(messagearray.get(i).getMessage(), messagearray.get(i).getFrom(), messagearray.get(i).getTime(),messagearray.get(i).getTo());
                                }
                                // An empty array stores nothing and posts no notification;
                                // the received-message switch of the settings (recnotif) mutes it.
                                if(messagearray.size()!=0 && sharedPreferences.getBoolean("recnotif", true)) {
                                    // The count is passed as text, so three new messages put "3"
                                    // into the notification sentence.
                                    showNotification(context,String.valueOf(messagearray.size()));
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed response is only printed; no message is stored and no
                            // notification is posted for this broadcast.
                            e.printStackTrace();
                        }
                    }

                    // A failed request is ignored, and nothing is stored or shown until the next
                    // broadcast runs.
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }
    /**
     * description is placed inside a fixed sentence that serves as both the collapsed text and the
     * expanded text, under a fixed title.
     */
    public void showNotification(Context context, String description) {
        String ticker = "شما " + description + " پیام دریافتی جدید دارید، برای مشاهده کلیک کنید.";


        Intent notificationIntent = new Intent(context, InboxActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once, and request code 0 is the same
        // for every notification built here.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, "notification_channel")
                        .setSmallIcon(R.mipmap.ic_elsarel)
                        .setAutoCancel(true)
                        .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                        .setOnlyAlertOnce(true)
                        .setContentText(ticker)
                        .setContentIntent(contentIntent);
        // The big text style shows the whole sentence when the notification is expanded, since the
        // one-line content text may be cut short.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle("اس ام اس پارسی");
        bigTextStyle.bigText(ticker);
        builder.setStyle(bigTextStyle);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification must belong to a channel; this id matches the one given to
        // the builder, and an existing channel is kept on later calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "notification_channel";
            String CHANNEL_NAME = "web_app";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Because the id is always 0, a newer notification replaces one still on screen instead of
        // adding a second.
        notificationManager.notify(0, builder.build());
    }
}
