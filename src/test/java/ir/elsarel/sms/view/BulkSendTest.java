/*
 * Tests three bulk-send screens: by province and city, by job and trend, and by postal code. Each
 * test runs from field validation through the count lookup to MessageActivity. The screen is
 * filled through the Ui helpers, the available count from the service is waited for, and the form
 * is submitted. The extras handed to MessageActivity are checked, and most tests also send from
 * it. The last test checks that bottom sheets keep working after the screen rotates.
 */
package ir.elsarel.sms.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.CheckTime;
import ir.elsarel.sms.helper.DatabaseHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 6, 7 and 8: bulk sends by province and city, by job category and by postal code. */
@RunWith(RobolectricTestRunner.class)
public class BulkSendTest {

    @Before
    public void setUp() {
        AppHarness.reset();
        AppHarness.login("demo", "demo1234");
    }

    /** Goes on past the out-of-hours dialog when now is outside 8:00-22:00; returns the composer's intent. */
    private static Intent next(Activity from) {
        // This reads the real clock, so which branch runs depends on when the test runs; both
        // branches end at the same intent.
        boolean inHours = new CheckTime().check();
        if (!inHours) {
            // Outside the hours a dialog comes first; its positive button goes on, and the
            // composer gets "future" true.
            Ui.dialog().findViewById(R.id.btnPositive).performClick();
        }
        // peek leaves the intent in the queue, where a later read can still find it.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(!inHours, intent.getBooleanExtra("future", false));
        return intent;
    }

    /** Types a postal code and lets the field's wait of a second of wall-clock time pass. */
    private static void lookUp(SendPostalCodeActivity a, String code) throws InterruptedException {
        Ui.type(a, R.id.etPostalCode, code);
        Thread.sleep(600);
        // idleFor runs the main-looper work that falls due within the next second, including the
        // lookup once its delay has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void provinceAndCityWithRangeAndLimit() {
        SendSmsActivity a = Robolectric.buildActivity(SendSmsActivity.class).setup().get();
        // Validation runs in order: province, then city, then SIM type. The city picker refuses to
        // open until a province is chosen.
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("لطفا نام استان را وارد نمایید", Ui.toast());
        a.findViewById(R.id.rlCity).performClick();
        assertEquals("ابتدا استان را انتخاب نمایید", Ui.toast());

        a.findViewById(R.id.rlState).performClick();
        Ui.pick(a, "فارس");
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("لطفا نام شهر را وارد نمایید", Ui.toast());
        a.findViewById(R.id.rlCity).performClick();
        Ui.pick(a, "شیراز");
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("لطفا نوع سیم کارت را انتخاب نمایید", Ui.toast());
        Ui.choose(a, R.id.rlSimCard, "دائمی");
        AppHarness.waitFor(() -> Ui.text(a, R.id.tvExistnumber).equals("150000"));
        a.findViewById(R.id.btnSubmit).performClick();
        // The 150000 numbers available exceed the 100,000 allowed in one send, so submit is
        // refused until a range narrows it.
        assertEquals("در هر بار ارسال امکان ارسال بیشتر از 100 هزار شماره وجود ندارد", Ui.toast());

        Ui.type(a, R.id.etBegin, "101");
        Ui.type(a, R.id.etEnd, "600");
        // Rows 101 to 600 inclusive give 600 − 101 + 1 = 500, which is shown as the selected count
        // and sent as count_send, with from_row 101.
        assertEquals("500", Ui.text(a, R.id.tvSelectnumber));
        a.findViewById(R.id.btnSubmit).performClick();
        Intent intent = next(a);
        // type 1 is this screen, "20" is the city's id, and the chosen SIM type is sent as
        // "fixed".
        assertEquals(Arrays.asList(1, "20", "fixed", "101", "500", "فارس", "شیراز"),
                Ui.extras(intent, "type", "city_id", "number_type", "from_row", "count_send", "ostan", "shahr"));
        // The city list is cached in DatabaseHelper with the same id the intent carries.
        assertEquals("20", new DatabaseHelper(a).getCity().get(0).getCityid());

        MessageActivity message = Ui.sendFrom(a);
        // After the send, the composer's summary and the stored report both record the 500
        // recipients.
        assertEquals("500 شماره ( فارس - شیراز )", Ui.text(message, R.id.numberUserTv));
        assertEquals("500", new DatabaseHelper(a).getReport().get(0).getReciever());
    }

    @Test
    public void provinceSubmitBeforeTheCountArrives() {
        SendSmsActivity a = Robolectric.buildActivity(SendSmsActivity.class).setup().get();
        a.findViewById(R.id.rlState).performClick();
        Ui.pick(a, "فارس");
        Ui.choose(a, R.id.rlSimCard, "اعتباری");
        a.findViewById(R.id.rlCity).performClick();
        Ui.pick(a, "شیراز");
        a.findViewById(R.id.btnSubmit).performClick(); // the count's reply has not been handled yet
        assertEquals("تعداد شماره ها مشخص نشده است", Ui.toast());
        // Once the reply is handled, the other SIM type shows its own count of 19000.
        AppHarness.waitFor(() -> Ui.text(a, R.id.tvExistnumber).equals("19000"));
    }

