/*
 * Keeps the signed-in user's settings in the private SharedPreferences file named "user".
 * getInstance creates a single shared instance on first use, and every method writes its keys
 * through one editor, ending each chain with apply(). login resets the whole profile and turns on
 * all the notification flags. exit clears the credentials but leaves the other keys untouched.
 * Reads are done elsewhere, straight from the same preferences file.
 */
package ir.elsarel.sms.model;

import android.content.Context;
import android.content.SharedPreferences;

import ir.elsarel.sms.MyApplication;

public class User {

    private static User mInstance;
    private static final String userSharedReference = "user";
    private SharedPreferences sharedPreferences;

    /**
     * A single editor is reused across calls; each apply() commits the batched puts to memory at
     * once and writes them to disk in the background.
     */
    private SharedPreferences.Editor editor;

    public static User getInstance() {
        if (null == mInstance) {
            mInstance = new User();
        }
        return mInstance;
    }

    /**
     * MyApplication.getAppContext() must already return a context, so the first call has to come
     * after the application has started; a second instance made with this public constructor uses
     * the same file.
     */
    public User() {
        sharedPreferences = MyApplication.getAppContext().getSharedPreferences(userSharedReference, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

    }

    /**
     * Saves the credentials, empties the api key, marks the user as logged in, turns on the
     * submit, cancel, receive and comment flags, and resets id to 0.
     */
    public void login(String user_name, String password, String name, String Mobile, boolean isSignup) {
        editor.putString("user_name",user_name)
        .putString("pass",password)
        .putString("name",name)
        .putString("mobile",Mobile)
        .putBoolean("issignup",isSignup)
        .putString("api","")
        .putBoolean("logged-in",true)
        .putBoolean("submitnotif",true)
        .putBoolean("cancelnotif",true)
        .putBoolean("recnotif",true)
        .putBoolean("comment",true)
        .putInt("id",0)
        .apply();
    }
    public void hideComment() {
        editor.putBoolean("comment",false)
                .apply();
    }
    /**
     * Stores one more than the argument, so setID(4) saves 5, and Integer.MAX_VALUE wraps to
     * Integer.MIN_VALUE.
     */
    public void setID(int id) {
        editor.putInt("id",id+1)
                .apply();
    }
    public void setRecID(int id) {
        editor.putInt("recid",id+1)
                .apply();
    }

    public void changeSwitchSubmit(boolean isChecked) {
        editor.putBoolean("submitnotif",isChecked)
                .apply();


    }

    public void changeSwitchCancel(boolean isChecked) {
        editor.putBoolean("cancelnotif",isChecked)
        .apply();

    }
    public void changeSwitchRecieve(boolean isChecked) {
       editor.putBoolean("recnotif",isChecked)
               .apply();

    }


    /**
     * Hour and minute are stored as given, with no range check.
     */
    public void setRecTime(String hour, String min) {
       editor.putString("hrec",hour)
      .putString("mrec",min)
      .apply();
    }

    /**
     * mobile, id, issignup and the notification flags are left as they are; the next login
     * overwrites them.
     */
    public void exit() {
        editor.putBoolean("logged-in",false)
                .putString("api","")
                .putString("user_name","")
                .putString("pass","")
                .putString("name","")
                .putString("pic","")
                .apply();
    }


    public void setApi(String api) {
        editor.putString("api",api)
                .apply();
    }

    public void saveTimeTicket(String timeNow) {
        editor.putString("time",timeNow)
                .apply();
    }

    /**
     * Writes an empty string instead of removing the key, so a reader sees "" and not its own
     * default.
     */
    public void clearTimeTicket() {
        editor.putString("time","")
                .apply();
    }

    public void setActive(boolean b) {
       editor.putBoolean("active",b)
               .apply();
    }

    public void setPic(String url) {
        editor.putString("pic",url)
                .apply();
    }

    public void setCredit(boolean b) {
         editor.putBoolean("credit",b)
        .apply();
    }

    public void setFirstTime(boolean b) {
       editor.putBoolean("isfirst",b).apply();
    }
}
