/*
 * Receives a broadcast with an account name, password, bulk identifier and two notification
 * switches, asks a Retrofit service for that bulk's status, and posts a notification when the
 * status is final. onReceive must build the Retrofit service, the disposable container and the
 * ApiClient before it calls callgetReportService, because that method uses all three. The
 * response's validMessage field picks the branch: approve posts a notification that opens
 * ReportActivity, cancel and reject post one that opens GuideActivity, and notconfirm sends the
 * same request again.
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.elsarel.sms.R;
import ir.elsarel.sms.model.ApiClient;
import ir.elsarel.sms.model.ApiService;
import ir.elsarel.sms.view.GuideActivity;
import ir.elsarel.sms.view.ReportActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class DownloadService extends BroadcastReceiver {
    /**
     * Kept from onReceive so that showNotification can build intents and reach the
     * NotificationManager after the response arrives.
     */
    Context context;
    /**
     * Read from the broadcast extras; each switch turns its kind of notification on or off.
     */
    boolean switchsubmit,switchcancel;
    String uname,pass,unniqID;
    private ApiService apiService;
    private CompositeDisposable disposable;
    ApiClient apiClient;
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // The scalars converter hands the response body over as a raw String, which onSuccess
        // parses with JSONObject, and the RxJava2 adapter lets getService return a Single.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServiceCons.resolve("https://ippanel.com/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        apiService = retrofit.create(ApiService.class);

        // A new container is made on each broadcast, and every request made for this receiver,
        // including the repeats for notconfirm, is added to it.
        disposable = new CompositeDisposable();
        apiClient = new ApiClient();

        uname = intent.getStringExtra("uname");
        pass = intent.getStringExtra("pass");
        unniqID = intent.getStringExtra("unniqID");
        // Absent extras default to true, so both kinds of notification are shown unless the sender
        // turns them off.
        switchsubmit = intent.getBooleanExtra("submitnotif",true);
        switchcancel = intent.getBooleanExtra("cancelnotif",true);


        callgetReportService(uname, pass, unniqID);
    }

    /**
     * Skips the request when unineq is empty; a null unineq throws at the equals call. The
     * one-element array lets the anonymous observer write into a final local: it receives the
     * validMessage value, "e" on a JSON error, or "err" on a request failure.
     */
    public String callgetReportService(final String uname,final String pass,final String unineq)
    {
        final String[] result = new String[1];
        if (!unineq.equals("")) {
            // subscribeOn moves the network call to the I/O scheduler, and observeOn delivers the
            // result on the main thread, where showNotification runs.
            disposable.add(apiService.getService(apiClient.prepareReportJSON(uname, pass, unineq))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableSingleObserver<String>() {
                        @Override
                        public void onSuccess(String response) {
                            try {

                                JSONObject jsonrootObject = new JSONObject(response);
                                // getString throws JSONException when validMessage is missing, and
                                // the catch below handles it. A value that matches no case posts
                                // nothing and is only stored in the result.
                                switch (jsonrootObject.getString("validMessage")) {
                                    case "approve":
                                        if (switchsubmit)
                                        showNotification("اس ام اس پارسی", "پیام شما با کد بالک "+unineq+" تایید شد", true);
                                        break;
                                    case "cancel":
                                        if (switchcancel)
                                        showNotification("اس ام اس پارسی", "پیام شما با کد بالک "+unineq+" رد شد.  برای مشاهده متداول ترین دلایل رد پیامک کلید کنید", false);
                                        break;
                                    // The repeat request is sent as soon as this response is
                                    // handled, with the same arguments, and joins the same
                                    // disposable container.
                                    case "notconfirm":
                                        // still pending: ask again
                                        callgetReportService(uname, pass, unineq);
                                        break;
                                    case "reject":
                                        if (switchcancel)
                                        showNotification("اس ام اس پارسی", "پیام شما با کد بالک "+unineq+" رد شد.  برای مشاهده متداول ترین دلایل رد پیامک کلید کنید", false);
                                        break;

                                }
                                result[0] = jsonrootObject.getString("validMessage");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // "e" marks a parse failure, which keeps it apart from "err" for a
                                // failed request.
                                result[0] = "e";
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Reached when the Single itself fails, for example on a network or
                            // HTTP error, so no notification is shown.
                            result[0] = "err";
                        }
                    }));
        }
        return result[0];
    }

    /**
     * submit picks the activity opened on tap. The PendingIntent uses request code 0 with
     * FLAG_ONE_SHOT, so it can be sent only once.
     */
    public void showNotification(String title, String body, boolean submit) {

        Intent resultIntent;
        if (submit)
        {
            resultIntent = new Intent(context, ReportActivity.class);
        }
        else {
            resultIntent = new Intent(context, GuideActivity.class);
        }
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT);

        // This channel ID must match the one registered below on Android 8.0 and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notification_channel")
                .setSmallIcon(R.mipmap.ic_elsarel) //a resource for your custom small icon
                .setAutoCancel(true)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent) //the intent that is fired when user clicks on notification
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.mipmap.ic_elsarel);
        // BigTextStyle lets the expanded notification show the whole body, which the single
        // content line may cut short.
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.setBigContentTitle("اس ام اس پارسی");
        bigText.bigText(body);
        builder.setStyle(bigText);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Registering the same ID on each call is
        // allowed and does not create duplicates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "notification_channel";
            NotificationChannel channel = new NotificationChannel(channelId, "web_app", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // The fixed ID 0 means each new notification replaces the one this method posted before.
        notificationManager.notify(0, builder.build());
    }
}
