/*
 * Gives each placed widget a button that opens a web login page in a browser, with the user name
 * and password saved in the "user" preferences appended to the query string.
 */
package ir.elsarel.sms.helper;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RemoteViews;

import ir.elsarel.sms.R;

public class MySecondWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        final int N = appWidgetIds.length;
        SharedPreferences prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        for (int i=0; i<N; i++) {
            int appWidgetId = appWidgetIds[i];
            // Uri.encode escapes the stored values so that characters such as & or = do not break
            // the query. Missing preferences become empty strings.
            String url = "https://sms-panel.example/demo/app/login.html?username="+Uri.encode(prefs.getString("user_name",
                    "")) + "&password="+Uri.encode(prefs.getString("pass", ""));

            Intent intent=new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the activity is started from outside any activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            // Request code 0 and flags 0 are used for every widget. The URL is the same on each
            // pass, so all instances share one PendingIntent.
            PendingIntent pi=PendingIntent.getActivity(context, 0,
                    intent,
                    0);

            RemoteViews views=new RemoteViews(context.getPackageName(), R.layout.widget_second_web_layout);
            views.setOnClickPendingIntent(R.id.button, pi);

            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
