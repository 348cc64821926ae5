/*
 * Builds the profile screen from the "user" preferences: name, number, saved picture, a coin count
 * from locally stored reports and, when an api key is stored, the days left until the expiry date
 * that ProfileViewModel fetches. The sync card first checks the contacts-read permission. When it
 * is granted, or once a request for it is granted, the user goes to SyncActivity if an api key is
 * stored and to ApiKeyActivity if not. Tapping the picture opens an image picker after a
 * storage-read check; the chosen image's path is saved through User and shown with Glide.
 */
package ir.elsarel.sms.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.adapter.ProfileAdapter;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.helper.UriUtils;
import ir.elsarel.sms.model.User;
import ir.elsarel.sms.viewmodel.ProfileViewModel;
import ir.elsarel.sms.viewmodel.ProfileViewModelFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ProfileFragment extends Fragment {
ProfileViewModel viewModel;
SharedPreferences sp;
TextView tvNameUSer,tvExpire;
DatabaseHelper databaseHelper;

    /**
     * Request code for both permission requests in this class; onRequestPermissionsResult acts
     * only on this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    CircleImageView profilepic;
    /**
     * Request code for the image picker; onActivityResult accepts only this code with RESULT_OK.
     */
    private static final int GALLERY_IMAGE_REQUEST_CODE = 2;

    /**
     * The permission checked before the sync card navigates.
     */
    String wantPermission = Manifest.permission.READ_CONTACTS;

    public ProfileFragment() {

    }


    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        sp = getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
        viewModel = new ViewModelProvider(this, new ProfileViewModelFactory()).get(ProfileViewModel.class);

        // The expiry is fetched only when an api key is stored; otherwise tvExpire keeps its
        // layout text.
        if (!sp.getString("api", "").equals("")) {
            viewModel.callgetExpireService(sp.getString("user_name", ""), sp.getString("api", ""));
        }

        databaseHelper = new DatabaseHelper(getContext());

        RecyclerView rv = view.findViewById(R.id.profileRv);
        ProfileAdapter adapter = new ProfileAdapter(getContext());
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);

        tvNameUSer = view.findViewById(R.id.tvNameUSer);
        tvExpire = view.findViewById(R.id.tvExpire);
        TextView tvNumberUser = view.findViewById(R.id.tvNumberUSer);
        tvNameUSer.setText(sp.getString("name", ""));
        // replace strips every "app" substring from the stored user name, so "appabc" shows as
        // "abc".
        tvNumberUser.setText(sp.getString("user_name", "").replace("app", ""));

        MaterialCardView syncCard = view.findViewById(R.id.rl2);
        syncCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the contacts permission, a tap only starts the request; navigation then
                // happens in onRequestPermissionsResult if the user grants it.
                if (!checkPermission(wantPermission)) {
                    requestPermission(wantPermission);
                } else {
                    if (!sp.getString("api", "").equals("")) {
                        Intent intent = new Intent(getContext(), SyncActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), ApiKeyActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

        profilepic = view.findViewById(R.id.profilepic);
        // A stored picture path is loaded center-cropped, with the default user image shown while
        // loading and if loading fails.
        if (!sp.getString("pic", "").equals("")) {
            Glide.with(getContext())
                    .load(sp.getString("pic", ""))
                    .centerCrop()
                    .error(R.drawable.user)
                    .placeholder(R.drawable.user)
                    .into(profilepic);
        }
        profilepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If storage permission is missing, the check itself starts the request and
                // returns false, so the picker opens only on a later tap once permission is
                // granted.
                if (isStoragePermissionGranted()) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    Intent chooserIntent = Intent.createChooser(intent, "open");
                    startActivityForResult(chooserIntent, GALLERY_IMAGE_REQUEST_CODE);
                }
            }
        });

        TextView tvCoin = view.findViewById(R.id.tvCoin);
        // One coin per row returned by getReport; for example, three stored reports show 3.
        tvCoin.setText(String.valueOf(databaseHelper.getReport().size()) + " سکه");

        viewModel.getExpireLiveData().observe(getViewLifecycleOwner(), s -> {
            // Today's date is formatted and parsed back so that its time of day drops to midnight,
            // matching the expiry string parsed with the same pattern. The millisecond difference
            // is divided by one day (86,400,000 ms): an expiry ten days ahead gives 864,000,000 /
            // 86,400,000 = 10.
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String formattedDate = df.format(c.getTime());

            try {
                Date today = df.parse(formattedDate);
                long diff = df.parse(s).getTime() - today.getTime();
                String remainingTime = Long.toString(Math.abs(diff) / (24 * 60 * 60 * 1000));
                tvExpire.setText("تاریخ پایان اعتبار: " + remainingTime + " روز دیگر");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });

        return view;
    }


    /**
     * Unlike checkPermission, this check also starts the request when the permission is missing,
     * through the host activity with PERMISSION_REQUEST_CODE.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getContext().checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Only checks and never requests. Below API 23 it reports the permission as granted without
     * asking.
     */
    private boolean checkPermission(String permission) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Asks through the host activity, using the shared PERMISSION_REQUEST_CODE.
     */
    private void requestPermission(String permission) {
        ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // grantResults can be empty when the request is interrupted, so its length is
                // checked before the first result is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!sp.getString("api", "").equals("")) {
                        Intent intent = new Intent(getContext(), SyncActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), ApiKeyActivity.class);
                        startActivity(intent);
                    }
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from the gallery request is handled. The resolved path is stored
        // in the "pic" preference (through User) and shown in the image view.
        if (requestCode == GALLERY_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                 String path = UriUtils.getPathFromUri(getContext(), data.getData());
                User.getInstance().setPic(path);
                Glide.with(getContext())
                        .load(path)
                        .centerCrop()
                        .error(R.drawable.user)
                        .placeholder(R.drawable.user)
                        .into(profilepic);
        }
    }
}
