/*
 * Shows a fixed menu of twelve profile rows and runs the action for whichever row is tapped.
 * onBindViewHolder picks each row's label and icon by position, then attaches a click listener
 * that switches on the same position, so the two switch statements must stay in step. Actions open
 * activities, web pages, a share chooser or a bottom sheet, sign the user out, or copy the local
 * database file to and from a backup in the app's files directory. copyDatabase writes the same
 * backup name that restore reads back. Several actions cast the held context to an activity, so it
 * must be one.
 */
package ir.elsarel.sms.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.bottomsheet.Socialmedia;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.model.User;
import ir.elsarel.sms.view.LoginActivity;
import ir.elsarel.sms.view.SettingActivity;
import ir.elsarel.sms.view.SupportActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Caches the icon, label and clickable container of one item_profile row so binding does not
     * look them up again.
     */
    private class AdapterViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView profileIcon;
        TextView profileTv;
        RelativeLayout profileRl;
        public AdapterViewHolder(View itemView) {
            super(itemView);

            profileIcon=itemView.findViewById(R.id.profileIcon);
            profileTv=itemView.findViewById(R.id.profileTv);
            profileRl=itemView.findViewById(R.id.profileRl);
        }
    }

    /**
     * Used to inflate rows, start activities and show toasts. The social bottom sheet, the exit
     * action and the permission request cast it to AppCompatActivity or Activity, so a
     * non-activity context fails with ClassCastException when one of those rows is tapped.
     */
    Context context;

    public ProfileAdapter(Context context) {

        this.context = context;

    }


    @Override
    public int getItemCount() {
        // The row count is fixed and must match cases 0 to 11 in both switches below. Any extra
        // row would keep the layout's or a recycled row's label and do nothing when tapped.
        return 12;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layoutView = inflater.inflate(R.layout.item_profile, parent, false);
        return new AdapterViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AdapterViewHolder) {
            // Position alone decides the label and icon, because there is no backing data list.
            // Reordering rows means changing this switch and the click switch together.
            switch (position){
                case 0:
                    ((AdapterViewHolder) holder).profileTv.setText("تنظیمات");
                    ((AdapterViewHolder) holder).profileIcon.setImageResource(R.drawable.ic_settings);
                    break;
                case 1:
                    ((AdapterViewHolder) holder).profileTv.setText("پیامک‌های مناسبتی");
                    ((AdapterViewHolder) holder).profileIcon.setImageResource(R.drawable.ic___message);
                    break;
                case 2:
                    ((AdapterViewHolder) holder).profileTv.setText("اشتراک گذاری اپلیکیشن");
                    ((AdapterViewHolder) holder).profileIcon.setImageResource(R.drawable.ic__share);
                    break;
                case 3:
                    ((AdapterViewHolder) holder).profileTv.setText("همکاری در فروش");
                    ((AdapterViewHolder) holder).profileIcon.setImageResource(R.drawable.ic_group_black);
                    break;
                case 4:
                    ((AdapterViewHolder) holder).profileTv.setText("نمایندگی سامانه پیامک");
                    ((AdapterViewHolder) holder).profileIcon.setImageResource(R.drawable.ic__flag);
                    break;
                case 5:
                    ((AdapterViewHolder) holder).profileTv.setText("درباره ما");
                    ((AdapterViewHolder) holder).profileIcon.setImageResource(R.drawable.ic__info);
                    break;
                case 6:
                    ((AdapterViewHolder) holder).profileTv.setText("ارتباط با پشتیبانی");
                    ((AdapterViewHolder) holder).profileIcon.setImageResource(R.drawable.ic_supportheadphone);
                    break;
                case 7:
                    ((AdapterViewHolder) holder).profileTv.setText("شبکه های اجتماعی");
                    ((AdapterViewHolder) holder).profileIcon.setImageResource(R.drawable.ic_social);
                    break;
                case 8:
                    ((AdapterViewHolder) holder).profileTv.setText("وب سایت");
                    ((AdapterViewHolder) holder).profileIcon.setImageResource(R.drawable.ic_web);
                    break;
                case 9:
                    ((AdapterViewHolder) holder).profileTv.setText("پشتیبان گیری از اطلاعات برنامه");
                    ((AdapterViewHolder) holder).profileIcon.setImageResource(R.drawable.ic_backup_24);
                    break;
                case 10:
                    ((AdapterViewHolder) holder).profileTv.setText("افزودن اطلاعات پشتیبان گیری شده");
                    ((AdapterViewHolder) holder).profileIcon.setImageResource(R.drawable.ic_baack);
                    break;
                case 11:
                    ((AdapterViewHolder) holder).profileTv.setText("خروج");
                    ((AdapterViewHolder) holder).profileIcon.setImageResource(R.drawable.ic__exit);
                    break;
            }
            ((AdapterViewHolder) holder).profileRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (position){
                        case 0:
                            context.startActivity(new Intent(context, SettingActivity.class));
                            break;
                        case 1:
                            openURL("http://bulktext.example/date-content/");
                            break;
                        case 2:
                            // Builds a plain-text ACTION_SEND carrying a fixed promotional
                            // message, and wraps it in a chooser so the user picks the target app.
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "سلام\nمن برای ارسال پیامک به مخاطبین موبایلم از اپلیکیشن اس ام اس پارسی استفاده میکنم که علاوه بر آن امکان ارسال پیامک گروهی به تفکیک شهر، کدپستی، مشاغل و... دارد.\nمن از خدمات اس ام اس پارسی راضی هستم و برای ارسال پیامک گروهی پیشنهاد می‌کنم از خدمات این شرکت استفاده نمایید.\nلینک دانلود رایگان اپلیکیشن\n👇\n https://cafebazaar.ir/app/ir.elsarel.sms");
                            sendIntent.setType("text/plain");
                            context.startActivity(Intent.createChooser(sendIntent, "open"));
                            break;
                        case 3:
                            openURL("https://bulktext.example/affiliate/");
                            break;
                        case 4:
                            openURL("https://bulktext.example/reseller/");
                            break;
                        case 5:
                            openURL("https://bulktext.example/about/");
                            break;
                        case 6:
                            Intent intent = new Intent(context, SupportActivity.class);
                            context.startActivity(intent);
                            break;
                        case 7:
                            Socialmedia socialmedia = new Socialmedia();
                            // The bottom sheet needs the activity's support fragment manager,
                            // hence the cast.
                            socialmedia.show((( AppCompatActivity ) context).getSupportFragmentManager(), socialmedia.getTag());
                            break;
                        case 8:
                            openURL("https://bulktext.example/");
                            break;
                        case 9:
                            // On API 23 and above, when the permission is missing, this only
                            // requests it and returns false, so no backup happens on this tap and
                            // the user must tap again after granting. The database name passed
                            // here must match the one restore hard-codes.
                            if (isStoragePermissionGranted()) {
                                copyDatabase(context, "elsarel");
                            }
                            break;
                        case 10:
                            restore();
                            break;
                            case 11:
                                // The callback runs only if the user confirms. Local records and
                                // the user session are cleared before this activity finishes and
                                // the login screen opens.
                                DialogManager.showExitConf(context, () -> {
                                    new DatabaseHelper(context).deleteAllRecords();
                                    User.getInstance().exit();
                                    (( AppCompatActivity ) context).finish();

                                    Intent i = new Intent(context, LoginActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(i);

                                });
                            break;
                    }
                }
            });
        }
        
    }

    /**
     * Opens the address with ACTION_VIEW and no chooser. If no app handles the intent,
     * startActivity throws ActivityNotFoundException, and nothing here catches it.
     */
    public void openURL(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }


    /**
     * Resolves the live database file by name and copies it into the files directory. If the
     * database file does not exist, nothing is copied and no message appears. I/O failures are
     * only logged, also without a message to the user.
     */
    public void copyDatabase(final Context c, String databaseName) {
        try {
            String databasePath = c.getDatabasePath(databaseName).getPath();
            File databaseFile = new File(databasePath);
            Log.e("testing"," testing db path "+databasePath);
            Log.e("testing"," testing db exist "+databaseFile.exists());

            // For example, the name elsarel gives the backup name elsarel.bak, which is exactly
            // the file restore looks for.
            String dbfile = String.format("%s.bak", databaseName);

            // The backup stays in the app's own files folder, which no other app can read or write.
            File backupFile = new File(c.getFilesDir(), dbfile);
            if (databaseFile.exists()) {
                copy(databaseFile, backupFile);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("err", e.toString());
        } catch (IOException e) {
            Log.e("eerr", e.toString());
            e.printStackTrace();
        }


    }

    /**
     * Streams src into dst and overwrites any existing dst, because FileOutputStream truncates it.
     * The nested try-with-resources closes both streams even when a read or write throws, and that
     * exception then propagates to the caller.
     */
    public void copy(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src)) {
            try (OutputStream out = new FileOutputStream(dst)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of file, which ends the loop. Each pass writes only the
                // len bytes actually read, so a final partial chunk of, say, 300 bytes is not
                // padded with stale buffer contents.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }

                // The success toast appears only after the whole loop finishes without an
                // exception. It uses the adapter's context rather than the caller's.
                message("عملیات پشتیبان گیری با موفقیت انجام شد",context);

            }
        }
    }

    /**
     * Copies files/elsarel.bak over the live database file. It acts only when the files directory
     * is writable and the database file already exists; otherwise it returns silently with no
     * message.
     */
    public void restore() {
        try {
            if (context.getFilesDir().canWrite()) {

                String databaseName = "elsarel";
                String databasePath = context.getDatabasePath(databaseName).getPath();
                File currentDB = new File(databasePath);

                String backupDBPath = "elsarel.bak";
                File backupDB = new File(context.getFilesDir(), backupDBPath);

                if (currentDB.exists()) {
                    // The backup is opened before the database. A missing backup therefore throws
                    // FileNotFoundException here, and the catch shows the failure toast while the
                    // live database is still untouched. Opening the output first would already
                    // have truncated the database to zero bytes.
                    FileChannel src = new FileInputStream(backupDB).getChannel();
                    FileChannel dst = new FileOutputStream(currentDB).getChannel();
                    // Asks for src.size() bytes to be written from offset 0 of the freshly
                    // truncated destination.
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();

                    Log.e("success", "true");

                    message("عملیات افزودن اطلاعات به برنامه با موفقیت انجام شد",context);

                }
            }
        } catch (Exception e) {
            // No backup file, or the copy failed.
            message("عملیات افزودن اطلاعات به برنامه انجام نشد",context);
        }
    }

    /**
     * Static, so it can be called without an adapter instance. The caller supplies the context for
     * the short toast.
     */
    public static void message(String txt,Context c){
        Toast.makeText(c, txt , Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true when WRITE_EXTERNAL_STORAGE is already held. Otherwise it sends a request with
     * code 1 and returns false immediately. The user's answer goes to the hosting activity's
     * onRequestPermissionsResult, not back to this method.
     */
    public  boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }
}
