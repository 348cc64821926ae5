/*
 * Robolectric tests of ReportActivity's two ViewPager tabs. Tab 0 lists the app's own kept sends
 * and tab 1 lists the bulks the server returns, all reached through the app's Retrofit client.
 * Each test seeds data by sending through that client, then writes tbl_report and tbl_send rows
 * the way MessageActivity does. It then opens the activity, selects a tab and waits for the
 * asynchronous status or list load. Finally it taps row buttons and dialog buttons and checks row
 * texts, toasts, the local database and the newest bulk the service lists. The helpers reportList,
 * page and shownDialog are shared by every test, and reportList must idle the main looper after a
 * tab switch so the page has a view.
 */
package ir.elsarel.sms.view;

import static ir.elsarel.sms.AppHarness.row;
import static ir.elsarel.sms.AppHarness.rowText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.model.ApiClient;
import ir.elsarel.sms.model.ApiService;
import ir.elsarel.sms.model.RetrofitApiClient;
import ir.elsarel.sms.model.entity.Report;
import ir.elsarel.sms.model.entity.SendMsg;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 19 and 20: the app's own send reports (tab 0) and all server reports (tab 1). */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * The toast shown after a successful resend; tests wait on it to know the resend's request has
     * finished before they read the database.
     */
    static final String SENT = "پیام با موفقیت ارسال شد";

    @Before
    public void setUp() {
        // Clears the state left by earlier tests, since the tests assert exact report counts and
        // row positions.
        AppHarness.reset();
    }

    /** Sends a text through the app's client and returns the bulk id the server gave. */
    public static String send(String user, String pass, String from, String text, String to, String time) throws Exception {
        // Builds the service from the shared Retrofit client, so the request goes through the same
        // client and payload format (prepareSendJSON) the app uses.
        ApiService api = RetrofitApiClient.getClient().create(ApiService.class);
        // Blocks for the response, parses it as a JSON array and returns element 1 as the bulk id;
        // to is a comma-separated list of quoted numbers and time is passed as given.
        return new JSONArray(api.getService(new ApiClient().prepareSendJSON(user, pass, from, text, to, time)).blockingGet()).getString(1);
    }

    /** A server send kept as MessageActivity keeps it: a tbl_report row and a tbl_send row (type 7). */
    static String sendAndKeep(String user, String pass, String from, String text, String to, String time) throws Exception {
        String bulk = send(user, pass, from, text, to, time);
        DatabaseHelper db = new DatabaseHelper(AppHarness.application());
        // The receiver count comes from splitting to on commas: "\"09121111111\",\"0912\"" gives
        // 2, and a single number gives 1.
        db.addReport(text, bulk, "10:00 1404/10/10", from, time, String.valueOf(to.split(",").length));
        SendMsg sent = new SendMsg();
        // The remaining fields copy the send's arguments, so a resend built from this row repeats
        // the same request.
        sent.setType(7);
        sent.setUname(user);
        sent.setPass(pass);
        sent.setFromwho(from);
        sent.setMessage(text);
        sent.setTowho(to);
        sent.setTime(time);
        db.addSend(sent);
        return bulk;
    }

    /**
     * Selects the tab, then idles the main looper so the ViewPager's pending fragment work runs
     * and the page has a view before rvReport is looked up.
     */
    static RecyclerView reportList(ReportActivity activity, int tab) {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return page(activity, tab).getView().findViewById(R.id.rvReport);
    }

    static Fragment page(ReportActivity activity, int tab) {
        // Tab 0 maps to AppReportFragment and any other value to AllReportFragment; get() throws
        // if that page has not been added yet.
        Class<?> type = tab == 0 ? AppReportFragment.class : AllReportFragment.class;
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    static Dialog shownDialog() {
        // Dialogs can open only after a network answer, so this waits until the latest one is
        // showing and then returns whichever dialog was shown last.
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void appReportResolvesStatusWritesItBackAndResends() throws Exception {
        AppHarness.login("demo", "demo1234");
        String bulk = sendAndKeep("demo", "demo1234", "+983000505", "تخفیف ویژه", "\"09121111111\"", "");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        RecyclerView rv = reportList(activity, 0);
        // The fragment asks the server for the bulk's status asynchronously, so the row text is
        // awaited before the write-back to the database is checked.
        AppHarness.waitFor(() -> rowText(rv, 0, R.id.tvStatus).equals("وضعیت: تایید شده"));
        assertEquals("کد بالک : " + bulk, rowText(rv, 0, R.id.code));
        DatabaseHelper db = new DatabaseHelper(activity);
        // The resolved status is stored on the tbl_report row as "approve".
        assertEquals("approve", db.getReport().get(0).getStatus());

        row(rv, 0).findViewById(R.id.tvSend).performClick();
        // tvSend only opens a confirmation; the resend happens on its positive button.
        shownDialog().findViewById(R.id.btnPositive).performClick();
        AppHarness.waitFor(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        List<Report> reports = db.getReport();
        // The resend keeps a second report, and getReport lists the newest first, so index 0 is
        // the resend.
        assertEquals(2, reports.size());
        assertEquals("تخفیف ویژه", reports.get(0).getMsg());
        // The numbers are copied into the new tbl_send row unchanged, quotes included.
        assertEquals("\"09121111111\"", db.getSendMsg().get(0).getTowho());
    }

    @Test
    public void pendingBulkStaysPendingAndHasNoDeliveryYet() throws Exception {
        AppHarness.login("review", "review1234");
        // One hour ahead keeps the bulk pending; the same formatted string is expected back in the
        // row's time text.
        String later = LocalDateTime.now().plusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        sendAndKeep("review", "review1234", "+983000505", "یادآوری", "\"09121111111\"", later);
        String notYet = "هنوز پیامک تایید نشده است و به وضعیت دلیوری نرسیده است.";
        ReportActivity activity;
        RecyclerView rv;
        // Holding this monitor keeps the status answer from arriving, so the delivery tap happens
        // while the status is unknown, and its toast must already be there inside the block.
        synchronized (AppHarness.SERVER) { // the service holds the status request: a tap before its answer
            activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
            rv = reportList(activity, 0);
            row(rv, 0).findViewById(R.id.tvDelivery).performClick();
            assertEquals(notYet, ShadowToast.getTextOfLatestToast());
        }
        // After the monitor is released, the status answer arrives and the row shows the pending
        // text.
        AppHarness.waitFor(() -> rowText(rv, 0, R.id.tvStatus).equals("وضعیت: منتظر تایید"));
        assertEquals("زمان ارسال: " + later, rowText(rv, 0, R.id.tvtime));
        // The pending status is written back as "notconfirm".
        assertEquals("notconfirm", new DatabaseHelper(activity).getReport().get(0).getStatus());

        // Clearing the toasts makes the next assertion prove that a new toast was shown, now that
        // the status is known.
        ShadowToast.reset();
        row(rv, 0).findViewById(R.id.tvDelivery).performClick();
        assertEquals(notYet, ShadowToast.getTextOfLatestToast());
    }

    /** A personalised send kept as MessageActivity keeps it: its texts without the brackets, with isptp 1. */
    static void keepPersonalised(String texts, String to) throws Exception {
        // The texts go to the server wrapped in brackets, one quoted text per number in the same
        // order.
        sendAndKeep("demo", "demo1234", "+983000505", "[" + texts + "]", to, "");
        // The UPDATE has no WHERE clause, so it assumes this kept send is the only tbl_send row;
        // it stores the texts without brackets and sets isptp to 1.
        new DatabaseHelper(AppHarness.application()).getWritableDatabase()
                .execSQL("UPDATE tbl_send SET message = ?, isptp = 1", new Object[]{texts});
    }

    /** The newest bulk of the demo account, as the service lists it. */
    static JSONObject newestBulk() throws Exception {
        // The all-reports response is an array whose element 1 is an array of JSON strings;
        // element 0 of that is parsed as the newest bulk.
        ApiService api = RetrofitApiClient.getClient().create(ApiService.class);
        return new JSONObject(new JSONArray(api.getService(new ApiClient().prepareAllReportJSON("demo", "demo1234")).blockingGet())
                .getJSONArray(1).getString(0));
    }

    @Test
    public void personalisedSendIsResentWithOneTextEach() throws Exception {
        AppHarness.login("demo", "demo1234");
        // Two quoted texts matching the two numbers by position.
        String texts = "\"Dear Kimia\",\"Dear Omid\"";
        keepPersonalised(texts, "\"09121111111\",\"09352222222\"");
        DatabaseHelper db = new DatabaseHelper(AppHarness.application());
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        row(reportList(activity, 0), 0).findViewById(R.id.tvSend).performClick();
        shownDialog().findViewById(R.id.btnPositive).performClick();
        // Waiting for a second report shows the resend was kept.
        AppHarness.waitFor(() -> db.getReport().size() == 2);
        // The server got the texts bracketed again as a list of per-number texts, not the stored
        // string sent as one message.
        assertEquals("[" + texts + "]", newestBulk().getString("message"));
    }

    @Test
    public void deliveryResendOfAPersonalisedSendGivesEachNumberItsOwnText() throws Exception {
        AppHarness.login("demo", "demo1234");
        // Three texts paired by position with three numbers.
        keepPersonalised("\"Hi Kimia\",\"Hi Nima\",\"Hi Omid\"", "\"09131112233\",\"02144556677\",\"09196663322\"");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        RecyclerView rv = reportList(activity, 0);
        AppHarness.waitFor(() -> rowText(rv, 0, R.id.tvStatus).equals("وضعیت: تایید شده"));
        row(rv, 0).findViewById(R.id.tvDelivery).performClick();
        // btnSend in the delivery dialog resends only to numbers not yet delivered.
        shownDialog().findViewById(R.id.btnSend).performClick();
        AppHarness.waitFor(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        // Only the second text reaches the server, so the resent number keeps the text at its own
        // position rather than the whole list or the first text.
        assertEquals("[\"Hi Nima\"]", newestBulk().getString("message"));
    }

    @Test
    public void resendSkipsReportsKeptWhileThePanelWasInactive() throws Exception {
        AppHarness.login("demo", "demo1234");
        sendAndKeep("demo", "demo1234", "+983000505", "پیام اول", "\"09121111111\"", "");
        // MessageActivity keeps a report without a tbl_send row when the panel is not active
        new DatabaseHelper(AppHarness.application()).addReport("پیام بی‌پنل", "", "11:00 1404/10/10", "خط پیامکی", "", "1");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        RecyclerView rv = reportList(activity, 0);
        // The older, really sent report is row 1; its status is awaited there.
        AppHarness.waitFor(() -> rowText(rv, 1, R.id.tvStatus).equals("وضعیت: تایید شده"));
        // The report with no panel shows this fixed status without any server lookup.
        assertEquals("عدم ارسال به دلیل فعال نبودن پنل پیامکی", rowText(rv, 0, R.id.tvStatus));
        // Resend controls are hidden for a report that was never sent.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.llresend).getVisibility());

        // Row 1 must resend from its own tbl_send row even though row 0 has no send row, so a
        // position mismatch between the two tables would send the wrong message.
        row(rv, 1).findViewById(R.id.tvSend).performClick();
        shownDialog().findViewById(R.id.btnPositive).performClick();
        AppHarness.waitFor(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        DatabaseHelper db = new DatabaseHelper(activity);
        // Both the new report and the new send row carry the first message.
        assertEquals("پیام اول", db.getReport().get(0).getMsg());
        assertEquals("پیام اول", db.getSendMsg().get(0).getMessage());
    }

    @Test
    public void deliveryDialogResendsToUndeliveredNumbersOfItsOwnReport() throws Exception {
        AppHarness.login("demo", "demo1234");
        // kept as the city send (type 1) of city 1 that it stands for; its delivery lists one failed number
        String bulk = send("demo", "demo1234", "+983000505", "پیام قدیمی", "\"09121111111\",\"0912\"", "");
        DatabaseHelper keep = new DatabaseHelper(AppHarness.application());
        // Receiver count 2 matches the two numbers sent.
        keep.addReport("پیام قدیمی", bulk, "10:00 1404/10/10", "+983000505", "", "2");
        SendMsg city = new SendMsg();
        city.setType(1);
        city.setUname("demo");
        city.setPass("demo1234");
        city.setMessage("پیام قدیمی");
        city.setFirstcode("1");
        city.setSeccode("credit");
        city.setFromrow("1");
        city.setCount("2");
        keep.addSend(city);
        // A newer plain send pushes the old report to row 1, so the delivery resend must find its
        // own type 1 send row, not the newest one.
        sendAndKeep("demo", "demo1234", "+983000505", "پیام جدید", "\"09352222222\"", "");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        RecyclerView rv = reportList(activity, 0);
        // Row 1 is the older report, awaited before its delivery dialog is opened.
        AppHarness.waitFor(() -> rowText(rv, 1, R.id.tvStatus).equals("وضعیت: تایید شده"));

        row(rv, 1).findViewById(R.id.tvDelivery).performClick();
        Dialog dialog = shownDialog();
        RecyclerView numbers = dialog.findViewById(R.id.rvDelivery);
        // The delivery rows follow the send order: the first number delivered, the second not.
        assertEquals("رسیده به گوشی", rowText(numbers, 0, R.id.tvDelivery));
        assertEquals("نرسیده به گوشی", rowText(numbers, 1, R.id.tvDelivery));

        // The dialog's send button resends to the undelivered number only.
        dialog.findViewById(R.id.btnSend).performClick();
        AppHarness.waitFor(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        DatabaseHelper db = new DatabaseHelper(activity);
        Report report = db.getReport().get(0);
        assertEquals("پیام قدیمی", report.getMsg());
        // The delivery resend goes out on the +98club line, not the original one.
        assertEquals("+98club", report.getSim());
        // One receiver, the single undelivered number.
        assertEquals("1", report.getReciever());
        assertEquals("\"0912\"", db.getSendMsg().get(0).getTowho());
        assertEquals("1", newestBulk().getString("exit")); // only the undelivered number, not the city again
    }

    @Test
    public void allReportsListServerBulksAndShowDelivery() throws Exception {
        AppHarness.login("demo", "demo1234");
        // This bulk exists only on the server; nothing is kept locally, so only tab 1 can show it.
        String bulk = send("demo", "demo1234", "+983000505", "جشنواره", "\"09121111111\",\"09350000009\"", "");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        RecyclerView rv = reportList(activity, 1);
        // The server list loads asynchronously; the row count is awaited before the texts are
        // read.
        AppHarness.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("جشنواره", rowText(rv, 0, R.id.textTv));
        assertEquals("کد بالک : " + bulk, rowText(rv, 0, R.id.code));
        // The cost here is 300 for two numbers, while one number costs 150 in the other tests,
        // i.e. 2 × 150.
        assertEquals("هزینه: 300 ریال", rowText(rv, 0, R.id.tvStatus));

        row(rv, 0).findViewById(R.id.tvDelivery).performClick();
        Dialog dialog = shownDialog();
        RecyclerView numbers = dialog.findViewById(R.id.rvDelivery);
        assertEquals("رسیده به گوشی", rowText(numbers, 0, R.id.tvDelivery));
        assertEquals("09350000009", rowText(numbers, 1, R.id.tvNumber));
        // The second number gets a delivery state of its own, different from the delivered text.
        assertEquals("بلک لیست", rowText(numbers, 1, R.id.tvDelivery));
        // In the server tab's delivery dialog the resend button is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.btnSend).getVisibility());
    }

    @Test
    public void creditRefusalOfAResendOpensThePanelLoginOverHttps() throws Exception {
        AppHarness.login("low", "low1234");
        // The account holds 200 rials and this send costs 150, so a resend of another 150 is
        // refused.
        sendAndKeep("low", "low1234", "+983000505", "سلام", "\"09121111111\"", ""); // 150 of its 200 rials
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        RecyclerView rv = reportList(activity, 0);
        AppHarness.waitFor(() -> rowText(rv, 0, R.id.tvStatus).equals("وضعیت: تایید شده"));
        row(rv, 0).findViewById(R.id.tvSend).performClick();
        Dialog confirm = shownDialog();
        confirm.findViewById(R.id.btnPositive).performClick();
        // The refusal opens a new dialog in place of the confirmation; waiting for a different
        // latest dialog avoids clicking the confirmation again.
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        // Accepting the refusal dialog starts a VIEW of the panel's HTTPS login page, with the
        // account's username and password as query parameters.
        shownDialog().findViewById(R.id.btnPositive).performClick();
        assertEquals("https://panel.example/demo/app/login.html?username=low&password=low1234",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void plainResendAfterARefusedDeliveryResendKeepsItsOwnReport() throws Exception {
        AppHarness.login("inactive", "inactive1234"); // has no +98club line, which the delivery resend uses
        // Sending to a short number gives this first report an undelivered entry, so its delivery
        // dialog offers a resend.
        sendAndKeep("inactive", "inactive1234", "+983000505", "پیام اول", "\"0912\"", "");
        sendAndKeep("inactive", "inactive1234", "+983000505", "پیام دوم", "\"09121111111\"", "");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        RecyclerView rv = reportList(activity, 0);
        AppHarness.waitFor(() -> rowText(rv, 1, R.id.tvStatus).equals("وضعیت: تایید شده"));
        // Row 1 is the first send; its delivery resend is refused with a toast because the account
        // lacks that line.
        row(rv, 1).findViewById(R.id.tvDelivery).performClick();
        shownDialog().findViewById(R.id.btnSend).performClick();
        AppHarness.waitFor(() -> "خط به شما تعلق ندارد با خط پیامکی دیگری ارسال فرمایید".equals(ShadowToast.getTextOfLatestToast()));

        // A plain resend of row 0, the second send, after that refusal.
        row(rv, 0).findViewById(R.id.tvSend).performClick();
        shownDialog().findViewById(R.id.btnPositive).performClick();
        AppHarness.waitFor(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        Report report = new DatabaseHelper(activity).getReport().get(0);
        assertEquals("پیام دوم", report.getMsg());
        // The kept report has its own message and original line, not the message or line of the
        // refused delivery resend.
        assertEquals("+983000505", report.getSim());
    }

    @Test
    public void failedStatusRequestEndsThePullToRefresh() throws Exception {
        AppHarness.login("demo", "demo1234");
        sendAndKeep("demo", "demo1234", "+983000505", "تخفیف ویژه", "\"09121111111\"", "");
        // The client is held in a private static field, replaced here by reflection.
        Field client = RetrofitApiClient.class.getDeclaredField("retrofit");
        client.setAccessible(true);
        client.set(null, RetrofitApiClient.getClient("http://127.0.0.1:1/")); // the network is down: nothing answers there
        try {
            ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
            reportList(activity, 0);
            AppReportFragment fragment = (AppReportFragment) page(activity, 0);
            SwipeRefreshLayout swipe = fragment.getView().findViewById(R.id.swipe_container);
            // Setting the refreshing state first stands in for a pull gesture; the test passes
            // only if the failure path turns it off.
            swipe.setRefreshing(true);
            // onRefresh asks for the statuses again, and that request fails against the dead
            // address.
            fragment.onRefresh();
            AppHarness.waitFor(() -> !swipe.isRefreshing());
        } finally {
            // In finally, so the dead client is cleared even if the wait fails and does not leak
            // into later tests.
            client.set(null, null);
        }
    }

    @Test
    public void recreatedReportViewsListEachBulkOnceAndOpenOneDeliveryDialog() throws Exception {
        AppHarness.login("demo", "demo1234");
        sendAndKeep("demo", "demo1234", "+983000505", "جشنواره", "\"09121111111\"", "");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // The same checks run for tab 0 and tab 1.
        for (int tab = 0; tab < 2; tab++) {
            // the app's tab shows the bulk's status once it is read; the server tab when its request is done
            String shown = tab == 0 ? "وضعیت: تایید شده" : "هزینه: 150 ریال";
            RecyclerView before = reportList(activity, tab);
            AppHarness.waitFor(() -> rowText(before, 0, R.id.tvStatus).equals(shown));
            Fragment fragment = page(activity, tab);
            // Detaching and then reattaching the fragment destroys and rebuilds its view, as a
            // recreated page would.
            fm.beginTransaction().detach(fragment).commitNow();
            fm.beginTransaction().attach(fragment).commitNow();
            // The progress view is read after the reattach, so it belongs to the new view.
            View progress = fragment.getView().findViewById(R.id.progress);
            RecyclerView rv = reportList(activity, tab);
            // Loading must finish and the row must show the same status again before the count is
            // checked.
            AppHarness.waitFor(() -> progress.getVisibility() == View.GONE && rowText(rv, 0, R.id.tvStatus).equals(shown));
            // One item means the reload replaced the list rather than appending the bulk a second
            // time.
            assertEquals(1, rv.getAdapter().getItemCount());

            // Clearing the shown dialogs makes the count below cover only this tap.
            ShadowDialog.reset();
            row(rv, 0).findViewById(R.id.tvDelivery).performClick();
            AppHarness.waitFor(() -> !ShadowDialog.getShownDialogs().isEmpty());
            // Exactly one dialog: the rebuilt view did not register a second click handler.
            assertEquals(1, ShadowDialog.getShownDialogs().size());
        }
    }

    @Test
    public void allReportsPullToRefreshFromAnEmptyList() throws Exception {
        AppHarness.login("demo", "demo1234");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        RecyclerView rv = reportList(activity, 1);
        AllReportFragment fragment = (AllReportFragment) page(activity, 1);
        View progress = fragment.getView().findViewById(R.id.progress);
        // The first load must finish before the empty list is checked.
        AppHarness.waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals(0, rv.getAdapter().getItemCount());

        // Sent after the first load, so only the refresh can bring this bulk into the list.
        send("demo", "demo1234", "+983000505", "جشنواره", "\"09121111111\"", "");
        SwipeRefreshLayout swipe = fragment.getView().findViewById(R.id.swipe_container);
        swipe.setRefreshing(true);
        fragment.onRefresh();
        // The refresh ends by clearing the refreshing state, after which the new row is read.
        AppHarness.waitFor(() -> !swipe.isRefreshing());
        assertEquals("جشنواره", rowText(rv, 0, R.id.textTv));
    }

    @Test
    public void turningTheScreenAfterAResendKeepsEachReportOnceWithItsOwnStatus() throws Exception {
        AppHarness.login("review", "review1234");
        // Kept first, so as the oldest report it ends up in the last row.
        new DatabaseHelper(AppHarness.application()).addReport("پیام بی‌پنل", "", "09:00 1404/10/10", "خط پیامکی", "", "1");
        String later = LocalDateTime.now().plusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        sendAndKeep("review", "review1234", "+983000505", "یادآوری", "\"09121111111\"", later);
        ActivityController<ReportActivity> controller = Robolectric.buildActivity(ReportActivity.class).setup();
        RecyclerView rv = reportList(controller.get(), 0);
        AppHarness.waitFor(() -> rowText(rv, 0, R.id.tvStatus).equals("وضعیت: منتظر تایید"));
        // The pending report in row 0 is resent; the resend copies the future time, so it is
        // pending as well.
        row(rv, 0).findViewById(R.id.tvSend).performClick();
        shownDialog().findViewById(R.id.btnPositive).performClick();
        AppHarness.waitFor(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        DatabaseHelper db = new DatabaseHelper(AppHarness.application());
        // Three reports: the one with no panel, the original and the resend.
        assertEquals(3, db.getReport().size());

        // recreate() stands in for a rotation; the rebuilt activity's list is read from tab 0.
        RecyclerView turned = reportList(controller.recreate().get(), 0);
        // Row 2 is the oldest report with no panel, still showing its own status after the
        // rebuild.
        AppHarness.waitFor(() -> rowText(turned, 2, R.id.tvStatus).equals("عدم ارسال به دلیل فعال نبودن پنل پیامکی"));
        // Recreation kept no extra report.
        assertEquals(3, db.getReport().size());
        // The newest report, the resend, is still stored as "notconfirm".
        assertEquals("notconfirm", db.getReport().get(0).getStatus());
        assertEquals("وضعیت: منتظر تایید", rowText(turned, 0, R.id.tvStatus));
    }
}
