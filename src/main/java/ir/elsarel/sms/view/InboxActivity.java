/*
 * Shows received messages. On creation and on each swipe-down it asks InboxViewModel to fetch the
 * inbox with the saved credentials. Each fetched message is written to the local database, and
 * msgList, which the MessageAdapter displays, is then reloaded from DatabaseHelper. The search box
 * filters through the adapter, progress LiveData drives the spinner, and error LiveData opens a
 * retry dialog. An analytics event carrying the user name is logged on every creation.
 */
package ir.elsarel.sms.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.adapter.MessageAdapter;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.model.entity.Message;
import ir.elsarel.sms.viewmodel.InboxViewModel;
import ir.elsarel.sms.viewmodel.InboxViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class InboxActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    MessageAdapter adapter;
    RelativeLayout rlEmptyState;
    ProgressBar progress;
    SharedPreferences sp;
    SwipeRefreshLayout swipe_container;
    InboxViewModel viewModel;
    /**
     * Created in a field initializer, with the activity as its context before onCreate runs.
     * msgList is the same instance handed to the adapter, so it is refilled in place and never
     * replaced.
     */
    DatabaseHelper databaseHelper = new DatabaseHelper(this);
    List<Message> msgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
        sp = getSharedPreferences("user", Context.MODE_PRIVATE);


        // Runs on every onCreate, including re-creation after a configuration change, and logs the
        // stored user name and name under the Inbox event.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, sp.getString("user_name", ""));
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, sp.getString("name", ""));
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Inbox");
        firebaseAnalytics.logEvent("Inbox", params);
        firebaseAnalytics.setUserProperty("Inbox", sp.getString("user_name", ""));


        rlEmptyState = findViewById(R.id.rlEmptyState);
        ImageView ivEmpty = findViewById(R.id.ivEmpty);
        // The shared empty-state layout is adapted here: an inbox icon, a fixed title and a hidden
        // action button.
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.ic_inbox));
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("هنوز پیامی دریافت نکرده اید!");
        Button btnEmptyState = findViewById(R.id.btnEmptyState);
        btnEmptyState.setVisibility(View.INVISIBLE);

        swipe_container = findViewById(R.id.swipe_container);
        swipe_container.setOnRefreshListener(this);

        ImageView back_icon = findViewById(R.id.back_icon);
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        EditText etSearch = findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the whole current text to filterChannel. That method checks
                // adapter for null because this watcher is registered before the adapter is
                // created.
                filterChannel(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        viewModel = new ViewModelProvider(this, new InboxViewModelFactory()).get(InboxViewModel.class);

        progress = findViewById(R.id.progress);
        RecyclerView rvReport = findViewById(R.id.rvReport);
        adapter = new MessageAdapter(this, msgList);
        // With reverseLayout set, the first item of msgList is laid out at the bottom of the list;
        // stackFromEnd is applied on top of that.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        linearLayoutManager.setStackFromEnd(true);
        rvReport.setLayoutManager(linearLayoutManager);
        rvReport.setAdapter(adapter);

        viewModel.callgetInboxService(sp.getString("user_name", ""), sp.getString("pass", ""));


        viewModel.getInboxLiveData().observe(this, messageInboxModels -> {
            // Stops the swipe spinner on every response, whether the response came from onCreate
            // or from onRefresh.
            swipe_container.setRefreshing(false);
            for (int i = 0; i < messageInboxModels.size(); i++) {
                // Stores each fetched message with its text, sender, time and recipient.
                databaseHelper.addMessage(messageInboxModels.get(i).getMessage(), messageInboxModels.get(i).getFrom(), messageInboxModels.get(i).getTime(), messageInboxModels.get(i).getTo());
            }
            messageInboxModels.clear();// stored once: a turned screen gets this list again

            // The list shows the database contents rather than the raw response, so messages
            // stored earlier remain visible after a fetch that returns fewer.
            msgList.clear();
            msgList.addAll(databaseHelper.getMessage());
            // An empty database shows the empty-state layout; otherwise that layout is hidden and
            // the adapter is notified of the new contents.
            if (msgList.size() == 0) {
                rlEmptyState.setVisibility(View.VISIBLE);

            } else {
                rlEmptyState.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        });

        // Errors stop the swipe spinner and offer a dialog whose positive click repeats the same
        // inbox request.
        viewModel.getErrorLiveData().observe(this, s -> {
            swipe_container.setRefreshing(false);
            DialogManager.showError(this, new DialogManager.onClick() {
                @Override
                public void positiveClick() {
                    viewModel.callgetInboxService(sp.getString("user_name", ""), sp.getString("pass", ""));

                }
            });
        });

        // The spinner follows the ViewModel's progress flag: visible while true, gone while false.
        viewModel.getProgressLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                progress.setVisibility(View.VISIBLE);
            } else {
                progress.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Hands the text to the adapter's Filter, which runs asynchronously and publishes its matches
     * to the adapter.
     */
    public void filterChannel(CharSequence s) {
        if (adapter != null)
            adapter.getFilter().filter(s);
    }

    /**
     * Swipe-down repeats the inbox fetch; its results return through the same inbox observer,
     * which also stops the spinner.
     */
    @Override
    public void onRefresh() {
        viewModel.callgetInboxService(sp.getString("user_name", ""), sp.getString("pass", ""));
    }
}
