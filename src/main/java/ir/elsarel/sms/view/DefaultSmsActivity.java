/*
 * Lists the saved default messages and, when opened as a picker, returns the tapped one to the
 * caller. The list is reloaded from the database in each onResume, so messages added in
 * AddDefaultSmsActivity appear on return. Opening also logs an analytics event that carries the
 * stored user name and name.
 */
package ir.elsarel.sms.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.adapter.DefaultSmsAdapter;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.model.entity.SimpleModel;

import java.util.ArrayList;
import java.util.List;

public class DefaultSmsActivity extends AppCompatActivity {
    /**
     * Shared with the adapter, so it is refilled in place rather than replaced.
     */
    List<SimpleModel> list = new ArrayList<>();
    DatabaseHelper databaseHelper = new DatabaseHelper(this);
    RelativeLayout rlEmptyState;
    /**
     * Set from the "ismsg" extra; only in this mode does a tap return a text.
     */
    boolean isMsgActivity = false;
    DefaultSmsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_sms);
        SharedPreferences sp=getSharedPreferences("user", Context.MODE_PRIVATE);
        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sp.getString("user_name", ""));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sp.getString("name", ""));
        // The event carries the stored user name as its item id and the stored name as its item
        // name, with the user name also set as a user property.
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "DefaultSmsList");
        mFirebaseAnalytics.logEvent("DefaultSmsList", bundle);
        mFirebaseAnalytics.setUserProperty("DefaultSmsList",sp.getString("user_name", ""));
        rlEmptyState = findViewById(R.id.rlEmptyState);
        ImageView ivEmpty = findViewById(R.id.ivEmpty);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.ic_monasebati));
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("شما هنوز پیامکی اضافه  نکرده‌اید!");
        Button btnEmptyState = findViewById(R.id.btnEmptyState);
        btnEmptyState.setText("افزودن پیامک پیش فرض");
        // The empty-state button and the add row both open the add screen; the new message shows
        // once onResume reloads the list.
        btnEmptyState.setOnClickListener(v -> {
            startActivity(new Intent(DefaultSmsActivity.this, AddDefaultSmsActivity.class));
        });

        TextView tv = findViewById(R.id.tvTitleToolbar);
        tv.setText("پیامک پیش فرض");
        findViewById(R.id.back_icon).setOnClickListener(v -> {
            finish();
        });
        Intent intent = getIntent();
        if (intent != null) {
            isMsgActivity = intent.getBooleanExtra("ismsg",false);

        }
        RecyclerView rv = findViewById(R.id.rvDefaultSms);
        // Outside picker mode the tap callback does nothing here.
        adapter = new DefaultSmsAdapter(this, list,isMsgActivity, text -> {
            if(isMsgActivity){
                Intent i=new Intent();
                i.putExtra("text",text);
                // Returns result code 1 rather than RESULT_OK, so the caller must check for 1 and
                // read the "text" extra.
                DefaultSmsActivity.this.setResult(1,i);
                finish();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);

        RelativeLayout rl = findViewById(R.id.addDefault);
        rl.setOnClickListener(v -> {
            startActivity(new Intent(DefaultSmsActivity.this, AddDefaultSmsActivity.class));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first so that repeated resumes do not duplicate rows.
        list.clear();
        list.addAll(databaseHelper.getDefaultSms());
        adapter.notifyDataSetChanged();
        // The empty state shows exactly when the database returned no default messages.
        if (list.size()==0){
            rlEmptyState.setVisibility(View.VISIBLE);
        }else rlEmptyState.setVisibility(View.GONE);
    }
}
