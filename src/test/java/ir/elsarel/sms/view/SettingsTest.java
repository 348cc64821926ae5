/*
 * Robolectric tests of SettingActivity on a fresh logged-in session. They check that the three
 * notification switches start on, that clicking them writes false into the "user" preferences and
 * that the time row is then hidden. A time picked in the TimePicker bottom sheet is shown, stored
 * and used to arm an alarm for Receiver2. The guide screen, opened from settings, expands and
 * collapses each of its five sections and finishes on back.
 */
package ir.elsarel.sms.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import ir.elsarel.sms.bottomsheet.TimePicker;
import ir.elsarel.sms.helper.Receiver2;
import net.cachapa.expandablelayout.ExpandableLayout;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** Job 25: settings (notification switches, inbox time) and the guide. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private SettingActivity settings;

    @Before
    public void setUp() {
        AppHarness.reset();
        AppHarness.login("demo", "demo1234");
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private SharedPreferences prefs() {
        // The preference file the app keeps its settings in.
        return AppHarness.application().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    private static int id(Activity a, String name) {
        // The guide's ids are numbered 1 to 5, so they are found by name rather than through R.id.
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    @Test
    public void switchesShowAndStoreTheNotificationChoices() {
        Switch submit = settings.findViewById(R.id.switchok);
        Switch cancel = settings.findViewById(R.id.switchcancel);
        Switch receive = settings.findViewById(R.id.switchrcsms);
        // A fresh session starts with all three switches on.
        assertTrue(submit.isChecked() && cancel.isChecked() && receive.isChecked());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.llTime).getVisibility());

        submit.performClick();
        cancel.performClick();
        receive.performClick();
        // The default passed is true, so a missing key would fail; false must really have been
        // stored.
        assertFalse(prefs().getBoolean("submitnotif", true));
        assertFalse(prefs().getBoolean("cancelnotif", true));
        assertFalse(prefs().getBoolean("recnotif", true));
        // The time row is hidden once all three switches are off.
        assertEquals(View.GONE, settings.findViewById(R.id.llTime).getVisibility());
    }

    @Test
    public void inboxTimeIsPickedStoredAndArmed() {
        TextView time = settings.findViewById(R.id.tvTime);
        // Before any choice the minute shows without padding; after a pick both fields are two
        // digits.
        assertEquals("20:0", time.getText().toString());
        settings.findViewById(R.id.llTime).performClick();
        // Idling lets the bottom sheet's fragment transaction run so its view exists.
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TimePicker).findFirst().get().getView();
        NumberPicker hour = sheet.findViewById(R.id.npHour);
        NumberPicker minute = sheet.findViewById(R.id.npMinute);
        assertEquals(20, hour.getValue());
        hour.setValue(0); // a time of day already past: armed for tomorrow
        minute.setValue(0);
        sheet.findViewById(R.id.tvSubmit).performClick();
        // Idling again lets the sheet's submit work reach the activity's views before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("00:00", time.getText().toString());
        // Hour and minute are stored as two-digit strings.
        assertEquals("00", prefs().getString("hrec", ""));
        assertEquals("00", prefs().getString("mrec", ""));
        AlarmManager alarms = (AlarmManager) settings.getSystemService(Context.ALARM_SERVICE);
        ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // The alarm's PendingIntent targets Receiver2.
        assertEquals(Receiver2.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // It fires at 00:00 local time and lies in the future, so it falls on the next day.
        assertEquals("00:00", new SimpleDateFormat("HH:mm").format(new Date(alarm.getTriggerAtMs())));
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
    }

    @Test
    public void guideOpensFromSettingsAndItsSectionsToggle() {
        settings.findViewById(R.id.tvGuide).performClick();
        Activity guide = AppHarness.next(settings);
        assertEquals(GuideActivity.class, guide.getClass());
        // For each section, tv opens it and rl closes it, and the arrow swaps between the up and
        // down drawables.
        for (int i = 1; i <= 5; i++) {
            ExpandableLayout body = guide.findViewById(id(guide, "expandable_layout" + i));
            ImageView arrow = guide.findViewById(id(guide, "iv" + i));
            guide.findViewById(id(guide, "tv" + i)).performClick();
            assertTrue(body.isExpanded());
            assertEquals(R.drawable.ic_arrow_up, shadowOf(arrow.getDrawable()).getCreatedFromResId());
            guide.findViewById(id(guide, "rl" + i)).performClick();
            assertFalse(body.isExpanded());
            assertEquals(R.drawable.ic_arrow_down, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        }
        guide.findViewById(R.id.back_icon).performClick();
        // The back icon finishes the guide.
        assertTrue(guide.isFinishing());
    }
}
