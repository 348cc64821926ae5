/*
 * Sets up app-wide services at process start: onCreate stores this instance in a static field,
 * initializes Fresco and gets Firebase Analytics, and getAppContext returns that instance's
 * application context.
 */
package ir.elsarel.sms;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MyApplication extends Application {


    private static MyApplication instance;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public static Context getAppContext() {
        return MyApplication.instance.getApplicationContext();
    }

}
