/*
 * Shows the user's phone books in a list, lets the user create a new book, and opens a book's
 * contacts when it is tapped. PhoneBookViewModel loads the list with the stored user name and
 * password. Each loaded list is copied into phoneBookList, which the adapter displays, and
 * SyncViewModel is then asked for each book's contact count; its replies are written back into the
 * same list by position. Creating a book needs a stored "api" preference: without one the user is
 * sent to ApiKeyActivity first and offered the create dialog on return. A create reply that
 * matches the entered name clears the list and reloads it.
 */
package ir.elsarel.sms.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.adapter.PhoneBookAdapter;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.model.entity.PhoneBook;
import ir.elsarel.sms.viewmodel.ApiKeyViewModel;
import ir.elsarel.sms.viewmodel.ApiKeyViewModelFactory;
import ir.elsarel.sms.viewmodel.PhoneBookViewModel;
import ir.elsarel.sms.viewmodel.PhoneBookViewModelFactory;
import ir.elsarel.sms.viewmodel.SyncViewModel;
import ir.elsarel.sms.viewmodel.SyncViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class PhoneBookActivity extends AppCompatActivity {
    PhoneBookAdapter adapter;
    PhoneBookViewModel viewModel;
    ApiKeyViewModel apiKeyViewModel;
    SyncViewModel syncViewModel;
    /**
     * Passed to the adapter and refilled in place by the observers, never reassigned, so the
     * positions the adapter reports index this same list.
     */
    List<PhoneBook> phoneBookList = new ArrayList<>();
    /**
     * The "user" preferences, read for user_name, pass, name and the api key.
     */
    SharedPreferences sp;
    ProgressBar progress;
    /**
     * Set by each create dialog. The create observer checks the server response against it to
     * detect success.
     */
    String bookName = "";
    /**
     * Starts true for each new instance, so the guarded load in onCreate runs once per created
     * activity.
     */
    boolean isfirst = true;
    RelativeLayout rlEmptyState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_book);
        sp = getSharedPreferences("user", Context.MODE_PRIVATE);

        FirebaseAnalytics mFirebaseAnalytics;
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Logs a "PhoneBook" event tagged with the stored user name and display name, and sets a
        // user property of the same name; missing preferences are sent as empty strings.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sp.getString("user_name", ""));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sp.getString("name", ""));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "PhoneBook");
        mFirebaseAnalytics.logEvent("PhoneBook", bundle);
        mFirebaseAnalytics.setUserProperty("PhoneBook", sp.getString("user_name", ""));

        // Each view model comes from its own factory: one loads the book list, one creates books
        // with the api key, and one fetches contact counts per book.
        viewModel = new ViewModelProvider(this, new PhoneBookViewModelFactory()).get(PhoneBookViewModel.class);
        apiKeyViewModel = new ViewModelProvider(this, new ApiKeyViewModelFactory()).get(ApiKeyViewModel.class);
        syncViewModel = new ViewModelProvider(this, new SyncViewModelFactory()).get(SyncViewModel.class);
        rlEmptyState = findViewById(R.id.rlEmptyState);

        ImageView ivEmpty = findViewById(R.id.ivEmpty);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.ic_phonebook));

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("شما هنوز دفترچه تلفنی در سامانه ایجاد نکرده‌اید!");

        Button btnEmptyState = findViewById(R.id.btnEmptyState);
        btnEmptyState.setText("افزودن دفترچه تلفن");
        btnEmptyState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creating a book needs a stored api key. Without one, ApiKeyActivity starts with
                // typ 1 and request code 1, and onActivityResult continues the create flow.
                if (!sp.getString("api", "").equals("")) {
                    // bookName is set before the request so that the create observer can match the
                    // reply against this name.
                    DialogManager.showCreatePhoneBook(PhoneBookActivity.this, name -> {
                        bookName = name;
                        apiKeyViewModel.callCreateBookService(name, sp.getString("api", ""));
                    });
                } else {
                    Intent intent = new Intent(PhoneBookActivity.this, ApiKeyActivity.class);
                    intent.putExtra("typ", 1);
                    startActivityForResult(intent, 1);
                }
            }
        });

        TextView textView = findViewById(R.id.tvTitleToolbar);
        textView.setText("دفترچه تلفن");

        ImageView imageView = findViewById(R.id.back_icon);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        progress = findViewById(R.id.progress);

        RecyclerView rv = findViewById(R.id.rvPhoneBook);
        // The position indexes phoneBookList, so it is only valid while that list matches what
        // the adapter is showing.
        adapter = new PhoneBookAdapter(this, phoneBookList, position -> {
            // Opening a book also needs the api key. The book's id is sent as the "code" extra,
            // with type 5 and an empty numbers_count. Without a key, ApiKeyActivity opens with typ
            // 2 and no result is awaited.
            if (!sp.getString("api", "").equals("")) {
                Intent intent = new Intent(PhoneBookActivity.this, AddContactPhoneBookActivity.class);
                intent.putExtra("type", 5);
                intent.putExtra("numbers_count", "");
                intent.putExtra("code", phoneBookList.get(position).getPhoneBookId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(PhoneBookActivity.this, ApiKeyActivity.class);
                intent.putExtra("typ", 2);
                startActivity(intent);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(PhoneBookActivity.this, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);

        // Loads the list with the stored credentials; empty strings are sent when none are stored.
        if (isfirst) {
            viewModel.callPhoneBookSrvice(sp.getString("user_name", ""), sp.getString("pass", ""));
            isfirst = false;
        }

        viewModel.getPhoneBookLiveData().observe(this, phoneBooks -> {
            // The list is cleared and refilled before notifying, so the positions sent with the
            // count requests below match what the adapter shows.
            phoneBookList.clear();
            phoneBookList.addAll(phoneBooks);
            adapter.notifyDataSetChanged();
            // The empty-state panel with its add button is shown only when the server returns no
            // books.
            if (phoneBooks.size() == 0) {
                rlEmptyState.setVisibility(View.VISIBLE);
            } else {
                rlEmptyState.setVisibility(View.GONE);
            }

            // Request the contact count of each book; results arrive with the book's position
            for (int i = 0; i < phoneBookList.size(); i++) {
                syncViewModel.getUsersOfBook(String.valueOf(phoneBookList.get(i).getPhoneBookId()), "1", "5", sp.getString("api", ""), i);
            }
        });

        // Only the first contact is read. Its position picks the book and its getAll() becomes
        // that book's count. An empty result, or one whose position the list no longer has since
        // it was cleared, leaves every count unchanged.
        syncViewModel.getContactLiveData().observe(this, contacts -> {
            if (contacts.size() > 0 && contacts.get(0).getPosition() < phoneBookList.size()) {
                phoneBookList.get(contacts.get(0).getPosition()).setNum(contacts.get(0).getAll());
                adapter.notifyDataSetChanged();
            }
        });

        RelativeLayout rlAddBook = findViewById(R.id.rlAddBook);
        rlAddBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sp.getString("api", "").equals("")) {

                    // Same create flow as the empty-state button: a name dialog with a key, or a
                    // detour through ApiKeyActivity without one.
                    DialogManager.showCreatePhoneBook(PhoneBookActivity.this, name -> {
                        bookName = name;
                        apiKeyViewModel.callCreateBookService(name, sp.getString("api", ""));
                    });

                } else {
                    Intent intent = new Intent(PhoneBookActivity.this, ApiKeyActivity.class);
                    intent.putExtra("typ", 1);
                    startActivityForResult(intent, 1);
                }
            }
        });

        // Both view models drive this same progress bar, so whichever emits last decides whether
        // it shows.
        viewModel.getProgressLiveData().observe(this, aBoolean -> progress.setVisibility(aBoolean ? View.VISIBLE : View.GONE));

        // When loading the list fails, the error dialog's positive action retries the same load.
        viewModel.getErrorLiveData().observe(this, s -> DialogManager.showError(PhoneBookActivity.this, new DialogManager.onClick() {
            @Override
            public void positiveClick() {
                viewModel.callPhoneBookSrvice(sp.getString("user_name", ""), sp.getString("pass", ""));
            }
        }));

        apiKeyViewModel.getCreateLiveData().observe(this, o -> {
            // Success is judged by the reply's text containing the name last entered. On a match
            // the list is emptied at once and reloaded from the server, which also requests fresh
            // counts.
            if (o.toString().contains(bookName)) {
                message("دفترچه تلفن با موفقیت ایجاد شد");
                phoneBookList.clear();
                adapter.notifyDataSetChanged();
                viewModel.callPhoneBookSrvice(sp.getString("user_name", ""), sp.getString("pass", ""));
            }
        });

        apiKeyViewModel.getProgressLiveData().observe(this, aBoolean -> progress.setVisibility(aBoolean ? View.VISIBLE : View.GONE));

        // Create errors only show the dialog; its positive action does nothing further, unlike the
        // list error dialog, which retries.
        apiKeyViewModel.getErrorLiveData().observe(this, s -> DialogManager.showError(PhoneBookActivity.this, new DialogManager.onClick() {
            @Override
            public void positiveClick() {
            }
        }));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1 with a result intent, and reopens the create dialog only if
        // ApiKeyActivity left an api key in the preferences.
        if (data != null && requestCode == 1) {
            if (!sp.getString("api", "").equals("")) {
                DialogManager.showCreatePhoneBook(PhoneBookActivity.this, name -> {
                    bookName = name;
                    apiKeyViewModel.callCreateBookService(name, sp.getString("api", ""));
                });
            }
        }
    }

    public void message(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the activity comes to the foreground, including right after onCreate.
        // The list is emptied and reloaded each time, and the count observer's bounds check skips
        // replies for positions the emptied list no longer has.
        phoneBookList.clear();
        adapter.notifyDataSetChanged();
        viewModel.callPhoneBookSrvice(sp.getString("user_name", ""), sp.getString("pass", ""));
    }
}
