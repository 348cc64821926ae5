/*
 * Shows the user's remote phone books and uploads contacts into the one the user selects, after
 * which it returns to MainActivity. The list comes from PhoneBookViewModel and is fetched again on
 * every resume, new books are created through ApiKeyViewModel, and the upload goes through
 * SyncViewModel. The contacts sent are either read from the device or, when a "code" extra is
 * given, loaded from the local database group with that number. The activity's fields are shared
 * state between the click handlers and the LiveData observers: the adapter's backing list, the
 * contacts gathered just before upload, and the last requested book name. Creating a book needs a
 * stored "api" key; without one, ApiKeyActivity is opened with request code 1 and onActivityResult
 * reopens the create dialog.
 */
package ir.elsarel.sms.view;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.adapter.SyncBookAdapter;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.model.entity.Contact;
import ir.elsarel.sms.model.entity.PhoneBook;
import ir.elsarel.sms.viewmodel.ApiKeyViewModel;
import ir.elsarel.sms.viewmodel.ApiKeyViewModelFactory;
import ir.elsarel.sms.viewmodel.PhoneBookViewModel;
import ir.elsarel.sms.viewmodel.PhoneBookViewModelFactory;
import ir.elsarel.sms.viewmodel.SyncViewModel;
import ir.elsarel.sms.viewmodel.SyncViewModelFactory;

import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.READ_CONTACTS;

public class SyncActivity extends AppCompatActivity {