    @Test
    public void jobCategoryAndTrend() {
        SendJobSmsActivity a = Robolectric.buildActivity(SendJobSmsActivity.class).setup().get();
        a.findViewById(R.id.btnContinue).performClick();
        assertEquals("لطفا شغل موردنظر را انتخاب نمایید", Ui.toast());
        a.findViewById(R.id.rlGerayesh).performClick();
        assertEquals("ابتدا شغل خود را انتخاب نمایید", Ui.toast());
        a.findViewById(R.id.rlJob).performClick();
        Ui.pick(a, "پزشک");
        a.findViewById(R.id.btnContinue).performClick();
        assertEquals("لطفا گرایش موردنظر را انتخاب نمایید", Ui.toast());
        a.findViewById(R.id.rlGerayesh).performClick();
        Ui.pick(a, "متخصص قلب");
        AppHarness.waitFor(() -> Ui.text(a, R.id.tvExistnumber).equals("420"));
        // The range row becomes visible only once a count is known.
        assertEquals(View.VISIBLE, a.findViewById(R.id.llSelect).getVisibility());

        a.findViewById(R.id.btnContinue).performClick();
        Intent intent = next(a);
        // With no range typed, from_row is 1 and count_send is the whole 420.
        assertEquals(Arrays.asList(2, "12", "35", "1", "420"), Ui.extras(intent, "type", "jobsid", "trendid", "from_row", "count_send"));
        Ui.sendFrom(a);
    }

    @Test
    public void postalCodeWithOperatorAndGender() throws InterruptedException {
        SendPostalCodeActivity a = Robolectric.buildActivity(SendPostalCodeActivity.class).setup().get();
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("لطفا اپراتور مورد نظر را انتخاب نمایید", Ui.toast());
        a.findViewById(R.id.rlSelectOperator).performClick();
        Ui.sheet(a).findViewById(R.id.ivIrancel).performClick();
        // Choosing this operator shows the gender toggle.
        assertEquals(View.VISIBLE, a.findViewById(R.id.McGender).getVisibility());
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("لطفا کد پستی را وارد نمایید", Ui.toast());

        lookUp(a, "9999");
        // The invalid code's toast arrives only after the lookup answers, so it is waited for.
        AppHarness.waitFor(() -> "کد پستی وارد شده معتبر نیست".equals(Ui.toast()));
        lookUp(a, "1136933111");
        AppHarness.waitFor(() -> Ui.text(a, R.id.tvExistnumber).equals("810"));
        a.findViewById(R.id.btnWoman).performClick();
        // Picking women narrows the count from 810 to 390.
        AppHarness.waitFor(() -> Ui.text(a, R.id.tvExistnumber).equals("390"));

        a.findViewById(R.id.btnSubmit).performClick();
        Intent intent = next(a);
        // The chosen operator is sent as "mtn", and the women button as gender "2".
        assertEquals(Arrays.asList(3, "1136933111", "mtn", "2", "1"), Ui.extras(intent, "type", "postalcode", "typ", "gender", "from_row"));
        MessageActivity message = Ui.sendFrom(a);
        message.findViewById(R.id.rlSimLine).performClick(); // lines a postal bulk may not use are left out
        assertEquals(Arrays.asList("+98voice", "+9850002000"), AppHarness.texts(Ui.sheet(message)));
        // The stored report holds the numeric bulk code the service returned.
        assertTrue(new DatabaseHelper(a).getReport().get(0).getBalkCode().matches("\\d+"));
    }

    @Test
    public void postalCountFollowsOperatorAndCode() throws InterruptedException {
        SendPostalCodeActivity a = Robolectric.buildActivity(SendPostalCodeActivity.class).setup().get();
        a.findViewById(R.id.rlSelectOperator).performClick();
        Ui.sheet(a).findViewById(R.id.ivIrancel).performClick();
        lookUp(a, "1136933111");
        AppHarness.waitFor(() -> Ui.text(a, R.id.tvExistnumber).equals("810"));
        a.findViewById(R.id.btnWoman).performClick();
        AppHarness.waitFor(() -> Ui.text(a, R.id.tvExistnumber).equals("390"));

        a.findViewById(R.id.rlSelectOperator).performClick(); // the other operator counts both genders
        Ui.sheet(a).findViewById(R.id.ivHamrahAval).performClick();
        // Switching operator fetches its own count, 980.
        AppHarness.waitFor(() -> Ui.text(a, R.id.tvExistnumber).equals("980"));

        // Three digits trigger no lookup and leave no known count, so the submit is refused with
        // the no-count toast.
        Ui.type(a, R.id.etPostalCode, "113"); // too short to look up
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("تعداد شماره ها مشخص نشده است", Ui.toast());
    }

    @Test
    public void sheetsShownWhenTheScreenTurnsCloseAndOpenAgain() {
        ActivityController<SendPostalCodeActivity> postal = Robolectric.buildActivity(SendPostalCodeActivity.class).setup();
        // turnWithSheet rotates the screen with the sheet open. The choice made afterwards must
        // reach the new activity instance, which the enabled postal field shows.
        Ui.turnWithSheet(postal, R.id.rlSelectOperator);
        postal.get().findViewById(R.id.rlSelectOperator).performClick();
        Ui.sheet(postal.get()).findViewById(R.id.ivIrancel).performClick();
        assertTrue(postal.get().findViewById(R.id.etPostalCode).isEnabled());

        ActivityController<SendSmsActivity> province = Robolectric.buildActivity(SendSmsActivity.class).setup();
        Ui.turnWithSheet(province, R.id.rlSimCard);
        Ui.choose(province.get(), R.id.rlSimCard, "دائمی");
        // The SIM type picked after rotating is shown on the rotated screen.
        assertEquals("دائمی", Ui.text(province.get(), R.id.tvSimType));
    }
}
