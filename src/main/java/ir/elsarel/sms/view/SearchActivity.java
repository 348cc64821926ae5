/*
 * Shows a searchable list for picking one of four kinds of item, chosen by the integer type extra,
 * and returns the picked code and name to the calling activity. onCreate reads the extras and logs
 * an analytics event. It then sets the title and hint for the type, connects the view model's
 * LiveData to the RecyclerView and starts the matching service call with the stored credentials.
 * Each list emission builds a fresh adapter whose click handler sets the result and finishes. Text
 * typed into the search box goes through filterChannel to whichever adapter is current.
 */
package ir.elsarel.sms.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.adapter.JobAdapter;
import ir.elsarel.sms.adapter.StateAdapter;
import ir.elsarel.sms.viewmodel.SearchViewModel;
import ir.elsarel.sms.viewmodel.SelectViewModelFactory;

public class SearchActivity extends AppCompatActivity {

    /**
     * Selects the list kind: 1 and 2 use the state list and StateAdapter, 3 and 4 the job list and
     * JobAdapter. Any other value, including the default 0 when the extra is missing, sets no
     * title, observer or service call.
     */
    int type;
    StateAdapter adapter;
    JobAdapter jobAdapter;
    ProgressBar progress;
    /**
     * Read only for types 2 and 4, the two service calls that take it; otherwise it stays 0.
     */
    int stateCode;

    SharedPreferences sp;

    /**
     * These constants are passed to setResult as result codes, so the caller tells the picked kind
     * apart by a resultCode of 1 to 4.
     */
    private static final int StateReqCode = 1;
    private static final int CityReqCode = 2;
    private static final int JobReqCode = 3;
    private static final int GerayeshReqCode = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            if (type == 2 || type == 4)
                stateCode = intent.getIntExtra("statecode", 0);

        }

        // The user_name and pass entries of this preferences file are sent with the service call
        // below; missing entries become empty strings.
        sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sp.getString("user_name", ""));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sp.getString("name", ""));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Search");
        mFirebaseAnalytics.logEvent("Search", bundle);
        mFirebaseAnalytics.setUserProperty("Search", sp.getString("user_name", ""));

        TextView title = findViewById(R.id.tvTitle);
        EditText searchInput = findViewById(R.id.etSearch);
        switch (type) {
            case 1:
                title.setText("استان");
                searchInput.setHint(R.string.search_state);
                break;
            case 2:
                title.setText("شهر");
                searchInput.setHint(R.string.search_city);
                break;
            case 3:
                title.setText("شغل");
                searchInput.setHint(R.string.search_job);
                break;
            case 4:
                title.setText("گرایش");
                searchInput.setHint(R.string.search_gerayesh);
                break;
        }

        // The factory receives the type, so the view model is built for the requested list kind;
        // ViewModelProvider scopes it to this activity.
        SearchViewModel searchViewModel = new ViewModelProvider(this, new SelectViewModelFactory(type)).get(SearchViewModel.class);

        progress = findViewById(R.id.progress);
        final RecyclerView recyclerView = findViewById(R.id.rvState);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every edit, so the filter runs once per keystroke with the whole
                // current text.
                filterChannel(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (type == 1 || type == 2) {
            searchViewModel.getStateLiveData().observe(this, states -> {
                // Each emission replaces the adapter. Until the first one arrives, adapter is null
                // and filterChannel does nothing.
                adapter = new StateAdapter(SearchActivity.this, states, (code, name) -> {
                    Intent intent1 = new Intent();
                    intent1.putExtra("code", code);
                    intent1.putExtra("name", name);
                    // One handler serves both types, so it branches on type to pick the result
                    // code the caller receives.
                    if (type == 1)
                        setResult(StateReqCode, intent1);
                    else
                        setResult(CityReqCode, intent1);
                    // setResult must come before finish so that the code and name extras reach the
                    // caller.
                    finish();
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            });
        }

        if (type == 3 || type == 4) {
            searchViewModel.getJobLiveData().observe(this, jobs -> {
                jobAdapter = new JobAdapter(SearchActivity.this, jobs, (code, name) -> {
                    Intent intent12 = new Intent();
                    intent12.putExtra("code", code);
                    intent12.putExtra("name", name);
                    if (type == 3)
                        setResult(JobReqCode, intent12);
                    else
                        setResult(GerayeshReqCode, intent12);
                    finish();
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(jobAdapter);
            });
        }

        // Errors are only logged; the list stays as it was and the user sees nothing.
        searchViewModel.getErrorLiveData().observe(this, s -> {
            Log.e("error", s);
        });

        // GONE rather than INVISIBLE also frees the spinner's layout space.
        searchViewModel.getProgressLiveData().observe(this, isProgress -> {
            progress.setVisibility(isProgress ? View.VISIBLE : View.GONE);
        });

        // Only the call matching type runs; types 2 and 4 also pass stateCode.
        if (type == 1)
            searchViewModel.callStateService(sp.getString("user_name", ""), sp.getString("pass", ""));
        else if (type == 2)
            searchViewModel.callCityService(sp.getString("user_name", ""), sp.getString("pass", ""), stateCode);
        else if (type == 3)
            searchViewModel.callJobService(sp.getString("user_name", ""), sp.getString("pass", ""));
        else if (type == 4)
            searchViewModel.callGerayeshService(sp.getString("user_name", ""), sp.getString("pass", ""), stateCode);


    }


    /**
     * Sends the query to the adapter of the current type. Text typed before the list arrives is
     * not applied, and the next keystroke filters again with the full text.
     */
    public void filterChannel(CharSequence s) {
        if (type == 1 || type == 2) {
            if (adapter != null) {
                adapter.getFilter().filter(s);
            }
        } else {
            if (jobAdapter != null) {
                jobAdapter.getFilter().filter(s);
            }
        }
    }


}
