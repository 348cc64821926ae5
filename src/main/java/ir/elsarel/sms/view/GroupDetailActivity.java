/*
 * Shows and edits the contacts of one group, whose code and name arrive as the "type" and "gpname"
 * extras. readGroup loads the group into contactList and splits it by the addfromlist flag into
 * hand-typed entries and entries picked from the contact list. Hand-typed contacts are checked and
 * saved one at a time. Picked ones go to SendToContactActivity and come back in onActivityResult,
 * which rewrites the whole group and reloads. Deletes and picker results reapply the search box
 * text through filterChannel, so the filtered rows follow the lists.
 */
package ir.elsarel.sms.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.adapter.GroupNumberadapter;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.model.entity.Contact;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class GroupDetailActivity extends AppCompatActivity {
    DatabaseHelper databaseHelper = new DatabaseHelper(this);
    GroupNumberadapter adapter;
    /**
     * Every contact of the group, backing the adapter; the two lists below hold the same objects,
     * split by addfromlist.
     */
    List<Contact> contactList = new ArrayList<>();
    /**
     * Contacts with addfromlist 1, entered through the name and number form.
     */
    List<Contact> contactListFromNotContactList = new ArrayList<>();
    /**
     * Contacts with any other addfromlist value; this is the set sent to the picker.
     */
    List<Contact> contactListFromContactList = new ArrayList<>();

    /**
     * Group code taken from the "type" extra; 0 if the extra is absent.
     */
    int GpCode;
    /**
     * Request code for the picker launch, matched in onActivityResult.
     */
    private int REQUEST_READ_CONTACTS = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);

        TextView mToolbarTitle = findViewById(R.id.tvTitleToolbar);
        ImageView back_icon = findViewById(R.id.back_icon);
        ImageView btnEditGroup = findViewById(R.id.btnEditGroup);
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final Intent intent = getIntent();
        if (intent != null) {
            GpCode = intent.getIntExtra("type", 0);
            mToolbarTitle.setText(intent.getStringExtra("gpname"));
        }


        btnEditGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback writes the new name for GpCode and shows it in the toolbar; the
                // dialog starts from the name in the launching intent.
                DialogManager.showEditGpName(GroupDetailActivity.this, intent.getStringExtra("gpname"), name -> {
                    databaseHelper.updateGpName(name, GpCode);
                    mToolbarTitle.setText(name);
                });
            }
        });
        // Runs before the adapter is built, so the adapter receives an already filled contactList.
        readGroup();
        EditText etcontactName = findViewById(R.id.etcontactName);
        EditText etcontactNumber = findViewById(R.id.etcontactNumber);
        RecyclerView rvContacts = findViewById(R.id.rvContact);

        adapter = new GroupNumberadapter(this, contactList, new GroupNumberadapter.onRemove() {
            @Override
            public void onClick(final int position) {
                DialogManager.showSecondDialog(GroupDetailActivity.this, "آیا از حذف مخاطبین اطمینان دارید؟", () -> {
                    Contact contact = contactList.get(position);
                    // The size passed is the count left after this removal, e.g. 5 contacts gives
                    // 4.
                    databaseHelper.deleteContact(contact.getContactCode(), contactList.size() - 1, GpCode);
                    // The same object sits in contactList and in one sublist, so removing it from
                    // all three drops it wherever it is held.
                    contactList.remove(contact);
                    contactListFromNotContactList.remove(contact);
                    contactListFromContactList.remove(contact);
                    // Reapplying the current search text refreshes the filtered rows after the
                    // removal.
                    filterChannel(((EditText) findViewById(R.id.etSearch)).getText());
                });
            }
        });
        rvContacts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContacts.setAdapter(adapter);
        RelativeLayout rlAddContacts = findViewById(R.id.rlAddContacts);
        ExpandableLayout expandable_layout = findViewById(R.id.expandable_layout);
        rlAddContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandable_layout.toggle();
            }
        });

        EditText etSearch = findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterChannel(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        RelativeLayout rlAddContact = findViewById(R.id.rlAddContact);
        rlAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: name not blank, number not blank, number at least 11
                // characters, number not already in the group. The first failure shows its toast
                // and nothing is saved; e.g. "0912345678" has 10 characters and is rejected.
                if (!etcontactName.getText().toString().trim().equals("")) {
                    if (!etcontactNumber.getText().toString().trim().equals("")) {
                        // The length counts the untrimmed text, so spaces add to it.
                        if (etcontactNumber.getText().toString().length() >= 11) {
                            if (!searchNum(etcontactNumber.getText().toString())) {
                                Contact contact = new Contact();
                                contact.setMobile(etcontactNumber.getText().toString());
                                contact.setName(etcontactName.getText().toString());
                                contact.setGroupCode(GpCode);
                                // Flag 1 marks the contact as hand-typed, which readGroup and
                                // onActivityResult use to keep it apart from picked contacts.
                                contact.setAddfromlist(1);

                                contactList.add(contact);
                                adapter.notifyDataSetChanged();
                                contactListFromNotContactList.add(contact);
                                // The id returned by addContact is stored on the object already in
                                // the lists, so a later delete can pass it; the size passed
                                // includes this new contact.
                                contact.setContactCode((int) databaseHelper.addContact(contact, contactList.size(), GpCode));
                                etcontactName.setText("");
                                etcontactNumber.setText("");
                                if (rvContacts != null) {
                                    // Scrolls so the new last row is visible.
                                    if (contactList.get(contactList.size() - 1) != null)
                                        rvContacts.scrollToPosition(contactList.size() - 1);
                                }
                            } else
                                message("شماره وارد شده تکراری است");
                        } else
                            message("شماره وارد شده معتبر نیست");

                    } else
                        message("لطفا شماره مخاطب را وارد نمایید");
                } else
                    message("لطفا نام مخاطب را وارد نمایید");
            }
        });
        RelativeLayout rlAddContactFromList = findViewById(R.id.rlAddContactFromList);
        rlAddContactFromList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each contact already picked is marked checked before the list is passed to the
                // picker as "contacts" with type 3.
                for (Contact contact : contactListFromContactList) {
                    contact.setCheck(true);
                }
                Intent intent = new Intent(GroupDetailActivity.this, SendToContactActivity.class);
                intent.putExtra("contacts", (ArrayList) contactListFromContactList);
                intent.putExtra("type", 3);
                startActivityForResult(intent, REQUEST_READ_CONTACTS);
            }
        });
    }

    /** Reads the group's contacts from tbl_contact, with their row ids, into the three lists. */
    private void readGroup() {
        contactList.clear();
        contactListFromNotContactList.clear();
        contactListFromContactList.clear();
        contactList.addAll(databaseHelper.getContactsOfGroup(GpCode));

        for (int i = 0; i < contactList.size(); i++) {
            if (contactList.get(i).getAddfromlist() == 1) {
                contactListFromNotContactList.add(contactList.get(i));
            } else {
                contactListFromContactList.add(contactList.get(i));
            }
        }
    }

    /**
     * Runs the adapter's Filter with the given text; the adapter decides which rows match.
     */
    public void filterChannel(CharSequence s) {
        if (adapter != null)
            adapter.getFilter().filter(s);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data, as when the picker returns nothing, the group is left unchanged.
        if (data == null)
            return;
        if (requestCode == REQUEST_READ_CONTACTS) {
            // The result replaces the whole picked set. Picked contacts are copied into new
            // objects tagged with GpCode, the hand-typed ones are appended after them, and the
            // full list is written with add_remove_Detail. The lists are then read back, so the rows
            // carry their new ids, and the current search runs again.
            List<Contact> pickedContacts = data.getParcelableArrayListExtra("contacts");
            contactList.clear();
            for (int i = 0; i < pickedContacts.size(); i++) {
                Contact contact = new Contact();
                contact.setMobile(pickedContacts.get(i).getMobile());
                contact.setName(pickedContacts.get(i).getName());
                contact.setGroupCode(GpCode);
                contactList.add(contact);
            }
            // The hand-typed objects are appended as they are, keeping their addfromlist flag of
            // 1.
            contactList.addAll(contactListFromNotContactList);

            databaseHelper.add_remove_Detail(GpCode, contactList);
            readGroup();
            adapter.notifyDataSetChanged();
            filterChannel(((EditText) findViewById(R.id.etSearch)).getText());
        }
    }

    /**
     * Scans the whole group with exact string equality and stops at the first match, so the same
     * number written with spaces or another prefix counts as new.
     */
    public boolean searchNum(String num) {
        boolean check = false;

        for (int i = 0; i < contactList.size(); i++) {
            if (contactList.get(i).getMobile().equals(num)) {
                check = true;
                break;
            }
        }
        return check;
    }

    /**
     * Short toast used for each validation message.
     */
    public void message(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
