/*
 * Takes one support ticket through the SupportActivity form. An empty subject and a blank message
 * are each refused with their own toast. A complete ticket is sent, closes the screen and stores a
 * minute-precision "time" preference. A second screen opened right after shows the
 * once-per-ten-minutes notice in tvTitle instead of sending.
 */
package ir.elsarel.sms.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 24: a support ticket (empty fields, success, one per ten minutes). */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    @Test
    public void ticketNeedsSubjectAndTextThenIsSentOncePerTenMinutes() {
        AppHarness.login("demo", "demo1234");
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class).setup().get();
        EditText title = activity.findViewById(R.id.etTitle);
        // The message body is typed into the view with id etUserName.
        EditText text = activity.findViewById(R.id.etUserName);
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("موضوع پیام خود را وارد نمایید", ShadowToast.getTextOfLatestToast());
        title.setText("شارژ");
        // Two spaces count as an empty message, so the subject check passes and the message check
        // fails.
        text.setText("  ");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("پیام خود را وارد نمایید", ShadowToast.getTextOfLatestToast());

        text.setText("اعتبار من اضافه نشد");
        // Stamps of minute precision are taken before and after sending, and they bound the saved
        // preference. If the wait crosses a minute, say 10:04 before and 10:05 after, either value
        // is accepted.
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String before = minute.format(new Date());
        activity.findViewById(R.id.btnSubmit).performClick();
        AppHarness.waitFor(() -> "پیام شما با موفقیت ارسال شد".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        String saved = activity.getSharedPreferences("user", Context.MODE_PRIVATE).getString("time", "");
        assertTrue(saved, saved.equals(before) || saved.equals(minute.format(new Date())));

        // This screen is built within moments of the sent ticket, so the saved time is less than
        // ten minutes old.
        SupportActivity again = Robolectric.buildActivity(SupportActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.etTitle)).setText("دوباره");
        ((EditText) again.findViewById(R.id.etUserName)).setText("پیام دوم");
        again.findViewById(R.id.btnSubmit).performClick();
        assertEquals("شما در هر 10 دقیقه می توانید یک تیکت پشتیبانی ارسال کنید. لطفا دقایقی دیگر مجددا تست نمایید یا با پشتیبانی تلفنی شرکت تماس بگیرید.",
                ((TextView) again.findViewById(R.id.tvTitle)).getText().toString());
    }
}
