/*
 * Lets the user pick phone contacts that have mobile numbers, then either passes them on for
 * sending or returns them to the calling screen. On creation it logs an analytics event, reads the
 * launch type and any preselected contacts, and loads device contacts once READ_CONTACTS is held,
 * which may happen later in the permission callback. The contacts live in contactList, which the
 * ContactAdapter shows and filters; the select-all icons, search box and switch all act on that
 * list or on the adapter's filter. The continue button reads the adapter's filtered list: type 1
 * opens a dialog leading to SendVoiceActivity or MessageActivity, and any other type returns the
 * list as the activity result.
 */
package ir.elsarel.sms.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.adapter.ContactAdapter;
import ir.elsarel.sms.helper.CheckTime;
import ir.elsarel.sms.helper.ContactFetcher;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.model.entity.Contact;

import java.util.ArrayList;
import java.util.List;

public class SendToContactActivity extends AppCompatActivity {

    EditText etSearch;
    /**
     * Checked in onCreate and requested when missing; readContacts runs only once it is held.
     */
    String wantPermission = Manifest.permission.READ_CONTACTS;
    /**
     * Matched in onRequestPermissionsResult, so only the answer to this request triggers loading.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    List<Contact> contactList = new ArrayList<>();   //لیست مخاطبان
    /**
     * Filled only from the "contacts" extra when type is 3; readContacts uses it to pre-check
     * loaded contacts whose mobile strings are equal.
     */
    List<Contact> checkedContacts = new ArrayList<>();
    /**
     * Read from the "type" extra, or 0 when it is absent; 1 sends from the continue button, 3
     * brings preselected contacts, and every value other than 1 returns the filtered list as the
     * result.
     */
    int typeActivity;
    ContactAdapter adapter;
    Switch switchSelect;
    SharedPreferences sp;
    /**
     * Forwarded to MessageActivity as "cansendptp"; the continue button recomputes it on each
     * press.
     */
    boolean cansendptp = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_to_contact);

        // Holds the user name and display name, which are used only for the analytics event below;
        // missing keys become empty strings.
        sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        //analytics
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sp.getString("user_name", ""));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sp.getString("name", ""));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "SendToContact");
        firebaseAnalytics.logEvent("SendToContact", bundle);
        firebaseAnalytics.setUserProperty("SendToContact", sp.getString("user_name", ""));
        Intent i = getIntent();
        if (i != null) {
            typeActivity = i.getIntExtra("type", 0);
            if (typeActivity == 3) {
                // With type 3 the caller passes back contacts it was given before, so that they
                // show up checked once readContacts matches them.
                List<Contact> list = i.getParcelableArrayListExtra("contacts");
                checkedContacts.addAll(list);
            }
        }
        // Below Android M checkPermission reports true, so contacts load at once; otherwise, when
        // the permission is missing, loading waits for onRequestPermissionsResult.
        if (!checkPermission(wantPermission)) {
            requestPermission(wantPermission);
        } else
            readContacts();

        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvContacts = findViewById(R.id.rvContacts);
        adapter = new ContactAdapter(SendToContactActivity.this, contactList);
        rvContacts.setLayoutManager(new LinearLayoutManager(SendToContactActivity.this, RecyclerView.VERTICAL, false));
        rvContacts.setAdapter(adapter);


        RelativeLayout rl = findViewById(R.id.rllAdd);
        ImageView ivAdd = findViewById(R.id.ivAdd);
        ImageView ivCheck = findViewById(R.id.ivCheck);
        // Toggles between all checked and none checked, using the visible icon as the state: ivAdd
        // showing means nothing is selected yet. It marks every loaded contact, including ones
        // hidden by the current filter.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivAdd.getVisibility() == View.VISIBLE) {
                    ivAdd.setVisibility(View.INVISIBLE);
                    ivCheck.setVisibility(View.VISIBLE);
                    for (int i = 0; i < contactList.size(); i++) {
                        contactList.get(i).setCheck(true);
                    }
                } else {
                    ivAdd.setVisibility(View.VISIBLE);
                    ivCheck.setVisibility(View.INVISIBLE);
                    for (int i = 0; i < contactList.size(); i++) {
                        contactList.get(i).setCheck(false);
                    }

                }
                adapter.notifyDataSetChanged();
            }
        });


        // One-way form of the toggle above: always clears every check and shows ivAdd again.
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAdd.setVisibility(View.VISIBLE);
                ivCheck.setVisibility(View.INVISIBLE);
                for (int i = 0; i < contactList.size(); i++) {
                    contactList.get(i).setCheck(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // One-way form of the toggle: always checks every loaded contact and shows ivCheck.
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAdd.setVisibility(View.INVISIBLE);
                ivCheck.setVisibility(View.VISIBLE);
                for (int i = 0; i < contactList.size(); i++) {
                    contactList.get(i).setCheck(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        etSearch = findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke refilters with the whole current text, which replaces any filter
                // the switch had set.
                filterChannel(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.btnContinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Contact> listptp = new ArrayList<>();
                // This press works on a copy, so the duplicate below stays out of the shown list.
                List<Contact> contactList = new ArrayList<>(SendToContactActivity.this.contactList);
                // Any list over 300 entries, or any entry with an empty name, clears cansendptp.
                // Each press starts again from true.
                cansendptp = true;
                // Example: 250 filtered entries with all names set keep cansendptp true, while 301
                // entries, or a single entry with an empty name, make it false.
                if (adapter.getContactListFiltered().size() <= 300) {
                    for (int i = 0; i < adapter.getContactListFiltered().size(); i++) {
                        if (adapter.getContactListFiltered().get(i).getName().equals("")) {
                            cansendptp = false;
                            break;
                        }
                    }
                } else
                    cansendptp = false;

                if (typeActivity == 1) {
                    if (adapter.getContactListFiltered().size() > 0) {
                        StringBuilder s = new StringBuilder();
                        boolean isRepeate = false;
                        // With exactly one loaded contact, a copy marked with setAddfromlist(1) is
                        // appended and numbers_count is sent as "1" rather than the list size.
                        // This checks the full list, not the filtered one. The copy goes into
                        // this press's list only.
                        if (contactList.size() == 1) {
                            isRepeate = true;
                            Contact contact = new Contact();
                            contact.setMobile(contactList.get(0).getMobile());
                            contact.setName(contactList.get(0).getName());
                            contact.setAddfromlist(1);
                            contactList.add(contact);
                        }
                        boolean finalIsRepeate1 = isRepeate;
                        // When the check passes, the numbers string and listptp are built now and
                        // the select dialog offers two routes. Otherwise the info dialog builds
                        // them only when its positive button is pressed, and that route always
                        // goes to MessageActivity with future set.
                        if (new CheckTime().check()) {
                            for (int i = 0; i < adapter.getContactListFiltered().size(); i++) {
                                // Builds the to string as quoted numbers joined by commas. For
                                // example, 09121234567 and 09351234567 give
                                // "09121234567","09351234567", and the last index skips the
                                // trailing comma.
                                s.append("\"" + adapter.getContactListFiltered().get(i).getMobile() + "\"");
                                // listptp gets new Contact objects holding only the name and
                                // mobile, not the adapter's own entries.
                                listptp.add(new Contact(adapter.getContactListFiltered().get(i).getName(), adapter.getContactListFiltered().get(i).getMobile()));
                                if (i != adapter.getContactListFiltered().size() - 1)
                                    s.append(",");

                            }
                            DialogManager.showSelect(SendToContactActivity.this, new DialogManager.onClick2() {
                                @Override
                                public void positiveClick() {
                                    // The voice route gets only the count and the numbers string;
                                    // cansendptp and the contact list go only to MessageActivity.
                                    Intent intent = new Intent(SendToContactActivity.this, SendVoiceActivity.class);
                                    if (!finalIsRepeate1)
                                        intent.putExtra("numbers_count", String.valueOf(adapter.getContactListFiltered().size()));
                                    else
                                        intent.putExtra("numbers_count", "1");

                                    intent.putExtra("to", s.toString());
                                    startActivity(intent);
                                }

                                @Override
                                public void negativeClick() {
                                    // The message route passes type 4, the count, the numbers
                                    // string, cansendptp and the list of name and mobile pairs.
                                    Intent intent = new Intent(SendToContactActivity.this, MessageActivity.class);
                                    intent.putExtra("type", 4);
                                    if (!finalIsRepeate1)
                                        intent.putExtra("numbers_count", String.valueOf(adapter.getContactListFiltered().size()));
                                    else
                                        intent.putExtra("numbers_count", "1");
                                    intent.putExtra("to", s.toString());
                                    intent.putExtra("cansendptp", cansendptp);
                                    intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) listptp);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            DialogManager.showInfo(SendToContactActivity.this, new DialogManager.onClick() {
                                @Override
                                public void positiveClick() {
                                    StringBuilder s = new StringBuilder();
                                    for (int i = 0; i < adapter.getContactListFiltered().size(); i++) {
                                        s.append("\"" + adapter.getContactListFiltered().get(i).getMobile() + "\"");
                                        listptp.add(new Contact(adapter.getContactListFiltered().get(i).getName(), adapter.getContactListFiltered().get(i).getMobile()));
                                        if (i != adapter.getContactListFiltered().size() - 1)
                                            s.append(",");
                                    }
                                    Intent intent = new Intent(SendToContactActivity.this, MessageActivity.class);
                                    intent.putExtra("type", 4);
                                    if (!finalIsRepeate1)
                                        intent.putExtra("numbers_count", String.valueOf(adapter.getContactListFiltered().size()));
                                    else
                                        intent.putExtra("numbers_count", "1");
                                    intent.putExtra("to", s.toString());
                                    // Only this route sets future, so MessageActivity can tell it
                                    // came from the branch where the CheckTime check returned
                                    // false.
                                    intent.putExtra("future", true);
                                    intent.putExtra("cansendptp", cansendptp);
                                    intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) listptp);
                                    startActivity(intent);

                                }
                            });
                        }
                    } else
                        message("لطفا مخاطب مورد نظر خود را انتخاب نمایید");
                } else {
                    // Any type other than 1 returns the filtered list under "contacts" with result
                    // code 1 and closes. A caller that later launches with type 3 can pass that
                    // list back in for pre-checking.
                    Intent intent = new Intent();
                    intent.putExtra("contacts", (ArrayList<? extends Parcelable>) adapter.getContactListFiltered());
                    setResult(1, intent);
                    finish();
                }
            }
        });
        switchSelect = findViewById(R.id.switchSelect);
        switchSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The switch reuses the same adapter filter with the literal "*+". Turning it
                    // off filters with empty text, which drops the search text from the filtering
                    // even though the box still shows it.
                    filterChannel("*+");
                } else
                    filterChannel("");
            }
        });
    }


    /**
     * Copies device contacts into contactList, keeping only those whose first number, with spaces
     * removed, starts with "+989" or "09", and stores that number with "+98" replaced by "0".
     * Example: "+98 912 123 4567" becomes "+989121234567", passes, and is stored as "09121234567".
     * A contact whose first number is not a mobile is skipped even if a later number is. It then
     * pre-checks matches from checkedContacts.
     */
    public void readContacts() {

        //GET CONTACTS

        ContactFetcher cf = new ContactFetcher(SendToContactActivity.this);
        ArrayList<ir.elsarel.sms.helper.Contact> cl = cf.fetchAll();
        for (int i = 0; i < cl.size(); i++) {
            if (cl.get(i).numbers.size() >= 1 && (cl.get(i).numbers.get(0).number.replaceAll(" ", "").startsWith("+989") || cl.get(i).numbers.get(0).number.replaceAll(" ", "").startsWith("09"))) {
                Contact contact = new Contact();
                contact.setName(cl.get(i).name);
                contact.setMobile(cl.get(i).numbers.get(0).number.replaceAll(" ", "").replace("+98", "0"));
                contactList.add(contact);
            }
        }

        // Compares every preselected mobile against every loaded one by exact string, so duplicate
        // entries in either list all get checked.
        for (int j = 0; j < checkedContacts.size(); j++) {
            for (int i = 0; i < contactList.size(); i++) {
                if (contactList.get(i).getMobile().equals(checkedContacts.get(j).getMobile())) {
                    contactList.get(i).setCheck(true);
                }
            }
        }
        // The adapter is null only on the first call from onCreate, which runs before the adapter
        // is created; the adapter is then built from the already filled list.
        if (adapter != null)
            adapter.notifyDataSetChanged();

    }

    private void requestPermission(String want_permission) {
        ActivityCompat.requestPermissions(SendToContactActivity.this, new String[]{want_permission}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // A denial, or an empty result array when the request is interrupted, leaves the list
            // empty and shows nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                readContacts();
            }
        }
    }

    // Permission
    private boolean checkPermission(String want_permission) {
        boolean result = true;

        // Before Android M permissions are granted at install time, so the result stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = ContextCompat.checkSelfPermission(SendToContactActivity.this, want_permission) == PackageManager.PERMISSION_GRANTED;
        }

        return result;
    }

    public void filterChannel(CharSequence s) {
        // Calls made before the adapter exists are ignored. Android's Filter works off the main
        // thread and publishes its results later, so the shown list updates after this returns.
        if (adapter != null)
            adapter.getFilter().filter(s);
    }


    //show message
    public void message(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the send screens resets the screen. Clearing etSearch fires its watcher
        // and clears the filter, and unchecking the switch fires its listener only if the switch
        // was on.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            etSearch.setText("");
            switchSelect.setChecked(false);
        }
    }
}
