/*
 * Collects an access key from the user and checks it through ProfileViewModel's expiry request;
 * when the key is accepted, it is stored in the User singleton and the screen routes onward. The
 * "typ" intent extra picks both the explanation text and the exit: 0 opens SyncActivity
 * (forwarding a non-empty "code" extra), 1 and 2 return result codes 1 and 2 to the caller, and 3
 * only changes the text and then closes. A second button opens the web panel in a browser, with
 * the stored user name and password as query parameters. The same accept-and-route steps appear in
 * three observers, so any routing change must be made in each.
 */
package ir.elsarel.sms.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.model.User;
import ir.elsarel.sms.viewmodel.ApiKeyViewModel;
import ir.elsarel.sms.viewmodel.ApiKeyViewModelFactory;
import ir.elsarel.sms.viewmodel.ProfileViewModel;
import ir.elsarel.sms.viewmodel.ProfileViewModelFactory;

public class ApiKeyActivity extends AppCompatActivity {
    /**
     * Supplies the check and error streams observed below.
     */
    ApiKeyViewModel viewModel;
    /**
     * Holds the expiry request that the continue button starts; its success or error decides
     * whether the key is accepted.
     */
    ProfileViewModel viewModel2;
    SharedPreferences sp;
    /**
     * Group code forwarded to SyncActivity only when the caller supplied a non-null "code" extra;
     * an empty value means none.
     */
    String groupCode="";
    boolean isCreatePhoneBook=false;
    /**
     * Read from the "typ" extra; the routing that depends on it is in the observers.
     */
    int type=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api_key);
        sp = getSharedPreferences("user",
                MODE_PRIVATE);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sp.getString("user_name",""));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sp.getString("name",""));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "ApiKey");
        mFirebaseAnalytics.logEvent("ApiKey", bundle);
        mFirebaseAnalytics.setUserProperty("ApiKey",  sp.getString("user_name",""));
        viewModel =
                new ViewModelProvider(this, new ApiKeyViewModelFactory())
                        .get(ApiKeyViewModel.class);
        viewModel2 =
                new ViewModelProvider(this, new ProfileViewModelFactory())
                        .get(ProfileViewModel.class);
        TextView tvTitleToolbar=findViewById(R.id.tvTitleToolbar);
        tvTitleToolbar.setText("کلید دسترسی");

        ImageView back_icon=findViewById(R.id.back_icon);
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent=getIntent();
        if (intent!=null){
            // A missing extra yields 0, which routes to SyncActivity after the key is accepted.
            type=intent.getIntExtra("typ",0);
            if (intent.getStringExtra("code")!=null){
                groupCode=intent.getStringExtra("code");
            }
        }
        RelativeLayout btnCreate=findViewById(R.id.btnCreate);

        TextView tvDesc = findViewById(R.id.tvDesc);
        // Types 1 to 3 each get their own explanation text; type 0 keeps the layout's default
        // text.
        if (type==1){
            tvDesc.setText("برای ایجاد دفترچه تلفن ابتدا نیاز هست در سامانه کلید دسترسی تعریف کنید و کلید را در این قسمت کپی نمایید");

        }else if (type==2){
            tvDesc.setText("برای افزودن مخاطب به دفترچه تلفن ابتدا نیاز هست در سامانه کلید دسترسی تعریف کنید و کلید را در این قسمت کپی نمایید");

        }else if (type==3){
            tvDesc.setText("برای استفاده از تمامی امکانات برنامه، نیاز هست در سامانه کلید دسترسی تعریف کنید و کلید را در این قسمت کپی نمایید");

        }
        final EditText etApiKey = findViewById(R.id.etApiKey);
        RelativeLayout btnPannel = findViewById(R.id.btnPannel);
        btnPannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values go through Uri.encode so special characters in the user name or
                // password do not break the query string.
                openURL("https://panel-host.example/demo/app/login.html?username=" + Uri.encode(sp.getString("user_name", ""))+"&password="+Uri.encode(sp.getString("pass","")));

            }
        });

        Button btnContinue=findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input is rejected before any request; the key is trimmed before sending
                // and again when stored.
                if (!etApiKey.getText().toString().trim().equals("")){
                    viewModel2.callgetExpireService(sp.getString("user_name",""),etApiKey.getText().toString().trim());
                }else {
                    message("لطفا کلید دسترسی را وارد نمایید");
                }
            }
        });


        viewModel.getCheckLiveData().observe(this, object -> {
            // Stores the key that is in the field when the response arrives, not a copy taken when
            // the request was sent.
            User.getInstance().setApi(etApiKey.getText().toString().trim());
            if (type==0) {
                Intent i = new Intent(ApiKeyActivity.this, SyncActivity.class);
                if (!groupCode.equals("")) {
                    i.putExtra("code", groupCode);
                }
                startActivity(i);
            }else if (type==1){
                // setResult is followed by finish, so the caller receives 1 here or 2 below; type
                // 3 finishes without setting a result.
                setResult(1, new Intent());
            }else if (type==2){
                setResult(2, new Intent());
            }
            finish();
        });
        viewModel.getErrorLiveData().observe(this, s -> {
            // Only errors whose text contains "401" or "Unexpected" count as a rejected key; any
            // other error falls through to the same path as success, storing the key and routing
            // on.
            if (s.contains("401")||s.contains("Unexpected")){
                message("کلید وارد شده معتبر نیست لطفا تصحیح نمایید");
            }else{
                User.getInstance().setApi(etApiKey.getText().toString().trim());
                if (type==0) {
                    Intent i = new Intent(ApiKeyActivity.this, SyncActivity.class);
                    if (!groupCode.equals("")) {
                        i.putExtra("code", groupCode);
                    }
                    startActivity(i);
                }else if (type==1){
                    setResult(1, new Intent());
                }else if (type==2){
                    setResult(2, new Intent());
                }

                finish();
            }
        });
        // A successful expiry response is treated as proof that the key is valid.
        viewModel2.getExpireLiveData().observe(this, s -> {
            User.getInstance().setApi(etApiKey.getText().toString().trim());
            if (type==0) {
                Intent i = new Intent(ApiKeyActivity.this, SyncActivity.class);
                if (!groupCode.equals("")) {
                    i.putExtra("code", groupCode);
                }
                startActivity(i);
            }else if (type==1){
                setResult(1, new Intent());
            }else if (type==2){
                setResult(2, new Intent());
            }

            finish();
        });
        viewModel2.getErrorLiveData().observe(this, s -> {
            // Any expiry-request error is reported as an invalid key, with no retry, and the
            // screen stays open.
            message("کلید وارد شده معتبر نیست لطفا تصحیح نمایید");

        });

    }

    public void message(String message){
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it.
     */
    public void openURL(String url) {
        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW);
        openUrlIntent.setData(Uri.parse(url));
        startActivity(openUrlIntent);
    }
}
