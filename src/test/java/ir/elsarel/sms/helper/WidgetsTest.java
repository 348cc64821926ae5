/*
 * Checks the two home-screen widget providers and the reminder alarm SplashActivity schedules.
 * Widgets are created through the shadow AppWidgetManager, their button is clicked, and the
 * activity the click started is read back. The reminder test launches the splash screen twice and
 * checks that only one reminder alarm is scheduled. It then fires that alarm and inspects the
 * notification the receiver posts.
 */
package ir.elsarel.sms.helper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import ir.elsarel.sms.view.SplashActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Job 28, the two home-screen widgets, and job 30, the 20-day reminder (helper.Receiver armed by SplashActivity). */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    /**
     * createWidget builds a widget of the provider with the given layout, and getViewFor renders
     * its views so the click runs the button's pending intent. The activity is read from the
     * application shadow because a widget has no activity.
     */
    private static Intent tap(Class<? extends AppWidgetProvider> provider, int layout) {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(AppHarness.application()));
        widgets.getViewFor(widgets.createWidget(provider, layout)).findViewById(R.id.button).performClick();
        return shadowOf(AppHarness.application()).getNextStartedActivity();
    }

    /**
     * Keeps only the alarms whose PendingIntent targets Receiver, so other alarms the app
     * schedules are not counted.
     */
    private static List<ScheduledAlarm> reminders() {
        AlarmManager alarms = (AlarmManager) AppHarness.application().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(alarms).getScheduledAlarms().stream().filter(a -> Receiver.class.getName()
                .equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName())).toList();
    }

    @Test
    public void supportWidgetDialsAndPanelWidgetOpensThePanelLoggedIn() {
        Intent dial = tap(MyWidgetProvider.class, R.layout.widget_web_layout);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02100000000", dial.getDataString());

        // The panel widget's address carries the logged-in credentials, so the login must come
        // before the tap.
        AppHarness.login("demo", "demo1234");
        Intent web = tap(MySecondWidgetProvider.class, R.layout.widget_second_web_layout);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://sms-panel.example/demo/app/login.html?username=demo&password=demo1234", web.getDataString());
    }

    @Test
    public void eachLaunchPushesOneReminderTwentyDaysAheadThatOpensTheApp() throws Exception {
        // 20 × 86,400,000 ms per day = 1,728,000,000 ms.
        long twentyDays = 20L * 24 * 60 * 60 * 1000;
        Robolectric.buildActivity(SplashActivity.class).setup();
        // before is taken after the first launch, so the check below shows that the remaining
        // alarm was set by the second launch.
        long before = System.currentTimeMillis();
        Robolectric.buildActivity(SplashActivity.class).setup();
        List<ScheduledAlarm> armed = reminders();
        // One alarm after two launches means the second launch replaced the first reminder rather
        // than adding one.
        assertEquals(1, armed.size());
        long at = armed.get(0).getTriggerAtMs();
        // The trigger lies between before plus twenty days and now plus twenty days, so it was
        // computed from the clock during the second launch.
        assertTrue(at >= before + twentyDays && at <= System.currentTimeMillis() + twentyDays);

        // Sending the PendingIntent delivers the broadcast, and idling the main looper runs the
        // receiver that posts the notification.
        armed.get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) AppHarness.application().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("مدتی است به ما سر نزده اید، برای ورود به اپلیکیشن کلیک کنید.",
                shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
