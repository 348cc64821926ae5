/*
 * Shows the activity_confirm layout, adding nothing beyond the base activity.
 */
package ir.elsarel.sms.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ir.elsarel.sms.R;

public class ConfirmActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
    }
}
