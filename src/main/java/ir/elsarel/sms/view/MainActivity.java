/*
 * Hosts two fragments under a bottom navigation bar, with home selected at start. Back from
 * another tab returns to home. On home, the first back press shows either a one-time comment
 * dialog or a toast, and a second press within 2000 ms leaves the activity.
 */
package ir.elsarel.sms.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.DialogManager;

public class MainActivity extends AppCompatActivity {

    BottomNavigationView bottomNavigationMain;
    boolean doubleBackToExitPressedOnce = false;
    SharedPreferences sp;
    boolean show = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bottomNavigationMain = findViewById(R.id.bottomNavigationMain);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each fragment instance is created once and reused, so switching tabs swaps the same
        // objects into the container instead of building new ones.
        Fragment homeFragment= new HomeFragment();
        Fragment profileFragment= new ProfileFragment();

        sp = getSharedPreferences("user", MODE_PRIVATE);

        bottomNavigationMain.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                Fragment fragment = null;
                switch (item.getItemId()) {

                    case R.id.item0:
                        fragment = homeFragment;
                        break;

                    case R.id.item3:
                        fragment = profileFragment;
                        break;

                }
                // replace removes whatever fragment is in the container before adding the chosen
                // one, so only one tab's fragment is attached at a time.
                fragmentManager.beginTransaction().replace(R.id.nav_host_container, fragment).commit();
                return true;
            }
        });

        // Setting the selected item fires the listener above, which is how the home fragment first
        // gets loaded.
        bottomNavigationMain.setSelectedItemId(R.id.item0);

    }

    @Override
    public void onBackPressed() {
        if(R.id.item0 != bottomNavigationMain.getSelectedItemId()){
            bottomNavigationMain.setSelectedItemId(R.id.item0);
        }else{
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            // The comment dialog appears only when the "comment" preference is true, and at most
            // once per activity instance; after that this press shows the toast.
            if( sp.getBoolean("comment", false ) && !show ){
                DialogManager.showComment( MainActivity.this );
                show = true;
            }else {
                Toast.makeText(this, getResources().getString(R.string.back), Toast.LENGTH_LONG).show();
            }

            // Example: a second press 1.5 s after the first exits, but a press at 2.5 s finds the
            // flag reset and arms it again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }
}
