/*
 * Drives the two background receivers and NotificationUtils against the test service, then checks
 * the notifications they post. Each test resets the harness and logs in as a stub account whose
 * server data decides the outcome. It then calls the receiver's onReceive directly, as the alarm
 * would. Because that work finishes off the main thread, the test polls for the notification
 * before comparing its text and the activity its content intent opens. The inbox tests also count
 * the rows DatabaseHelper stored.
 */
package ir.elsarel.sms.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.model.User;
import ir.elsarel.sms.view.GuideActivity;
import ir.elsarel.sms.view.InboxActivity;
import ir.elsarel.sms.view.ReportActivity;
import ir.elsarel.sms.view.ReportsTest;
import ir.elsarel.sms.view.SplashActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 21: the approval notification (DownloadService); job 22: the new-message notification (Receiver2). */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Every test starts from the harness's clean state before it logs in.
     */
    @Before
    public void setUp() {
        AppHarness.reset();
    }

    /**
     * Reads what the shadow NotificationManager recorded; an empty list means nothing was posted.
     */
    private static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) AppHarness.application().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    /** The alarm's intent as MessageActivity arms it after a send. */
    private static Intent alarm(String user, String pass, String bulk) {
        // The extras carry the credentials, the bulk code under "unniqID", and two flags.
        return new Intent(AppHarness.application(), DownloadService.class).putExtra("uname", user).putExtra("pass", pass)
                .putExtra("unniqID", bulk).putExtra("submitnotif", true).putExtra("cancelnotif", true);
    }

    @Test
    public void reviewedBulkNotifiesApprovalThatOpensReports() throws Exception {
        AppHarness.login("review", "review1234");
        // send returns the bulk code the service assigned. The same account gets an approval here
        // and a rejection in the next test, so the message text decides the outcome.
        String bulk = ReportsTest.send("review", "review1234", "+983000505", "سلام", "\"09121111111\"", "");
        new DownloadService().onReceive(AppHarness.application(), alarm("review", "review1234", bulk));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notifications().isEmpty()); // still notconfirm: asks again
        // The second status check runs off the main thread, so the test polls until the
        // notification appears instead of idling once.
        AppHarness.waitFor(() -> !notifications().isEmpty());
        Notification n = notifications().get(0);
        assertEquals("پیام شما با کد بالک " + bulk + " تایید شد", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent recovers the intent wrapped in the PendingIntent, so its target activity
        // can be checked.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ReportActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void rejectedBulkNotifiesRejectionThatOpensTheGuide() throws Exception {
        AppHarness.login("review", "review1234");
        String bulk = ReportsTest.send("review", "review1234", "+983000505", "برنده قمار شوید", "\"09121111111\"", "");
        new DownloadService().onReceive(AppHarness.application(), alarm("review", "review1234", bulk));
        AppHarness.waitFor(() -> !notifications().isEmpty());
        Notification n = notifications().get(0);
        assertEquals("پیام شما با کد بالک " + bulk + " رد شد.  برای مشاهده متداول ترین دلایل رد پیامک کلید کنید",
                n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(GuideActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void messageNotificationIsShownAndOpensTheApp() {
        // The data map's "title" and "message" keys feed the notification; it is posted
        // synchronously, so no wait is needed.
        new NotificationUtils(AppHarness.application())
                .showNotificationMessage(AppHarness.application(), Map.of("title", "اس ام اس پارسی", "message", "پیام تازه"));
        Notification n = notifications().get(0);
        assertEquals("پیام تازه", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void inboxAlarmStoresMessagesAndNotifiesTheirCount() {
        AppHarness.login("demo", "demo1234");
        // The demo inbox holds three new messages, so the text carries the count 3 and three rows
        // are stored.
        new Receiver2().onReceive(AppHarness.application(), new Intent(AppHarness.application(), Receiver2.class));
        AppHarness.waitFor(() -> !notifications().isEmpty());
        Notification n = notifications().get(0);
        assertEquals("شما 3 پیام دریافتی جدید دارید، برای مشاهده کلیک کنید.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(InboxActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(3, new DatabaseHelper(AppHarness.application()).getMessage().size());

        // The next check finds nothing new: the service hands each message once.
        ((NotificationManager) AppHarness.application().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // With the io scheduler swapped for trampoline, the second check runs on this thread and
        // is done when onReceive returns. Resetting in finally restores the schedulers even if
        // onReceive throws.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        try {
            new Receiver2().onReceive(AppHarness.application(), new Intent(AppHarness.application(), Receiver2.class));
        } finally {
            RxJavaPlugins.reset();
        }
        // Draining the main looper runs any result posted back to it before asserting that nothing
        // was posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notifications().isEmpty());
        assertEquals(3, new DatabaseHelper(AppHarness.application()).getMessage().size());
    }

    @Test
    public void inboxAlarmKeepsAMessageWithTheWordNullInIt() {
        AppHarness.login("review", "review1234"); // its one message reads "... annulled ..."
        new Receiver2().onReceive(AppHarness.application(), new Intent(AppHarness.application(), Receiver2.class));
        AppHarness.waitFor(() -> !notifications().isEmpty());
        // One stored row shows that a message whose text contains "null" is kept like any other.
        assertEquals(1, new DatabaseHelper(AppHarness.application()).getMessage().size());
    }

    @Test
    public void switchedOffInboxNotificationStillStoresMessages() {
        AppHarness.login("demo", "demo1234");
        // With the receive switch off on the shared User, nothing is posted but messages are still
        // stored. The test waits on the row count because there is no notification to wait for.
        User.getInstance().changeSwitchRecieve(false);
        new Receiver2().onReceive(AppHarness.application(), new Intent(AppHarness.application(), Receiver2.class));
        AppHarness.waitFor(() -> new DatabaseHelper(AppHarness.application()).getMessage().size() == 3);
        assertTrue(notifications().isEmpty());
    }
}
