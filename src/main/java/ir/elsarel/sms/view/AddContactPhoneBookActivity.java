/*
 * Shows the members of one phone book in a paged list and lets the user add a number by hand,
 * import picked contacts or delete a member. Members arrive 20 per page through SyncViewModel's
 * contact LiveData. Scrolling to the end appends a placeholder row, raises page and asks for the
 * next page after a delay. The contact observer then removes that row and appends the results. New
 * numbers go through callgetPhoneListService, and a sync reply of "{}" closes the screen.
 */
package ir.elsarel.sms.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.adapter.BookNumberAdapter;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.model.entity.Contact;
import ir.elsarel.sms.viewmodel.AddContactViewModel;
import ir.elsarel.sms.viewmodel.AddContactViewModelFactory;
import ir.elsarel.sms.viewmodel.SyncViewModel;
import ir.elsarel.sms.viewmodel.SyncViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class AddContactPhoneBookActivity extends AppCompatActivity {
    BookNumberAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    AddContactViewModel viewModel;
    SyncViewModel syncViewModel;
    RecyclerView rvContacts;
    SharedPreferences sp;
    ProgressBar progress;
    String phoneBookID;

    /**
     * The list handed to the adapter. The code changes it only in place, so the adapter keeps
     * seeing the same list object.
     */
    List<Contact> contactList = new ArrayList<>();
    /**
     * The most recent page from the contact observer, used to decide whether more pages may
     * follow.
     */
    List<Contact> contact = new ArrayList<>();
    /**
     * Request codes for the contact picker and the API-key screen, matched in onActivityResult.
     */
    private int REQUEST_READ_CONTACTS = 1;
    private int API = 2;
    /**
     * Page number sent to getUsersOfBook, starting at 1. Each scroll load raises it, and the
     * add-phone LiveData sets it back to 1.
     */
    int page = 1;
    /**
     * The delayed request captures this value and checks it again when it runs; it sends the
     * request only if the two still match.
     */
    int versionCallService = 0;
    /**
     * Index of the row waiting for server deletion, or -1 when there is none. The delete observer
     * acts only when it holds another value.
     */
    int positionDelete = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_phonebook);
        sp = getSharedPreferences("user", MODE_PRIVATE);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sp.getString("user_name", ""));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sp.getString("name", ""));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AddContactPhoneBook");
        mFirebaseAnalytics.logEvent("AddContactPhoneBook", bundle);
        mFirebaseAnalytics.setUserProperty("AddContactPhoneBook", sp.getString("user_name", ""));


        // Without a "code" extra the book id becomes "0"; with no intent at all, phoneBookID stays
        // null.
        Intent intent = getIntent();
        if (intent != null) {
            phoneBookID = String.valueOf(intent.getLongExtra("code", 0L));
        }
         viewModel = new ViewModelProvider(this, new AddContactViewModelFactory()).get(AddContactViewModel.class);
         syncViewModel = new ViewModelProvider(this, new SyncViewModelFactory()).get(SyncViewModel.class);
         // Requests page 1 with 20 members right away; the contact observer registered below
         // handles the reply.
         syncViewModel.getUsersOfBook(phoneBookID, String.valueOf(page), "20", sp.getString("api", ""));
        TextView tvAll = findViewById(R.id.tvAll);
        progress = findViewById(R.id.progress);
        TextView tvTitleToolbar = findViewById(R.id.tvTitleToolbar);
        tvTitleToolbar.setText("دفترچه تلفن");
        ImageView back_icon = findViewById(R.id.back_icon);
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        EditText etcontactName = findViewById(R.id.etcontactName);
        EditText etcontactNumber = findViewById(R.id.etcontactNumber);
        rvContacts = findViewById(R.id.rvContacts);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adapter = new BookNumberAdapter(this, contactList, new BookNumberAdapter.onRemove() {
            @Override
            public void onClick(int i) {
                DialogManager.showSecondDialog(AddContactPhoneBookActivity.this, "آیا از حذف مخاطبین اطمینان دارید؟", new DialogManager.onClickSeond() {
                    @Override
                    public void positiveClick() {
                        // The index is stored before the request so the delete observer knows
                        // which row to drop when the reply arrives.
                        positionDelete = i;
                        syncViewModel.deletePhone(sp.getString("api", ""),String.valueOf(contactList.get(i).getNumberID()));
                    }
                });
            }
        }, rvContacts, new BookNumberAdapter.setonLoadData() {
            @Override
            public void Onscroll() {
                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                // loading is true only after a page has been handled and more may follow. Setting
                // it false here stops further triggers while a request is pending.
                if (loading) {
                    // Fires when the last visible row reaches the end of the list. For example, 8
                    // visible rows starting at position 12 with 20 items give 8 + 12 >= 20.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        loading = false;
                        page++;
                        // A placeholder row with view type 1 sits at the end of the list until the
                        // next page arrives, and the contact observer removes it.
                        Contact c= new Contact();
                        c.setType_view(1);
                        contactList.add(c);
                        adapter.notifyDataSetChanged();
                        // This runs after 1500 ms, and callGetUsersOfBook waits a further 400 ms, so the
                        // request goes out about 1.9 s later.
                        new Handler().postDelayed(() -> callGetUsersOfBook(versionCallService), 1500);
                    }
                }
            }
        });
        rvContacts.setLayoutManager(linearLayoutManager);
        rvContacts.setAdapter(adapter);

        RelativeLayout rlAddContact = findViewById(R.id.rlAddContact);
        rlAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The blank check trims the text, but the length check counts the raw text, so 11
                // characters are needed, spaces included.
                if (!etcontactNumber.getText().toString().trim().equals("")) {
                    if (etcontactNumber.getText().toString().length() >= 11) {
                        List<Contact> list = new ArrayList<>();
                        Contact con =new Contact();
                        con.setName(etcontactName.getText().toString());
                        con.setMobile(etcontactNumber.getText().toString());
                        list.add(con);
                        // Sends a one-item list. The result comes back through the sync LiveData,
                        // which closes the screen on a "{}" reply.
                        syncViewModel.callgetPhoneListService(phoneBookID, sp.getString("api", ""),list);
                        etcontactName.setText("");
                        etcontactNumber.setText("");
                    } else {
                        message("شماره وارد شده معتبر نیست");
                    }
                } else {
                    message("لطفا شماره مخاطب را وارد نمایید");
                }
            }
        });
        RelativeLayout rlAddContactFromList = findViewById(R.id.rlAddContactFromList);
        rlAddContactFromList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no stored API key, the user goes to ApiKeyActivity first, and
                // onActivityResult opens the picker once a key is saved.
                if (!sp.getString("api", "").equals("")) {
                    Intent intent = new Intent(AddContactPhoneBookActivity.this, SendToContactActivity.class);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, REQUEST_READ_CONTACTS);
                } else {

                    Intent intent1 = new Intent(AddContactPhoneBookActivity.this, ApiKeyActivity.class);
                    intent1.putExtra("typ", 2);
                    startActivityForResult(intent1, API);

                }
            }
        });
        // Removes the confirmed row only after the server call reports back, then resets
        // positionDelete so a repeated emission does nothing.
        syncViewModel.getDeleteLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String x) {
                if(positionDelete!=-1)
                {
                    contactList.remove(positionDelete);
                    adapter.notifyDataSetChanged();
                    positionDelete=-1;
                }
            }
        });
        syncViewModel.getContactLiveData().observe(this, new Observer<List<Contact>>() {
            @Override
            public void onChanged(List<Contact> contacts) {

                contact = new ArrayList<>();
                // After the first page, the last row is the placeholder added on scroll, so it is
                // removed before new rows are appended. notifyItemRemoved gets the new size, which
                // is the index of the removed row.
                if (page != 1) {
                    contactList.remove(contactList.size() - 1);
                    adapter.notifyItemRemoved(contactList.size());
                }
                if(contacts!=null) {
                    contact = contacts;
                    contactList.addAll(contacts);

                    // The member total comes from the first row's getAll value, so it is shown
                    // only when the list has at least one row.
                    if (contactList.size() != 0)
                        tvAll.setText("تعداد اعضا : " + String.valueOf(contactList.get(0).getAll()));
                }
                // Turns scroll loading back on; the branches below turn it off again once the end
                // is reached.
                loading = true;
                if (page == 1)
                    adapter.notifyDataSetChanged();
                // An empty later page means there are no more members. On later pages, fewer than
                // 20 rows also marks the last page: 7 rows stop loading, while 20 keep it on.
                if (contact.size() == 0 && page != 1) {
                    loading = false;

                } else {
                    if (page != 1) {

                        adapter.notifyDataSetChanged();
                        if (contact.size() < 20)
                            loading = false;
                    }

                    // An empty first page clears the list so that no earlier rows remain.
                    if (contact.size() == 0 && page == 1) {

                        contactList.clear();
                    }
                }
            }
        });
        // When the add-phone LiveData fires, paging starts again at page 1 and the first page is
        // fetched again.
        viewModel.getAddPhoneLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String x) {
                page = 1;
                syncViewModel.getUsersOfBook(phoneBookID, String.valueOf(page), "20", sp.getString("api", ""));


            }
        });
        // Both view models drive the same progress bar, so the last value sent by either one
        // decides whether it is visible.
        viewModel.getProgressLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    progress.setVisibility(View.VISIBLE);
                } else {
                    progress.setVisibility(View.GONE);
                }
            }
        });
        // Any error from the add-contact view model opens the error dialog; its positive button
        // runs no further code.
        viewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                DialogManager.showError(AddContactPhoneBookActivity.this, new DialogManager.onClick() {
                    @Override
                    public void positiveClick() {

                    }
                });
            }
        });
        syncViewModel.getProgressLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    progress.setVisibility(View.VISIBLE);
                } else {
                    progress.setVisibility(View.GONE);
                }
            }
        });
        syncViewModel.getSyncLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                // Only a reply whose string form is exactly "{}" counts as success; any other
                // value leaves the screen open.
                if (object.toString().equals("{}")) {

                    message("مخاطبین به دفترچه تلفن اضافه شدند");
                    finish();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes ignore a result that has no data intent, so ApiKeyActivity has to
        // return an Intent for the picker to open.
        if (data != null) {
            if (requestCode == REQUEST_READ_CONTACTS) {
                // Only mobile and name are copied. Only the picked contacts are sent; the members
                // already shown stay as they are.
                List<Contact> listContact = data.getParcelableArrayListExtra("contacts");
                List<Contact> picked = new ArrayList<>();
                for (int i = 0; i < listContact.size(); i++) {
                    Contact c = new Contact();
                    c.setMobile(listContact.get(i).getMobile());
                    c.setName(listContact.get(i).getName());
                    picked.add(c);
                }
                syncViewModel.callgetPhoneListService(phoneBookID, sp.getString("api", ""),picked);
            } else if(requestCode==API) {
                // Opens the picker only if the API-key screen stored a key.
                if (!sp.getString("api", "").equals("")) {
                    Intent intent = new Intent(AddContactPhoneBookActivity.this, SendToContactActivity.class);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, REQUEST_READ_CONTACTS);
                }
            }
        }
    }

    /**
     * Scroll counters read from the layout manager on each Onscroll call.
     */
    private int pastVisibleItems, visibleItemCount, totalItemCount;
    /**
     * Starts false, so scrolling cannot start a load until the first page has been handled.
     */
    private boolean loading = false;

    /**
     * Waits 400 ms and then sends page as it is at that moment, not as it was when the request was
     * scheduled. It sends only if versionCallService still equals version.
     */
    final void callGetUsersOfBook(int version) {
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (versionCallService == version) {
                            syncViewModel.getUsersOfBook(phoneBookID, String.valueOf(page), "20", sp.getString("api", ""));
                        }
                    }
                }, 400);
    }

    public void message(String msgText) {
        Toast.makeText(AddContactPhoneBookActivity.this, msgText, Toast.LENGTH_SHORT).show();
    }
}
