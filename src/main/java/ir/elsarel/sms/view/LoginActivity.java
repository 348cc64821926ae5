/*
 * Runs a two-step sign-in: the fields are validated, LoginViewModel calls the login service, and a
 * reply without either of two error markers starts LoginSecViewModel's check with the same
 * credentials. A check result of "true" stores the credentials in the User singleton and opens
 * MainActivity; any other result opens SignupActivity. Errors from either ViewModel show a dialog
 * whose positive button repeats only the step that failed. Both ViewModels drive one shared
 * ProgressBar.
 */
package ir.elsarel.sms.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.model.User;
import ir.elsarel.sms.viewmodel.LoginSecViewModel;
import ir.elsarel.sms.viewmodel.LoginSecViewModelFactory;
import ir.elsarel.sms.viewmodel.LoginViewModel;
import ir.elsarel.sms.viewmodel.LoginViewModelFactory;

public class LoginActivity extends AppCompatActivity {

    LoginViewModel viewModel;
    Button btnLogin;
    LoginSecViewModel loginSecViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        init();
    }

    private void init() {

        btnLogin = findViewById(R.id.btnLogin );
        Button btnRegister = findViewById( R.id.btnRegister );
        RelativeLayout rlSupport = findViewById(R.id.rlSupport );
        EditText etUserName = findViewById(R.id.etUserName) ;
        EditText etPass = findViewById(R.id.etPass) ;
        ProgressBar progressBar = findViewById(R.id.progress);

        // ViewModelProvider scopes both ViewModels to this activity, so they are retained across
        // configuration changes and the observers below reattach to the same LiveData.
        viewModel = new ViewModelProvider(this, new LoginViewModelFactory()).get(LoginViewModel.class);
        loginSecViewModel = new ViewModelProvider(this, new LoginSecViewModelFactory()).get(LoginSecViewModel.class);

        btnLogin.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When validate fails, it has already shown a toast and no service call is made;
                // the field text is read again for the call, so both reads see the same input.
                if( validate( etUserName.getText().toString(), etPass.getText().toString() ) )
                viewModel.callLoginService( etUserName.getText().toString(), etPass.getText().toString() );

            }
        } );

        btnRegister.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Registration happens outside the app: this opens the page in whatever app
                // handles ACTION_VIEW for the URI.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://panel.example/خرید-پنل-پیامک/"));
                startActivity(browserIntent);

            }

        } );

        rlSupport.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri number = Uri.parse("tel:02100000000");
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                startActivity(callIntent);

            }

        } );


        // Observers bound to this lifecycle fire only while the activity is active. Any reply that
        // contains neither marker counts as success and moves on to the second check.
        viewModel.getLoginLiveData().observe( this, s -> {

            if( s.contains( "[\"962" ) )
                message( "نام کاربری یا رمزعبور اشتباه است" );
            else if( s.contains( "[\"963" ) )
                message( "دسترسی نامعتبر" );
            else
                loginSecViewModel.callCheckingService(etUserName.getText().toString(), etPass.getText().toString());

        } );

        loginSecViewModel.getCheckLiveData().observe( this, s -> {

            // The match is exact, so "false", an empty string or any other text all lead to the
            // signup branch.
            if( s.equals( "true" ) ) {

                FirebaseAnalytics.getInstance(this).logEvent("login", null);

                // The credentials are stored before finish() so that MainActivity can read the
                // logged-in user.
                User.getInstance().login( etUserName.getText().toString(), etPass.getText().toString(), "", "",  false  );

                finish();
                Intent intent = new Intent( LoginActivity.this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity in the task and closes
                // any activities above it.
                intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity( intent );

            }else{

                Intent intent = new Intent( LoginActivity.this, SignupActivity.class);
                intent.putExtra( "show" , true );
                startActivity( intent );

            }


        } );

        viewModel.getErrorLiveData().observe( this, s -> {
            DialogManager.showError( this, new DialogManager.onClick() {
                @Override
                public void positiveClick() {
                    // callOnClick re-runs the whole click path, validation included, with whatever
                    // the fields contain at retry time.
                    btnLogin.callOnClick();
                }
            } );
        } );

        // Both ViewModels set the same ProgressBar, so whichever reports last decides its
        // visibility.
        loginSecViewModel.getProgressLiveData().observe( this, s -> progressBar.setVisibility( s ? View.VISIBLE : View.GONE ) );

        loginSecViewModel.getErrorLiveData().observe( this, s -> {
            DialogManager.showError( this, new DialogManager.onClick() {
                @Override
                public void positiveClick() {
                    // Only the second check is retried; the login call is not repeated.
                    loginSecViewModel.callCheckingService(etUserName.getText().toString(), etPass.getText().toString());
                }
            } );
        } );

        viewModel.getProgressLiveData().observe( this, s -> progressBar.setVisibility( s ? View.VISIBLE : View.GONE ) );

    }

    public void message(String message) {
        Toast.makeText( LoginActivity.this , message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The username is checked first, so when both fields are empty only the username message
     * appears. TextUtils.isEmpty is true only for null or zero length, so a value such as "  "
     * passes.
     */
    public boolean validate(String username, String password) {

        if ( TextUtils.isEmpty( username)  ){

            message( getString( R.string.username_empty ) );
            return false;

        }

        if ( TextUtils.isEmpty( password))  {

            message( getString( R.string.password_empty ) );
            return false;

        }

        return true;
    }
}
