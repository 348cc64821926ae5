/*
 * Builds a group of contacts on one screen and saves it through DatabaseHelper. Contacts come from
 * two sources: name/number pairs typed in and checked in place, and a picker screen
 * (SendToContactActivity) whose parcelable result is appended in onActivityResult. Both feed the
 * shared contactList that the adapter renders. Removing a row goes through a confirmation dialog
 * before the list changes. Submitting needs a group name and at least two contacts; it then stores
 * the group, returns result code 1 to the caller and closes.
 */
package ir.elsarel.sms.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.adapter.GroupNumberadapter;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.model.entity.Contact;

import java.util.ArrayList;
import java.util.List;

public class AddGroupActivity extends AppCompatActivity {

    /**
     * Request code for the picker launched from rlAddContactFromList; onActivityResult only
     * appends contacts when the returned request code matches this value.
     */
    private int REQUEST_READ_CONTACTS = 1;
    /**
     * Backing list shared with the adapter by reference, so every add or remove here must be
     * followed by notifyDataSetChanged for the RecyclerView to redraw.
     */
    List<Contact> contactList = new ArrayList<>();
    GroupNumberadapter adapter;
    /**
     * Created during field initialization with the activity as context, before onCreate runs.
     */
    DatabaseHelper databaseHelper=new DatabaseHelper(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group);
        // The analytics event tags this screen visit with the stored user name and display name;
        // missing preferences fall back to empty strings.
        SharedPreferences sp = getSharedPreferences("user",
                MODE_PRIVATE);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sp.getString("user_name",""));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sp.getString("name",""));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AddGroup");
        mFirebaseAnalytics.logEvent("AddGroup", bundle);
        mFirebaseAnalytics.setUserProperty("AddGroup",  sp.getString("user_name",""));
        TextView tvTitleToolbar = findViewById(R.id.tvTitleToolbar);
        tvTitleToolbar.setText("ایجاد گروه");

        ImageView back_icon = findViewById(R.id.back_icon);
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        final EditText etcontactName = findViewById(R.id.etcontactName);
        final EditText etcontactNumber = findViewById(R.id.etcontactNumber);
        final EditText etGroupName = findViewById(R.id.etGroupName);
        RecyclerView rvContacts = findViewById(R.id.rvContacts);
        adapter=new GroupNumberadapter(this, contactList, new GroupNumberadapter.onRemove() {
            @Override
            public void onClick(final int pos) {

                // The removal only runs in the confirm callback, and pos is the position captured
                // when the row was tapped; later rows shift down by one, e.g. removing index 1
                // from three contacts moves the old index 2 to index 1.
                DialogManager.showSecondDialog(AddGroupActivity.this,"آیا از حذف مخاطبین اطمینان دارید؟", () -> {
                    contactList.remove(pos);
                    adapter.notifyDataSetChanged();
                });
            }
        });
        rvContacts.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        rvContacts.setAdapter(adapter);

        RelativeLayout rlAddContact = findViewById(R.id.rlAddContact);
        rlAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order name, number, length; the first one that fails shows its
                // toast and stops, and nothing is added unless all pass.
                if (!etcontactName.getText().toString().trim().equals("")){
                    if (!etcontactNumber.getText().toString().trim().equals("")) {
                        // Length is measured on the untrimmed text, so surrounding spaces count
                        // toward the 11-character minimum.
                        if (etcontactNumber.getText().toString().length()>=11){
                            Contact c = new Contact();
                            c.setMobile(etcontactNumber.getText().toString());
                            c.setName(etcontactName.getText().toString());
                            // Marks the contact as typed by hand; contacts coming back from the
                            // picker in onActivityResult do not set this flag.
                            c.setAddfromlist(1);
                            contactList.add(c);
                            adapter.notifyDataSetChanged();
                            // Fields are cleared only after a successful add, so a rejected entry
                            // stays editable.
                            etcontactName.setText("");
                            etcontactNumber.setText("");
                            if (rvContacts!=null) {
                                if (contactList.get(contactList.size() - 1) != null) {
                                    // Scrolls to the newly appended last row so it is visible.
                                    rvContacts.scrollToPosition(contactList.size() - 1);
                                }
                            }
                        }else {
                            message("شماره وارد شده معتبر نیست");
                        }

                    }
                    else {
                        message("لطفا شماره مخاطب را وارد نمایید");
                    }
                }
                else {
                    message("لطفا نام مخاطب را وارد نمایید");
                }
            }
        });

        RelativeLayout rlAddContactFromList = findViewById(R.id.rlAddContactFromList);
        rlAddContactFromList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Extra "type" 2 is passed to the picker; the selected contacts come back through
                // onActivityResult under REQUEST_READ_CONTACTS.
                startActivityForResult(new Intent(AddGroupActivity.this, SendToContactActivity.class).putExtra("type",2), REQUEST_READ_CONTACTS);
            }
        });

        Button btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!etGroupName.getText().toString().equals("")) {
                    // size() > 1 means at least two contacts; with one contact the minimum-count
                    // toast is shown instead.
                    if (contactList.size() > 1) {

                        // The stored count is contactList.size() at submit time, passed along with
                        // the list itself.
                        databaseHelper.addGroup(etGroupName.getText().toString(),contactList.size(),contactList);
                        // Result code 1 with no data tells the calling screen that a group was
                        // created.
                        setResult(1, null);
                        finish();
                        message("گروه با موفقیت ایجاد شد");
                    } else {
                        message("حداقل 2 مخاطب باید به گروه اضافه نمایید");

                    }
                } else {
                    message("لطفا نام گروه را وارد نمایید");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles any returned intent for this request, without checking resultCode.
        if (data != null) {
            if (requestCode == REQUEST_READ_CONTACTS) {
                List<Contact> contacts = data.getParcelableArrayListExtra("contacts");
                for (int i=0; i< contacts.size(); i++){
                    // Copies only mobile and name into new Contact objects, so other fields of the
                    // returned contacts are not carried over. Contacts already in the list are
                    // appended again if the picker returns them.
                    Contact c =new Contact();
                    c.setMobile(contacts.get(i).getMobile());
                    c.setName(contacts.get(i).getName());
                    contactList.add(c);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void message(String message){
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
