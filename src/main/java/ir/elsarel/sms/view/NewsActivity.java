/*
 * Requests news through NewsViewModel on creation, using the "user_name" and "pass" preferences
 * (empty strings if absent); no LiveData is observed here, so the result is not shown by this
 * activity.
 */
package ir.elsarel.sms.view;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import ir.elsarel.sms.R;
import ir.elsarel.sms.viewmodel.NewsViewModel;
import ir.elsarel.sms.viewmodel.NewsViewModelFactory;

public class NewsActivity extends AppCompatActivity {

    NewsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);

        viewModel = new ViewModelProvider(this, new NewsViewModelFactory()).get(NewsViewModel.class);

        viewModel.callGetNewsSrvice( sp.getString("user_name", ""), sp.getString("pass", "")  );
    }
}
