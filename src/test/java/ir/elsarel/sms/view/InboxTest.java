/*
 * Robolectric tests cover the inbox screen: fetching messages, storing them through
 * DatabaseHelper, listing and filtering them, replying, and surviving a refresh and a recreate.
 * Fetching finishes after setup, so the tests wait on the adapter's item count. Each time they
 * also check the stored count, so a message shown twice or stored twice would fail the test.
 */
package ir.elsarel.sms.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.DatabaseHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 22: the inbox screen (fetch, store in tbl_message, list, search, reply). */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    @Test
    public void inboxFetchesStoresListsAndSearches() {
        AppHarness.login("demo", "demo1234");
        InboxActivity activity = Robolectric.buildActivity(InboxActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvReport);
        // The demo account yields three messages, all of them stored, and the empty state is
        // hidden.
        AppHarness.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(3, new DatabaseHelper(activity).getMessage().size());
        assertEquals(View.GONE, activity.findViewById(R.id.rlEmptyState).getVisibility());

        // A refresh fetches again; the service hands each message once, so nothing is added.
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_container);
        // Turning the spinner on and calling onRefresh directly stands for a swipe; the wait ends
        // when the screen turns the spinner off.
        swipe.setRefreshing(true);
        activity.onRefresh();
        AppHarness.waitFor(() -> !swipe.isRefreshing());
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals(3, new DatabaseHelper(activity).getMessage().size());

        ((EditText) activity.findViewById(R.id.etSearch)).setText("0935");
        AppHarness.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("ممنون از پیام شما", AppHarness.rowText(rv, 0, R.id.textTv));
        assertEquals("09352222222", AppHarness.rowText(rv, 0, R.id.tvNumber));

        // Reply opens the compose screen with type 7, the sender as a one-number quoted list and
        // "future" set to true.
        AppHarness.row(rv, 0).findViewById(R.id.tvReply).performClick();
        Intent reply = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals(7, reply.getIntExtra("type", 0));
        assertEquals("\"09352222222\"", reply.getStringExtra("to"));
        assertTrue(reply.getBooleanExtra("future", false));
    }

    @Test
    public void messageContainingTheWordNullIsListed() {
        // This account's message contains the word "null" inside its text, and the test checks
        // that the message is still listed with the full text.
        AppHarness.login("review", "review1234");
        InboxActivity activity = Robolectric.buildActivity(InboxActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvReport);
        AppHarness.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("My order was annulled, please call me", AppHarness.rowText(rv, 0, R.id.textTv));
    }

    @Test
    public void turningTheInboxStoresNoMessageTwice() {
        AppHarness.login("demo", "demo1234");
        ActivityController<InboxActivity> controller = Robolectric.buildActivity(InboxActivity.class).setup();
        RecyclerView rv = controller.get().findViewById(R.id.rvReport);
        AppHarness.waitFor(() -> rv.getAdapter().getItemCount() == 3);

        // recreate replaces the activity as a rotation would; once its progress view hides, both
        // the store and the list still hold three messages, not six.
        InboxActivity turned = controller.recreate().get();
        View progress = turned.findViewById(R.id.progress);
        AppHarness.waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals(3, new DatabaseHelper(turned).getMessage().size());
        assertEquals(3, ((RecyclerView) turned.findViewById(R.id.rvReport)).getAdapter().getItemCount());
    }
}
