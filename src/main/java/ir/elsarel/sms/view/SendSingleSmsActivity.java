/*
 * Builds a recipient list for sending an SMS or voice message and hands it to the next screen.
 * Numbers come from the name and number fields or from SendToContactActivity, which returns its
 * picks through onActivityResult. Both paths append to the shared contactList that backs the
 * RecyclerView adapter, and removal from it needs a confirmation dialog. The continue button
 * copies the list and joins its numbers into a quoted, comma-separated "to" string. It then opens
 * SendVoiceActivity or MessageActivity, choosing through CheckTime and a dialog.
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
import ir.elsarel.sms.helper.CheckTime;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.model.entity.Contact;

import java.util.ArrayList;
import java.util.List;

public class SendSingleSmsActivity extends AppCompatActivity {
    GroupNumberadapter adapter;
    /**
     * Backing list of the adapter, shared by the add, remove, picker-result and continue paths;
     * each change is followed by notifyDataSetChanged so the RecyclerView redraws.
     */
    List<Contact> contactList = new ArrayList<>();
    SharedPreferences sp;
    /**
     * Written by the continue press and read later inside the dialog's negative callback, so the
     * callback sees the field's value at the time the dialog button is tapped.
     */
    boolean cansendptp = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_single_sms);
        TextView tvTitle = findViewById(R.id.tvTitleToolbar);
        tvTitle.setText("پیامک به شماره");
        ImageView backIcon = findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Missing user fields are logged as empty strings.
        sp = getSharedPreferences("user", MODE_PRIVATE);
            // Runs on every onCreate, so the event is logged again whenever the activity is
            // recreated, for example after rotation.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(SendSingleSmsActivity.this);
            Bundle selectedContent = new Bundle();
            selectedContent.putString(FirebaseAnalytics.Param.ITEM_ID, sp.getString("user_name", ""));
            selectedContent.putString(FirebaseAnalytics.Param.ITEM_NAME, sp.getString("name", ""));
            selectedContent.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "SendSingleSms");
            firebaseAnalytics.logEvent("SendSingleSms", selectedContent);
            firebaseAnalytics.setUserProperty("SendSingleSms", sp.getString("user_name", ""));

        RecyclerView rvContacts = findViewById(R.id.rvContacts);
        adapter = new GroupNumberadapter(SendSingleSmsActivity.this, contactList, new GroupNumberadapter.onRemove() {
            @Override
            public void onClick(int position) {
                // The item is removed only after the user confirms; position is the index the
                // adapter reported at click time.
                DialogManager.showSecondDialog(SendSingleSmsActivity.this, "آیا از حذف مخاطبین اطمینان دارید؟", () ->{
                    contactList.remove(position);
                    adapter.notifyDataSetChanged();
                });
            }
        });
        rvContacts.setLayoutManager(new LinearLayoutManager(SendSingleSmsActivity.this, RecyclerView.VERTICAL, false));
        rvContacts.setAdapter(adapter);
        RelativeLayout rlAddContactFromList = findViewById(R.id.rlAddContactFromList);
        rlAddContactFromList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SendSingleSmsActivity.this, SendToContactActivity.class);
                intent.putExtra("type", 2);
                // Request code 1 must match the check in onActivityResult, or the picked contacts
                // are ignored.
                startActivityForResult(intent, 1);
            }
        });
        EditText etcontactName = findViewById(R.id.etcontactName);
        EditText etcontactNumber = findViewById(R.id.etcontactNumber);
        RelativeLayout rlAddContact = findViewById(R.id.rlAddContact);
        rlAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects a blank or whitespace-only number, then requires at least 11 characters
                // of the untrimmed text; a 10-character number fails with the invalid-number
                // toast.
                if (!etcontactNumber.getText().toString().trim().equals("")) {
                    if (etcontactNumber.getText().toString().length() >= 11) {
                        Contact contact = new Contact();
                        contact.setMobile(etcontactNumber.getText().toString());
                        contact.setName(etcontactName.getText().toString());
                        // Typed contacts get addfromlist 1; contacts returned by the picker keep
                        // the Contact default.
                        contact.setAddfromlist(1);
                        contactList.add(contact);
                        adapter.notifyDataSetChanged();
                        etcontactName.setText("");
                        etcontactNumber.setText("");
                        if (rvContacts != null) {
                            // Scrolls so the entry just appended is visible.
                            if (contactList.get(contactList.size() - 1) != null) {
                                rvContacts.scrollToPosition(contactList.size() - 1);
                            }
                        }
                    } else
                        message("شماره وارد شده معتبر نیست");
                } else
                    message("لطفا شماره مخاطب را وارد نمایید");
            }

        });
        Button btnContinue = findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This press works on a copy, so the duplicate below stays out of the shown list.
                ArrayList<Contact> contactList = new ArrayList<>(SendSingleSmsActivity.this.contactList);
                boolean isRepeate = false;
                // More than 300 contacts, or any contact with an empty name, sets cansendptp to
                // false. Each press starts again from true.
                cansendptp = true;
                if (contactList.size() <= 300) {
                    for (int i = 0; i < contactList.size(); i++) {
                        if (contactList.get(i).getName().equals("")) {
                            cansendptp = false;
                            break;
                        }
                    }
                } else {
                    cansendptp = false;
                }
                if (contactList.size() > 0) {
                    // A single recipient is duplicated; numbers_count still reports one
                    if (contactList.size() == 1) {
                        Contact contact = new Contact();
                        contact.setMobile(contactList.get(0).getMobile());
                        contact.setName(contactList.get(0).getName());
                        contact.setAddfromlist(1);
                        // The copy goes into this press's list only; the shown list keeps one.
                        contactList.add(contact);
                        isRepeate = true;
                    }
                    // When CheckTime reports true the user chooses between voice and text in
                    // showSelect; otherwise showInfo is shown and only the text path with the
                    // "future" flag is offered.
                    if (new CheckTime().check()) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < contactList.size(); i++) {
                            // Each mobile is wrapped in double quotes with commas between them:
                            // two contacts a and b give "a","b". A single duplicated contact a
                            // gives "a","a".
                            stringBuilder.append("\"" + contactList.get(i).getMobile() + "\"");
                            if (i != contactList.size() - 1)
                                stringBuilder.append(",");
                        }
                        // The anonymous callback can only capture effectively final locals, so
                        // isRepeate is copied here.
                        boolean finalIsRepeate = isRepeate;
                        DialogManager.showSelect(SendSingleSmsActivity.this, new DialogManager.onClick2() {
                            @Override
                            public void positiveClick() {
                                Intent intent = new Intent(SendSingleSmsActivity.this, SendVoiceActivity.class);
                                // With a duplicated single recipient the list holds two entries
                                // but the count sent is "1"; otherwise it is the list size.
                                if (!finalIsRepeate)
                                    intent.putExtra("numbers_count", String.valueOf(contactList.size()));
                                else
                                    intent.putExtra("numbers_count", "1");
                                intent.putExtra("to", stringBuilder.toString());
                                startActivity(intent);
                            }

                            @Override
                            public void negativeClick() {
                                Intent intent = new Intent(SendSingleSmsActivity.this, MessageActivity.class);
                                intent.putExtra("type", 7);
                                if (!finalIsRepeate)
                                    intent.putExtra("numbers_count", String.valueOf(contactList.size()));
                                else
                                    intent.putExtra("numbers_count", "1");
                                intent.putExtra("to", stringBuilder.toString());
                                intent.putExtra("cansendptp", cansendptp);
                                // The Contact entries must be Parcelable to travel in the Intent.
                                intent.putParcelableArrayListExtra("list", contactList);
                                startActivity(intent);
                            }
                        });
                    } else {
                        boolean finalIsRepeate = isRepeate;
                        DialogManager.showInfo(SendSingleSmsActivity.this, new DialogManager.onClick() {
                            @Override
                            public void positiveClick() {
                                // The "to" string is built inside the callback here, in the same
                                // format as the other branch.
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0; i < contactList.size(); i++) {
                                    stringBuilder.append("\"" + contactList.get(i).getMobile() + "\"");
                                    if (i != contactList.size() - 1)
                                        stringBuilder.append(",");
                                }
                                Intent intent = new Intent(SendSingleSmsActivity.this, MessageActivity.class);
                                intent.putExtra("type", 7);
                                if (!finalIsRepeate)
                                    intent.putExtra("numbers_count", String.valueOf(contactList.size()));
                                else
                                    intent.putExtra("numbers_count", "1");
                                intent.putExtra("to", stringBuilder.toString());
                                // Set only on this branch, the one taken when CheckTime's check
                                // returns false.
                                intent.putExtra("future", true);
                                intent.putExtra("cansendptp", cansendptp);
                                intent.putParcelableArrayListExtra("list", contactList);
                                startActivity(intent);
                            }
                        });
                    }
                } else
                    message("لطفا مخاطب مورد نظر خود را انتخاب نمایید");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches request code 1 from the picker; the result code is not checked, so any returned
        // data with a "contacts" list is appended.
        if (requestCode == 1) {
            if (data != null) {
                List<Contact> list = data.getParcelableArrayListExtra("contacts");
                for (int i = 0; i < list.size(); i++) {
                    // Only mobile and name are copied into fresh Contact objects before they join
                    // contactList; each picked contact is appended, even if the number is already
                    // in the list.
                    Contact contact = new Contact();
                    contact.setMobile(list.get(i).getMobile());
                    contact.setName(list.get(i).getName());
                    contactList.add(contact);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows a short toast; used for the validation messages of the add and continue buttons.
     */
    public void message(String message) {
        Toast.makeText(SendSingleSmsActivity.this, message, Toast.LENGTH_SHORT).show();
    }
}
