/*
 * Drives MessageActivity under Robolectric through composing and sending a text. Each test opens
 * the screen with an intent that carries the recipients, waits until the sim line label has
 * loaded, then clicks views and checks toasts, dialogs, started activities, scheduled alarms and
 * the rows written through DatabaseHelper. setUp must run first: it resets the harness, logs in
 * the demo account and marks the panel active in the "user" preferences before any screen opens.
 * The pickDate and pickTime helpers work the date and time bottom sheets the way a user would, and
 * each submits its sheet.
 */
package ir.elsarel.sms.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Calendar;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.helper.DownloadService;
import ir.elsarel.sms.helper.DatePicker.PersianCalendar;
import ir.elsarel.sms.model.entity.Contact;
import ir.elsarel.sms.model.entity.Report;
import ir.elsarel.sms.model.entity.SendMsg;
import ir.elsarel.sms.model.entity.SimpleModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/** Job 5: compose and send a text in MessageActivity. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * The "to" extra: two quoted numbers joined by a comma. This is the same form the activity
     * stores as a SendMsg recipient string, as the first test asserts.
     */
    private static final String TWO = "\"09121111111\",\"09352222222\"";
    /**
     * Created in setUp against the harness application, so tests read exactly what the activity
     * wrote.
     */
    private DatabaseHelper db;

    @Before
    public void setUp() {
        AppHarness.reset();
        AppHarness.login("demo", "demo1234");
        // commit writes synchronously, so the active flag is in place before any activity opens.
        // The inactive-panel test later sets it to false on an open screen.
        AppHarness.application().getSharedPreferences("user", 0).edit().putBoolean("active", true).commit();
        db = new DatabaseHelper(AppHarness.application());
    }

    /**
     * numbers_count travels as the string "2", and cansendptp is true only when a contact list is
     * given, which may be null. The wait on the sim line label reading "+98voice" marks the end of
     * loading, and later clicks rely on that state.
     */
    private MessageActivity open(int type, boolean future, ArrayList<Contact> list) {
        Intent intent = new Intent(AppHarness.application(), MessageActivity.class)
                .putExtra("type", type).putExtra("to", TWO).putExtra("numbers_count", "2")
                .putExtra("future", future).putExtra("cansendptp", list != null).putParcelableArrayListExtra("list", list);
        MessageActivity a = (MessageActivity) AppHarness.start(intent);
        AppHarness.waitFor(() -> Ui.text(a, R.id.tvSimLine).equals("+98voice"));
        return a;
    }

    /**
     * Picks a stored default text, sends it, and checks the follow-ups: a return to MainActivity,
     * an alarm whose saved intent targets DownloadService, and a stored report.
     */
    @Test
    public void sendsAPickedDefaultTextAndTracksTheBulk() {
        SimpleModel def = new SimpleModel();
        def.setText("Meeting at 10");
        db.addDefaultSms(def);
        MessageActivity a = open(7, false, null);
        a.findViewById(R.id.rlDefaultSms).performClick();
        Ui.pick(a, "Meeting at 10");
        assertEquals("Meeting at 10", Ui.text(a, R.id.etMsgText));

        a.findViewById(R.id.btnSend).performClick(); // a picked default is not offered for saving
        AppHarness.waitFor(() -> "پیام با موفقیت ارسال شد".equals(Ui.toast()));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Reads the alarm the send registered, then its pending intent's saved intent, to see what
        // will run later.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) a.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Intent check = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(DownloadService.class.getName(), check.getComponent().getClassName());
        Report report = db.getReport().get(0);
        // The alarm's "unniqID" extra must equal the report's bulk code, which ties the later
        // check to this send.
        assertEquals(check.getStringExtra("unniqID"), report.getBalkCode());
        assertEquals("Meeting at 10", report.getMsg());
        assertEquals(TWO, db.getSendMsg().get(0).getTowho());
    }

    @Test
    public void pageCounterFollowsTheAlphabet() {
        MessageActivity a = open(7, false, null);
        // Each case is a letter, a length, "=" and the expected page count. For example, "س135=3"
        // types 135 of that letter and expects "3 صفحه". The pairs put Persian page breaks after
        // 70, 134 and 201 letters, and Latin ones after 160.
        String[] cases = {"س70=1", "س71=2", "س134=2", "س135=3", "س201=3", "س202=4", "a160=1", "a161=2"};
        for (String c : cases) {
            // The first character is repeated by the number parsed between index 1 and '='.
            Ui.type(a, R.id.etMsgText, c.substring(0, 1).repeat(Integer.parseInt(c.substring(1, c.indexOf('=')))));
            // The case string is the assertion message, so a failure names the case that broke.
            assertEquals(c, c.substring(c.indexOf('=') + 1) + " صفحه", Ui.text(a, R.id.tvNumberPageSms));
        }
    }

    /**
     * Covers the empty-text refusal, the attention label that depends on the line, and a refusal
     * for each of two lines on an account that lacks one line and has little credit.
     */
    @Test
    public void refusalsShowTheirMessages() {
        MessageActivity a = open(7, false, null);
        // No text has been typed yet, so sending stops at a toast.
        a.findViewById(R.id.btnSend).performClick();
        assertEquals("متن موردنظر را وارد نمایید", Ui.toast());

        // tvattention shows for the +98club line and hides again for +9850002000.
        Ui.choose(a, R.id.rlSimLine, "+98club");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvattention).getVisibility());
        Ui.choose(a, R.id.rlSimLine, "+9850002000");
        assertEquals(View.GONE, a.findViewById(R.id.tvattention).getVisibility());
        // the panel now answers for an account without that line and with 200 rials
        AppHarness.login("low", "low1234");
        Ui.type(a, R.id.etMsgText, "Hello");
        a.findViewById(R.id.btnSend).performClick();
        // The negative button declines keeping the text as a default, so nothing is saved before
        // the panel refuses the line.
        Ui.dialog().findViewById(R.id.btnNegative).performClick();
        AppHarness.waitFor(() -> "خط به شما تعلق ندارد با خط پیامکی دیگری ارسال فرمایید".equals(Ui.toast()));

        Ui.choose(a, R.id.rlSimLine, "+98voice");
        a.findViewById(R.id.btnSend).performClick();
        Ui.dialog().findViewById(R.id.btnPositive).performClick(); // keep as a default message
        // On +98voice the refusal is for credit, and its dialog also offers buying credit.
        AppHarness.waitFor(() -> Ui.dialogShows(a.getString(R.string.credit_enough)));
        assertTrue(Ui.dialogShows("خرید شارژ"));
        // The text was kept as a default even though the send was refused, and no report was
        // written.
        assertEquals("Hello", db.getDefaultSms().get(0).getText());
        assertTrue(db.getReport().isEmpty());
        Ui.dialog().findViewById(R.id.btnPositive).performClick();
        // The positive button opens the panel login page with the current login, "low", in the
        // query rather than the one from setUp.
        assertEquals("https://panel.example/demo/app/login.html?username=low&password=low1234",
                shadowOf(a).getNextStartedActivity().getDataString());
    }

    /**
     * The panel is marked inactive after the screen opened, so the flag is read when Send is
     * pressed.
     */
    @Test
    public void inactivePanelOffersThePanelLoginWithTheLoginEncoded() {
        MessageActivity a = open(7, false, null);
        AppHarness.login("demo", "pa&ss #1");
        AppHarness.application().getSharedPreferences("user", 0).edit().putBoolean("active", false).commit();
        Ui.type(a, R.id.etMsgText, "Hello");
        a.findViewById(R.id.btnSend).performClick();
        assertTrue(Ui.dialogShows(a.getString(R.string.active_pannel)));
        Ui.dialog().findViewById(R.id.btnPositive).performClick();
        // In the password, '&', space and '#' come out as %26, %20 and %23; a space becomes %20,
        // not '+'.
        assertEquals("https://panel.example/demo/app/login.html?username=demo&password=pa%26ss%20%231",
                shadowOf(a).getNextStartedActivity().getDataString());
    }

    /**
     * Opening with future=true and a list starts with scheduling on, tomorrow's date and 08:00,
     * and hides the point-to-point panel even though contacts were passed.
     */
    @Test
    public void schedulesWithThePickersAndMapsAPastTime() throws Exception {
        ArrayList<Contact> list = new ArrayList<>();
        list.add(new Contact("Ali", "09121111111"));
        MessageActivity future = open(4, true, list);
        PersianCalendar tomorrow = new PersianCalendar();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertTrue(((CheckBox) future.findViewById(R.id.time_check)).isChecked());
        assertEquals(tomorrow.getPersianShortDate(), Ui.text(future, R.id.tvDate));
        assertEquals("08:00", Ui.text(future, R.id.tvTime));
        assertEquals(View.GONE, future.findViewById(R.id.rlPtp).getVisibility());

        // The loop sleeps only during the first minute after midnight, so that 00:00 today counts
        // as already past for the steps below.
        while (LocalTime.now().isBefore(LocalTime.of(0, 1))) {
            Thread.sleep(1000); // during 00:00 itself, 00:00 today is not yet past for the panel
        }
        MessageActivity a = open(7, false, null);
        Ui.type(a, R.id.etMsgText, "Hello");
        ((CheckBox) a.findViewById(R.id.time_check)).setChecked(true);
        // The time sheet refuses to open before a date has been chosen.
        a.findViewById(R.id.rltime).performClick();
        assertEquals("لطفا ابتدا تاریخ را تعیین نمایید", Ui.toast());
        PersianCalendar yesterday = new PersianCalendar();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday is rejected by the date sheet with the past-time toast.
        pickDate(a, yesterday);
        assertEquals("زمان انتخاب شده در گذشته است", Ui.toast());
        // With no accepted date, Send refuses and asks for a date and time.
        a.findViewById(R.id.btnSend).performClick();
        assertEquals("لطفا تاریخ و ساعت ارسال را تعیین نمایید", Ui.toast());

        // Tomorrow at 00:00 is accepted and shown, which sets up the date-change case below.
        pickDate(a, tomorrow);
        pickTime(a, 0, 0);
        assertEquals("00:00", Ui.text(a, R.id.tvTime));
        pickDate(a, new PersianCalendar()); // today keeps the 00:00 chosen for tomorrow
        pickTime(a, 0, 0);
        // The same 00:00 for today is refused at the picker.
        assertEquals("زمان انتخاب شده در گذشته است", Ui.toast());
        // Sending anyway and declining the default dialog reaches a second past-time refusal,
        // whose toast is worded differently from the picker's.
        a.findViewById(R.id.btnSend).performClick();
        Ui.dialog().findViewById(R.id.btnNegative).performClick();
        AppHarness.waitFor(() -> "زمان انتخاب شده گذشته است".equals(Ui.toast()));
    }

    /**
     * Builds the screen through a controller so it can be recreated. Per the test name, a sheet
     * that is showing when the screen turns is expected to be closed afterwards; the date, time
     * and sim line sheets are checked in turn.
     */
    @Test
    public void sheetsShownWhenTheScreenTurnsClose() throws Exception {
        Intent intent = new Intent(AppHarness.application(), MessageActivity.class)
                .putExtra("type", 7).putExtra("to", TWO).putExtra("numbers_count", "2");
        // setup() runs the lifecycle up to resumed, and there is no future flag or contact list
        // here.
        ActivityController<MessageActivity> screen = Robolectric.buildActivity(MessageActivity.class, intent).setup();
        Ui.turnWithSheet(screen, R.id.rldate);

        PersianCalendar tomorrow = new PersianCalendar();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // A date is picked first because, as shown above, the time sheet will not open without
        // one.
        pickDate(screen.get(), tomorrow);
        Ui.turnWithSheet(screen, R.id.rltime);

        // The sim line sheet is turned only after its label has loaded.
        AppHarness.waitFor(() -> Ui.text(screen.get(), R.id.tvSimLine).equals("+98voice"));
        Ui.turnWithSheet(screen, R.id.rlSimLine);
    }

    /**
     * Opens the date sheet, sets the picker to the calendar's Persian year, month and day through
     * Ui.turn, and submits. Ui.turn is why the reflective exception is declared.
     */
    private static void pickDate(MessageActivity a, PersianCalendar date) throws ReflectiveOperationException {
        a.findViewById(R.id.rldate).performClick();
        View sheet = Ui.sheet(a);
        Ui.turn(sheet.findViewById(R.id.datePicker), date.getPersianYear(), date.getPersianMonth(), date.getPersianDay());
        sheet.findViewById(R.id.tvSubmit).performClick();
    }

    /**
     * Sets the hour and minute pickers directly and submits, so the activity reads whatever values
     * the pickers hold at submit.
     */
    private static void pickTime(MessageActivity a, int hour, int minute) {
        a.findViewById(R.id.rltime).performClick();
        View sheet = Ui.sheet(a);
        ((NumberPicker) sheet.findViewById(R.id.npHour)).setValue(hour);
        ((NumberPicker) sheet.findViewById(R.id.npMinute)).setValue(minute);
        sheet.findViewById(R.id.tvSubmit).performClick();
    }

    /**
     * Checking ptp_check appends the #name# placeholder to the text. On sending, each contact gets
     * its own copy with its name in place, stored as quoted texts joined by commas, with isptp 1.
     */
    @Test
    public void pointToPointPutsEachNameInItsText() {
        ArrayList<Contact> list = new ArrayList<>();
        list.add(new Contact("Ali", "09121111111"));
        list.add(new Contact("Sara", "09352222222"));
        MessageActivity a = open(4, false, list);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlPtp).getVisibility());
        Ui.type(a, R.id.etMsgText, "Hi ");
        ((CheckBox) a.findViewById(R.id.ptp_check)).setChecked(true);
        assertEquals("Hi #name#", Ui.text(a, R.id.etMsgText));
        a.findViewById(R.id.btnSend).performClick();
        Ui.dialog().findViewById(R.id.btnNegative).performClick();
        AppHarness.waitFor(() -> "پیام با موفقیت ارسال شد".equals(Ui.toast()));
        SendMsg sent = db.getSendMsg().get(0);
        assertEquals("\"Hi Ali\",\"Hi Sara\"", sent.getMessage());
        assertEquals(1, sent.getIsptp());
    }
}
