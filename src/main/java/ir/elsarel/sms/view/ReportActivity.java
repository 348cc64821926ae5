/*
 * Shows the reports screen: a toolbar whose back icon finishes the activity, and a tab bar over a
 * pager that holds the app-sent report fragment and the all-reports fragment. It also logs a
 * "Report" analytics event tagged with the stored user name and display name, and sets a user
 * property of the same name.
 */
package ir.elsarel.sms.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.TabFragmentAdapter;

public class ReportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        TextView textView = findViewById(R.id.tvTitleToolbar);
        textView.setText("گزارشات");

        ImageView imageView = findViewById(R.id.back_icon);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TabLayout tabs = findViewById(R.id.tab_layout);
        ViewPager pager = findViewById(R.id.viewpager);

        // Pages are added in order, so the app report fragment is index 0 and AllReportFragment is
        // index 1.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(new AppReportFragment(), "گزارشات ارسال اپلیکیشن");
        adapter.addFragment(new AllReportFragment(), "همه گزارشات ارسال");
        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);
        // Opens on index 1, the all-reports page, rather than the first tab.
        pager.setCurrentItem(1);

        SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);

        FirebaseAnalytics mFirebaseAnalytics;
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Missing preferences are sent as empty strings in the event parameters.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sp.getString("user_name", ""));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sp.getString("name", ""));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Report");
        mFirebaseAnalytics.logEvent("Report", bundle);
        mFirebaseAnalytics.setUserProperty("Report", sp.getString("user_name", ""));

    }
}