    /**
     * Passed to SyncBookAdapter by reference, so it is only cleared and refilled, never
     * reassigned; the sync button reads each book's isSelect flag from it.
     */
    List<PhoneBook> phoneBookList = new ArrayList<>();
    /**
     * Refilled right before each upload, either by readContacts or from the database group, then
     * handed to syncViewModel.
     */
    List<Contact> contactList = new ArrayList<>();
    SyncBookAdapter adapter;
    ProgressBar progress;
    RelativeLayout rlEmptyState, rlWhite;
    PhoneBookViewModel viewModel;
    ApiKeyViewModel apiKeyViewModel;
    SharedPreferences sp;
    /**
     * Empty means device contacts are synced; otherwise it must hold digits, since the sync
     * handler passes it to Integer.parseInt.
     */
    String groupCode = "";
    SyncViewModel syncViewModel;
    DatabaseHelper databaseHelper = new DatabaseHelper(this);
    /**
     * Name of the last book requested from a create dialog. The create observer counts a response
     * as success only if it contains this name.
     */
    String bookName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync);

        // With this activity as owner, the three view models outlive configuration changes, so
        // their LiveData keeps its values across rotation.
        viewModel = new ViewModelProvider(this, new PhoneBookViewModelFactory()).get(PhoneBookViewModel.class);
        syncViewModel = new ViewModelProvider(this, new SyncViewModelFactory()).get(SyncViewModel.class);
        apiKeyViewModel = new ViewModelProvider(this, new ApiKeyViewModelFactory()).get(ApiKeyViewModel.class);


        Intent intent = getIntent();
        if (intent != null)
            if (intent.getStringExtra("code") != null)
                groupCode = intent.getStringExtra("code");

        // The "user" preferences supply the keys read throughout: "api", "user_name", "pass" and
        // "name".
        sp = getSharedPreferences("user", MODE_PRIVATE);
        rlWhite = findViewById(R.id.rlWhite);

        TextView tvTitle = findViewById(R.id.tvTitleToolbar);
        tvTitle.setText("همگام سازی");

        ImageView ivBack = findViewById(R.id.back_icon);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        rlEmptyState = findViewById(R.id.rlEmptyState);
        ImageView ivEmptyState = findViewById(R.id.ivEmpty);
        ivEmptyState.setImageDrawable(getResources().getDrawable(R.drawable.ic_phonebook));
        TextView tvEmptyState = findViewById(R.id.tvTitle);
        tvEmptyState.setText("شما هنوز دفترچه تلفنی در سامانه پیامکی خود ایجاد نکرده اید");
        Button btnEmptyState = findViewById(R.id.btnEmptyState);
        btnEmptyState.setText("افزودن دفترچه");
        btnEmptyState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty "api" key skips the dialog and opens ApiKeyActivity with "typ" 1;
                // onActivityResult continues the flow once a key exists.
                if (!sp.getString("api", "").equals("")) {
                    DialogManager.showCreatePhoneBook(SyncActivity.this, new DialogManager.onResult() {
                        @Override
                        public void result(String val) {

                            // Stored before the request so the create observer can recognise the
                            // response for this name.
                            bookName = val;

                            apiKeyViewModel.callCreateBookService(val, sp.getString("api", ""));
                        }
                    });
                } else {
                    Intent i = new Intent(SyncActivity.this, ApiKeyActivity.class);
                    i.putExtra("typ", 1);
                    startActivityForResult(i, 1);
                }
            }
        });


        progress = findViewById(R.id.progress);
        RecyclerView rvBooks = findViewById(R.id.rvBooks);

        adapter = new SyncBookAdapter(this, phoneBookList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvBooks.setLayoutManager(layoutManager);
        rvBooks.setAdapter(adapter);

        viewModel.getPhoneBookLiveData().observe(this, new Observer<List<PhoneBook>>() {
            @Override
            public void onChanged(List<PhoneBook> phoneBooks) {
                // Contents are replaced in place because the adapter holds this same list
                // instance; the white overlay is hidden on the first result, and an empty list
                // shows the empty state.
                phoneBookList.clear();
                phoneBookList.addAll(phoneBooks);
                adapter.notifyDataSetChanged();
                rlWhite.setVisibility(View.GONE);
                if (phoneBooks.size() == 0)
                    rlEmptyState.setVisibility(View.VISIBLE);
                else rlEmptyState.setVisibility(View.GONE);
            }
        });

        RelativeLayout rlAddBook = findViewById(R.id.rlAddBook);
        rlAddBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the empty-state button: create dialog when a key is stored, else
                // ApiKeyActivity for request code 1.
                if (!sp.getString("api", "").equals("")) {
                    DialogManager.showCreatePhoneBook(SyncActivity.this, new DialogManager.onResult() {
                        @Override
                        public void result(String val) {

                            bookName = val;

                            apiKeyViewModel.callCreateBookService(val, sp.getString("api", ""));
                        }
                    });
                } else {
                    Intent i = new Intent(SyncActivity.this, ApiKeyActivity.class);
                    i.putExtra("typ", 1);
                    startActivityForResult(i, 1);
                }
            }
        });

        apiKeyViewModel.getCreateLiveData().observe(SyncActivity.this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Success is judged by substring: for bookName "Friends", any response whose text
                // contains "Friends" counts, and with an empty bookName every response matches;
                // the list is then cleared and fetched again so the new book appears.
                if (o.toString().contains(bookName)) {
                    message("دفترچه تلفن با موفقیت ایجاد شد");
                    phoneBookList.clear();
                    adapter.notifyDataSetChanged();
                    viewModel.callPhoneBookSrvice(sp.getString("user_name", ""), sp.getString("pass", ""));
                }
            }
        });
        // All three view models drive this one ProgressBar, so the latest emission from any of
        // them decides its visibility.
        apiKeyViewModel.getProgressLiveData().observe(SyncActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                progress.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });
        apiKeyViewModel.getErrorLiveData().observe(SyncActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The dialog's confirm action does nothing here, unlike the list error below,
                // which retries the fetch.
                DialogManager.showError(SyncActivity.this, new DialogManager.onClick() {
                    @Override
                    public void positiveClick() {

                    }
                });
            }
        });

        viewModel.getProgressLiveData().observe(SyncActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                progress.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.getErrorLiveData().observe(SyncActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                DialogManager.showError(SyncActivity.this, new DialogManager.onClick() {
                    @Override
                    public void positiveClick() {
                        viewModel.callPhoneBookSrvice(sp.getString("user_name", ""), sp.getString("pass", ""));
                    }
                });
            }
        });

        // Declared final so the sync observers below can re-enable it or trigger it again.
        final Button btnSync = findViewById(R.id.btnSync);
        btnSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The event is logged on every tap, before the permission check, so it is recorded
                // even when nothing is uploaded.
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(SyncActivity.this);
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sp.getString("user_name", ""));
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sp.getString("name", ""));
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Sync");
                mFirebaseAnalytics.logEvent("Sync", bundle);
                mFirebaseAnalytics.setUserProperty("Sync", sp.getString("user_name", ""));


                // The permission is only checked, never requested here; when it is missing the tap
                // ends silently, even for the database group path, which does not read device
                // contacts.
                if (checkPermission(READ_CONTACTS)) {
                    boolean select = false;
                    // Only the first selected book is synced because of the break; the button
                    // stays disabled until the sync observer sees a response that is not "{}".
                    for (int i = 0; i < phoneBookList.size(); i++)
                        if (phoneBookList.get(i).isSelect()) {
                            select = true;
                            btnSync.setEnabled(false);
                            if (groupCode.equals(""))
                                readContacts();
                            else {
                                contactList.clear();
                                contactList.addAll(databaseHelper.getContactsOfGroup(Integer.parseInt(groupCode)));
                            }

                            syncViewModel.callgetPhoneListService(String.valueOf(phoneBookList.get(i).getPhoneBookId()),
                                    sp.getString("api", ""), contactList);

                            break;
                        }
                    if (!select) {
                        message("لطفا یک دفترچه تلفن را انتخاب نمایید");

                    }
                }

            }
        });

        syncViewModel.getSyncLiveData().observe(SyncActivity.this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Only a response whose text is exactly "{}" counts as success;
                // FLAG_ACTIVITY_CLEAR_TOP removes the activities stacked above an existing
                // MainActivity.
                if (o.toString().equals("{}")) {
                    message("همگام سازی با موفقیت انجام شد");
                    Intent intent = new Intent(SyncActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else btnSync.setEnabled(true);
            }
        });
        syncViewModel.getProgressLiveData().observe(SyncActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                progress.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });
        syncViewModel.getErrorLiveData().observe(SyncActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any error text containing "Unauthorized" is treated as a bad access key: the
                // user is sent to ApiKeyActivity, not for a result, and this screen finishes.
                if (s.contains("Unauthorized"))
                    DialogManager.showPanelNotActive(SyncActivity.this,"کلید دسترسی تعریف شده صحیح نمی باشد!" , "تغییر کلید دسترسی", new DialogManager.onClick() {
                        @Override
                        public void positiveClick() {
                            final Intent intent = new Intent(SyncActivity.this, ApiKeyActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                else {

                    DialogManager.showError(SyncActivity.this, new DialogManager.onClick() {
                        @Override
                        public void positiveClick() {
                            // callOnClick calls the listener directly even while the button is
                            // disabled, so the retry reruns the whole handler, including
                            // analytics, contact gathering and book selection.
                            btnSync.callOnClick();
                        }
                    });
                }
            }
        });


    }

    /**
     * Queries every contact sorted by display name, then, for each contact that has a phone
     * number, its phone rows, keeping only mobile-style numbers in a leading-zero form.
     */
    private void readContacts() {
        contactList.clear();
        ContentResolver contentResolver = getContentResolver();
        //get all the contacts
        Cursor contactsCursor = getContentResolver().query(
                ContactsContract.Contacts.CONTENT_URI,
                null,
                null,
                null,
                ContactsContract.Contacts.DISPLAY_NAME + " ASC");

        // The two cursors are closed only after their loops finish normally; a query returning
        // null would make moveToNext throw before any close.
        while (contactsCursor.moveToNext()) {
            String contactId = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts._ID));
            String name = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String hasPhone = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            if (Integer.parseInt(hasPhone) > 0) {
                Cursor phosCursor = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[]{contactId}, null);

                while (phosCursor.moveToNext()) {

                    // Only spaces are removed, so "+98 912 345 6789" becomes "+989123456789",
                    // while dashes or brackets stay in the number.
                    String phoneNumber = phosCursor.getString(phosCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ", "");
                    // A number is kept only if it starts with "+98" or "09" and not with "+9821";
                    // a local "021..." number fails the first test.
                    if (phoneNumber.startsWith("+98") || phoneNumber.startsWith("09"))
                        if (!phoneNumber.startsWith("+9821")) {
                            // skip a number equal to the one just added
                            if (contactList.size() != 0) {
                                // Each number is compared only with the most recently added entry,
                                // so for "+989123456789" then "09123456789" the second is dropped,
                                // but a duplicate separated by another number is kept.
                                if (!phoneNumber.replace("+98", "0").equals(contactList.get(contactList.size() - 1).getMobile())) {
                                    Contact c = new Contact();
                                    c.setName(name);
                                    // Every "+98" occurrence becomes "0": "+989123456789" turns
                                    // into "09123456789".
                                    c.setMobile(phoneNumber.replace("+98", "0"));
                                    contactList.add(c);

                                }
                            }
                            else {
                                Contact c = new Contact();
                                c.setName(name);
                                c.setMobile(phoneNumber.replace("+98", "0"));
                                contactList.add(c);
                            }
                        }
                }

                phosCursor.close();
            }
        }
        contactsCursor.close();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate and on each return to the foreground, so the list is always fetched
        // again and any earlier selection is lost.
        phoneBookList.clear();
        adapter.notifyDataSetChanged();
        viewModel.callPhoneBookSrvice(sp.getString("user_name", ""), sp.getString("pass", ""));
    }

    private boolean checkPermission(String permission) {

        // Below API 23, permissions are granted at install time, so the check returns true there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = ContextCompat.checkSelfPermission(this, permission);
            if (result == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Proceeds only for request code 1 with a returned intent; if the key is still empty
        // afterwards, nothing further happens.
        if (data != null && requestCode == 1)
            if (!sp.getString("api", "").equals("")) {

                DialogManager.showCreatePhoneBook(SyncActivity.this, new DialogManager.onResult() {
                    @Override
                    public void result(String val) {
                        bookName = val;
                        apiKeyViewModel.callCreateBookService(val, sp.getString("api", ""));
                    }
                });
            }

    }

    /**
     * Short toast used for every success and validation message on this screen.
     */
    public void message(String txt) {
        Toast.makeText(this, txt, Toast.LENGTH_SHORT).show();
    }


}
