/*
 * Sign-up screen that collects name, mobile, national code and address, checks them locally in
 * validate and, only when all pass, hands them to SignupViewModel.callSignupService. The view
 * model answers through three LiveData streams: the reply string, matched by substring against
 * known codes; an error, which opens a retry dialog; and a loading flag, which drives the progress
 * bar. A success reply, or any reply that matches none of the codes, logs the user in through User
 * and replaces this screen with MainActivity. init must run after setContentView, since it looks
 * up every view in the inflated layout.
 */
package ir.elsarel.sms.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.model.User;
import ir.elsarel.sms.viewmodel.SignupViewModel;
import ir.elsarel.sms.viewmodel.SignupViewModelFacory;

public class SignupActivity extends AppCompatActivity {


    /**
     * Kept as fields because validate reads checkRule and the error dialog's retry replays a click
     * on btnRegister.
     */
    Button btnRegister;
    CheckBox checkRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        init();
    }

    private void init() {
        // The second sign-up dialog is shown on every creation, while the first is added below
        // only when the launching intent carries the extra show set to true.
        DialogManager.showSignupSecond(this);
        ImageView ivBack = findViewById(R.id.ivBack);
        EditText etUserName = findViewById(R.id.etUserName);
        EditText etMobile = findViewById(R.id.etMobile);
        EditText etNationalCode = findViewById(R.id.etNationalCode);
        EditText etAddress = findViewById(R.id.etAddress);
        checkRule = findViewById(R.id.login_check_rule);
        btnRegister = findViewById(R.id.btnRegister);
        ProgressBar progressBar = findViewById(R.id.progress);

        // The factory builds the view model, and ViewModelProvider returns the same instance while
        // this activity's scope lives, so the observers added below keep seeing its LiveData
        // across configuration changes.
        SignupViewModel viewModel = new ViewModelProvider(this, new SignupViewModelFacory()).get(SignupViewModel.class);

        Intent intent = getIntent();
        if(intent != null){
            if(intent.getBooleanExtra("show", false)){
                DialogManager.showSignup(this);
            }
        }
        TextView loginLinkRule = findViewById(R.id.login_link_rule);
        String sRule = getString(R.string.rule_app);
        SpannableString contentRules = new SpannableString(sRule);
        // The underline covers the whole string, from 0 to its length, so the label reads as a
        // link.
        contentRules.setSpan(new UnderlineSpan(), 0, sRule.length(), 0);
        loginLinkRule.setText(contentRules);

        loginLinkRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the terms page in whatever app handles ACTION_VIEW for a web address.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/terms-conditions/"));
                startActivity(browserIntent);
            }
        });

        TextView policyLinkRule = findViewById(R.id.privacypolicy);
        String sPolicyLinkRule = getString(R.string.privacypolicy);
        SpannableString contentPolicyRules = new SpannableString(sPolicyLinkRule);
        contentPolicyRules.setSpan(new UnderlineSpan(), 0, sPolicyLinkRule.length(), 0);
        policyLinkRule.setText(contentPolicyRules);

        policyLinkRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SignupActivity.this, PrivateActivity.class));
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are read again for the call, so the service gets the same text that
                // validate just approved, and nothing is sent when any check fails.
                if (validate(etUserName.getText().toString(), etMobile.getText().toString(), etNationalCode.getText().toString(), etAddress.getText().toString())) {
                    viewModel.callSignupService(etUserName.getText().toString(), etMobile.getText().toString(), etNationalCode.getText().toString(), etAddress.getText().toString());
                }
            }
        });

        // The checks run in order and stop at the first substring found, so a reply containing
        // successfull wins over any error code inside it. Each listed code is matched together
        // with its leading bracket and quote, shows its own toast and keeps the user on this
        // screen.
        viewModel.getSignupLiveData().observe(this, response -> {
            if (response.contains("successfull")) {
                // User.login gets the mobile prefixed with app and the national code prefixed with
                // vendor, then the name, the mobile and true; for mobile 09121234567 the first
                // argument is app09121234567.
                User.getInstance().login("app" + etMobile.getText().toString(), "vendor"+etNationalCode.getText().toString(),etUserName.getText().toString(), etMobile.getText().toString(), true);
                finish();
                Intent mainIntent = new Intent(SignupActivity.this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainActivity in
                // the task instead of stacking another one over them.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
            } else if (response.contains("[\"1006")) {
                message("کدملی وارد شده معتبر نیست");
            } else if (response.contains("[\"304")) {
                message("با این شماره قبلا در سایت ثبت نام کرده اید!");
            } else if (response.contains("[\"308")) {
                message("کد ملی صحیح نیست");
            } else if (response.contains("[\"312") || response.contains("[\"315")) {
                message("شماره موبایل وارد شده صحیح نیست");
            } else {
                // Any reply that matches none of the codes above is handled as a sign-up: it logs
                // the sign_up analytics event, which the successfull branch does not, and then
                // logs in and opens MainActivity the same way.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(SignupActivity.this);
                firebaseAnalytics.logEvent("sign_up", null);
                User.getInstance().login("app" + etMobile.getText().toString(), "vendor"+etNationalCode.getText().toString(), etUserName.getText().toString(), etMobile.getText().toString(), true);
                finish();
                Intent mainIntent = new Intent(SignupActivity.this, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
            }
        });

        viewModel.getErrorLiveData().observe(this, error -> DialogManager.showError(this, new DialogManager.onClick() {
            @Override
            public void positiveClick() {
                // Retry replays the register click, so the fields are validated again before the
                // service is called a second time.
                btnRegister.callOnClick();
            }
        }));

        viewModel.getProgressLiveData().observe(this, loading -> progressBar.setVisibility(loading ? View.VISIBLE : View.GONE));
    }


    public void message(String message) {
        Toast.makeText(SignupActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks the fields in a fixed order and reports only the first failure as a toast; the
     * address only has to be non-empty, and the rules box is checked last.
     */
    public boolean validate(String userName, String mobile, String nationalCode, String addres) {
        if (TextUtils.isEmpty(userName)) {
            message(getString(R.string.name_empty));
            return false;
        } else if (TextUtils.isEmpty(mobile)) {
            message(getString(R.string.mobile_empty));
            return false;
        } else if (!isMobileValid(mobile)) {
            message(getString(R.string.invalid_mobile));
            return false;
        } else if (mobile.length() < 11) {
            message(getString(R.string.invalid_mobile));
            return false;
        } else if (TextUtils.isEmpty(nationalCode)) {
            message(getString(R.string.nationalcode_empty));
            return false;
        } else if (nationalCode.length() < 10) {
            message(getString(R.string.invalid_nationalcode));
            return false;
        } else if (TextUtils.isEmpty(addres)) {
            message(getString(R.string.address_empty));
            return false;
        } else if (!checkRule.isChecked()) {
            message(getString(R.string.unchecked_roll));
            return false;
        } else {
            return true;
        }
    }

    private boolean isMobileValid(String mobile) {
        // The whole string must be 09 followed by nine digits, 11 characters in all: 09123456789
        // passes, while 9123456789 and 091234567890 fail.
        return mobile.matches("^09[0-9]{9}$");
    }

}
