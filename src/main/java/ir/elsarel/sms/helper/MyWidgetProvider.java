/*
 * Gives each placed widget a button that opens the phone dialer with a fixed number filled in.
 * ACTION_DIAL only fills in the number, and the user still places the call.
 */
package ir.elsarel.sms.helper;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import ir.elsarel.sms.R;

public class MyWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        final int N = appWidgetIds.length;

        for (int i=0; i<N; i++) {
            int appWidgetId = appWidgetIds[i];
            // The same number is used for every widget ID.
            Uri number = Uri.parse("tel:02100000000");
            PendingIntent pi=PendingIntent.getActivity(context, 0,
                    new Intent(Intent.ACTION_DIAL, number),
                    0);
            RemoteViews views=new RemoteViews(context.getPackageName(), R.layout.widget_web_layout);
            views.setOnClickPendingIntent(R.id.button, pi);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
