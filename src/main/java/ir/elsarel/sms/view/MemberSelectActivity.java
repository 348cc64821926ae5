/*
 * Shows the members of one book, loaded page by page through SyncViewModel into contactList, which
 * BookSecondAdapter displays and filters. The search box and the switch both feed the adapter's
 * filter, and a toggle marks or unmarks every loaded contact. Paging is driven by the loading flag
 * and the page counter: reaching the end appends a placeholder row and requests the next page, and
 * the observer removes that row when data arrives. Continue builds a recipient list from the
 * adapter's filtered list and either opens a send screen (typeActivity 1) or returns the list as
 * the activity result.
 */
package ir.elsarel.sms.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.adapter.BookSecondAdapter;
import ir.elsarel.sms.helper.CheckTime;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.model.entity.Contact;
import ir.elsarel.sms.viewmodel.SyncViewModel;
import ir.elsarel.sms.viewmodel.SyncViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class MemberSelectActivity extends AppCompatActivity {

    SyncViewModel syncViewModel;
    SharedPreferences sp;
    BookSecondAdapter adapter;
    List<Contact> contactList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    /**
     * One-based page index sent to the service; it is incremented before each further request.
     */
    int page = 1;
    /**
     * callGet fetches only if its argument still equals this value when the delay ends.
     */
    int versionCallService = 0;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;
    /**
     * True only after a page has arrived and more may exist; the scroll callback clears it before
     * requesting, so a single scroll cannot trigger two requests.
     */
    private boolean loading = false;
    EditText etSearch;
    /**
     * The most recently received page; the observer uses its size to decide whether paging ends.
     */
    List<Contact> contact = new ArrayList<>();
    Switch switchSelect;
    String bookID;
    /**
     * Passed to MessageActivity; set false when more than 300 contacts are selected or any
     * selected contact has an empty name.
     */
    boolean cansendptp = true;
    int typeActivity = 1;
    /**
     * Page size for requests, taken from the "number" extra (default 20). A page shorter than this
     * is treated as the last one.
     */
    int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_select);

        syncViewModel = new ViewModelProvider(this, new SyncViewModelFactory()).get(SyncViewModel.class);

        sp = getSharedPreferences( "user" , Context.MODE_PRIVATE);

        Intent intent = getIntent();
        if( intent != null ){

            bookID = intent.getStringExtra("id");
            // A missing "id" extra leaves bookID null; a missing "number" extra keeps 20.
            pageSize = intent.getIntExtra("number",20);

        }

        // Requests the first page at once; the api key comes from the "user" preferences and is an
        // empty string if unset.
        syncViewModel.getUsersOfBook( bookID , String.valueOf( page ), String.valueOf( pageSize ) , sp.getString( "api" , ""  ) );

        etSearch = findViewById(R.id.etSearch );

        etSearch.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filters on every text change; the adapter's filter decides which rows match.
                filterChannel( s );
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        } );

        ProgressBar progressBar = findViewById(R.id.progress);

        ImageView ivBack = findViewById( R.id.ivBack );
        ivBack.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        } );

        RecyclerView rvContacts = findViewById(R.id.rvContacts );
        linearLayoutManager = new LinearLayoutManager( MemberSelectActivity.this  , RecyclerView.VERTICAL, false  );
        adapter = new BookSecondAdapter( MemberSelectActivity.this, contactList, rvContacts, new BookSecondAdapter.setonLoadData() {
            @Override
            public void Onscroll() {



                // Worked case: 8 children visible, first visible position 12, 20 items in total
                // gives 8 + 12 >= 20, so the last row is on screen and the next page is requested.
                visibleItemCount = linearLayoutManager.getChildCount();

                totalItemCount = linearLayoutManager.getItemCount();

                pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                if (loading) {

                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {

                        // Cleared first so that further scroll events ignore the end until the
                        // observer re-enables paging.
                        loading = false;

                        page++;

                        // placeholder row shown while the next page loads
                        Contact contact = new Contact();
                        // A row with type_view 1 stands for the loading row; the observer removes
                        // it by position as the list's last element.
                        contact.setType_view( 1 );
                        contactList.add( contact );
                        adapter.notifyDataSetChanged();

                        // The 1500 ms delay plus callGet's own 400 ms means the request goes out
                        // about 1.9 s after the end is reached.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                callGet( versionCallService );

                            }
                        }, 1500 );
                    }
                }
            }
        } );

        rvContacts.setLayoutManager( linearLayoutManager );
        rvContacts.setAdapter( adapter );

        ImageView ivAdd = findViewById( R.id.ivAdd );
        ImageView ivCheck = findViewById(R.id.ivCheck );
        RelativeLayout rllAdd = findViewById(R.id.rllAdd );
        rllAdd.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's visibility holds the toggle state. Marks are set on every loaded
                // contact, not only the filtered ones.
                if( ivAdd.getVisibility() == View.VISIBLE ){
                    ivAdd.setVisibility( View.INVISIBLE );
                    ivCheck.setVisibility( View.VISIBLE );
                    for( int i = 0 ; i < contactList.size(); i++ ){
                        contactList.get( i ).setCheck( true );
                    }
                }else{
                    ivAdd.setVisibility( View.VISIBLE );
                    ivCheck.setVisibility( View.INVISIBLE );
                    for( int i = 0 ; i < contactList.size(); i++ ){
                        contactList.get( i ).setCheck( false );
                    }
                }

                adapter.notifyDataSetChanged();
            }
        } );

        switchSelect = findViewById(R.id.switchSelect );

        switchSelect.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if( isChecked ) {
                    // Checking the switch filters with the fixed query "*+", and unchecking clears
                    // the filter with an empty query.
                    filterChannel( "*+" );
                }else {
                    filterChannel( "" );
                }
            }
        } );

        syncViewModel.getProgressLiveData().observe( this, s -> progressBar.setVisibility( s ? View.VISIBLE : View.GONE ) );

        syncViewModel.getContactLiveData().observe( this, s -> {

            // For any page after the first, the last row is the placeholder added by the scroll
            // callback, so it is removed before the new contacts are appended. notifyItemRemoved
            // gets the new size, which equals the removed row's old index.
            contact = new ArrayList<>();
            if (page != 1) {
                contactList.remove(contactList.size() - 1);
                adapter.notifyItemRemoved(contactList.size());
            }

            if (s != null) {
                contact = s;
                contactList.addAll(contact);
            }

            // Paging is re-enabled by default and then switched off below when the page shows that
            // no more data exists.
            loading = true;


            if (page == 1)
                adapter.notifyDataSetChanged();

            // An empty later page ends paging; for example, page 3 returning nothing leaves
            // loading false and the list unchanged.
            if (contact.size() == 0 && page != 1) {

                loading = false;

            } else {

                if (page != 1) {

                    adapter.notifyDataSetChanged();

                    // With pageSize 20, a page of 7 contacts is the last, so loading stays false.
                    if( contact.size() < pageSize )
                        loading = false;

                }

                // An empty first page leaves the list empty; paging stays enabled in that case.
                if (contact.size() == 0 && page == 1) {
                    contactList.clear();
                }

            }

        } );

        syncViewModel.getErrorLiveData().observe( this, s -> {
            // The error dialog's positive action does nothing, so no retry is offered here.
            DialogManager.showError( this,  new DialogManager.onClick() {
                @Override
                public void positiveClick() {

                }
            });
        } );


        AppCompatButton btnContinue = findViewById(R.id.btnContinue );
        btnContinue.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Local list that shadows the field; it collects name/mobile pairs for the
                // MessageActivity extra.
                List<Contact> contact=new ArrayList<>();
                // This press works on a copy, so the duplicate below stays out of the shown list.
                List<Contact> contactList = new ArrayList<>(MemberSelectActivity.this.contactList);
                cansendptp = true;

                // The size of the filtered list decides the flag: more than 300 sets it false at
                // once, otherwise the first contact with an empty name sets it false and stops the
                // scan.
                if( adapter.getContactListFiltered().size() <= 300) {

                    for (int i = 0; i < adapter.getContactListFiltered().size(); i++) {

                        if ( adapter.getContactListFiltered().get( i ).getName().equals( "" ) ){
                            cansendptp = false;
                            break;
                        }

                    }
                }else{

                    cansendptp = false;

                }

                if( typeActivity == 1 ) {

                    if( adapter.getContactListFiltered().size() > 0 ) {

                        boolean isRepeate = false;

                        // This tests the size of the whole loaded list, not the filtered one.
                        // Exactly one loaded contact makes numbers_count "1" below; the added
                        // duplicate goes only into the local copy.
                        if (contactList.size() == 1) {
                            Contact c = new Contact();
                            c.setMobile(contactList.get( 0 ).getMobile() );
                            c.setName( contactList.get( 0 ).getName() );
                            c.setAddfromlist( 1 );
                            contactList.add(c);
                            isRepeate = true;
                        }
                        else
                            isRepeate = false;

                        // The result of CheckTime decides the path: true offers a choice dialog,
                        // false shows an info dialog that leads only to MessageActivity with
                        // "future" set.
                        if (new CheckTime().check()) {

                            StringBuilder to = new StringBuilder();

                            for( int i = 0 ; i< adapter.getContactListFiltered().size() ; i++ ){
                                // Builds the recipient string from quoted mobiles joined by
                                // commas, with no trailing comma; for mobiles A and B it gives
                                // "A","B" with the quotes included.
                                to.append("\"" + adapter.getContactListFiltered().get(i).getMobile() + "\"");
                                contact.add( new Contact( adapter.getContactListFiltered().get(i).getName(), adapter.getContactListFiltered().get(i).getMobile()) );
                                if (i != adapter.getContactListFiltered().size() - 1)
                                    to.append(",");
                            }

                            // A final copy lets the anonymous dialog callback read the value.
                            boolean finalIsRepeate = isRepeate;
                            DialogManager.showSelect(MemberSelectActivity.this, new DialogManager.onClick2() {
                                @Override
                                public void positiveClick() {

                                    // The positive choice opens SendVoiceActivity with only the
                                    // count and the recipient string.
                                    Intent intent = new Intent(MemberSelectActivity.this, SendVoiceActivity.class);

                                    if( !finalIsRepeate )
                                        intent.putExtra("numbers_count", String.valueOf(adapter.getContactListFiltered().size()));
                                    else
                                        intent.putExtra("numbers_count", "1" );

                                    intent.putExtra("to", to.toString());
                                    startActivity(intent);

                                }

                                @Override
                                public void negativeClick() {

                                    Intent intent = new Intent(MemberSelectActivity.this, MessageActivity.class);
                                    intent.putExtra("type", 4);

                                    if (!finalIsRepeate)
                                        intent.putExtra("numbers_count", String.valueOf(adapter.getContactListFiltered().size()));
                                    else
                                        intent.putExtra("numbers_count", "1");

                                    intent.putExtra("to", to.toString());
                                    intent.putExtra("cansendptp", cansendptp);
                                    // The cast holds because contact was created as an ArrayList
                                    // in this click handler.
                                    intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) contact);
                                    startActivity(intent);
                                }
                            });
                        } else {

                            boolean finalIsRepeate1 = isRepeate;
                            DialogManager.showInfo(MemberSelectActivity.this, new DialogManager.onClick() {
                                @Override
                                public void positiveClick() {

                                    // In this branch the recipient string and list are built only
                                    // when the user confirms the dialog.
                                    StringBuilder to = new StringBuilder();

                                    for (int i = 0; i < adapter.getContactListFiltered().size(); i++) {
                                        to.append("\"" + adapter.getContactListFiltered().get(i).getMobile() + "\"");
                                        contact.add(new Contact(adapter.getContactListFiltered().get(i).getName(), adapter.getContactListFiltered().get(i).getMobile()));
                                        if (i != adapter.getContactListFiltered().size() - 1)
                                            to.append(",");
                                    }

                                    Intent intent = new Intent(MemberSelectActivity.this, MessageActivity.class);
                                    intent.putExtra("type", 4);

                                    if (!finalIsRepeate1)
                                        intent.putExtra("numbers_count", String.valueOf(adapter.getContactListFiltered().size()));
                                    else
                                        intent.putExtra("numbers_count", "1");

                                    intent.putExtra("to", to.toString());
                                    intent.putExtra("future", true);
                                    intent.putExtra("cansendptp", cansendptp);
                                    intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) contact);
                                    startActivity(intent);


                                }

                            });

                        }

                    }else{
                        // Reached when the filtered list is empty.
                        message( "لطفا مخاطب مورد نظر خود را انتخاب نمایید" );
                    }


                }else{

                    Intent intent1 = new Intent();
                    // For any typeActivity other than 1, the filtered contacts go back to the
                    // caller with result code 1 instead of opening a send screen.
                    intent1.putExtra("contacts", ( ArrayList<Contact>) adapter.getContactListFiltered());
                    setResult( 1, intent1);
                    finish();


                }


            }
        } );

    }

    /**
     * Waits 400 ms, then requests the current page with the same book, size and api key as the
     * first request, but only if the version still matches.
     */
    private void callGet(int version) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (versionCallService == version)
                    syncViewModel.getUsersOfBook( bookID , String.valueOf( page ), String.valueOf( pageSize ) , sp.getString( "api" , ""  ) );

            }
        }, 400);

    }

    public void filterChannel( CharSequence s){

        // The search listener is attached before the adapter exists, so text changes in that
        // window are ignored instead of failing.
        if( adapter != null )
            adapter.getFilter().filter( s );

    }

    public void message( String message ){
        Toast.makeText( MemberSelectActivity.this , message, Toast.LENGTH_SHORT).show();
    }


}
