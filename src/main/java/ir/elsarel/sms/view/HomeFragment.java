/*
 * Builds the home screen from the login fields saved in the "user" preferences. It asks
 * HomeViewModel for the account credit and, only when that credit is nonzero, for the line list.
 * It asks ProfileViewModel for the expiry date when an api value is stored. LiveData observers
 * then set labels, show dialogs and reveal the register or renewal buttons, and the buyPannel flag
 * set by the credit observer decides where the buy button leads. The tiles open the sending,
 * inbox, report and group screens, and on first use a broadcast alarm for Receiver2 is scheduled.
 */
package ir.elsarel.sms.view;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.helper.Receiver2;
import ir.elsarel.sms.model.User;
import ir.elsarel.sms.model.entity.City;
import ir.elsarel.sms.viewmodel.HomeViewModel;
import ir.elsarel.sms.viewmodel.HomeViewModelFactory;
import ir.elsarel.sms.viewmodel.ProfileViewModel;
import ir.elsarel.sms.viewmodel.ProfileViewModelFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeFragment extends Fragment {
    /**
     * These views and helpers are assigned in onCreateView and reused later by onResume and
     * setAlarm, so neither may run before the view has been created.
     */
    TextView tvCredit, btnKey, tvTitlee;
    SharedPreferences sp;
    RelativeLayout rlkey;
    /**
     * Stays false until the credit observer receives exactly "0", and is set back to false on any
     * other credit; the buyCredit click handler reads it to choose a destination.
     */
    boolean buyPannel = false;
    DatabaseHelper databaseHelper;

    HomeViewModel viewModel;
    ProfileViewModel profileViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_home, container, false);

        tvCredit = view.findViewById(R.id.tvCredit);

        // The keys read here and below (user_name, pass, api, name, mobile, issignup, isfirst,
        // recid, hrec, mrec) fall back to an empty string, false or 0 when absent.
        sp = getContext().getSharedPreferences("user", Context.MODE_PRIVATE);

        LinearLayoutCompat btnRegister = view.findViewById(R.id.btnRegister);
        LinearLayoutCompat btnTamdid = view.findViewById(R.id.btnTamdid);

        rlkey = view.findViewById(R.id.rlkey);
        btnKey = view.findViewById(R.id.btnKey);
        tvTitlee = view.findViewById(R.id.tvTitlee);
        databaseHelper = new DatabaseHelper(getContext());

        // The api-key screen is opened with typ 3; once an api value has been saved, onResume
        // hides this button and its surrounding views.
        btnKey.setOnClickListener(v ->
        {
            Intent intent = new Intent(getContext(), ApiKeyActivity.class);
            intent.putExtra("typ", 3);
            getContext().startActivity(intent);
        });


        profileViewModel = new ViewModelProvider(this, new ProfileViewModelFactory()).get(ProfileViewModel.class);


        btnRegister.setOnClickListener(v ->
        {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // Both credentials pass through Uri.encode, so reserved characters in them stay inside
            // their query values; missing preferences yield empty parameters.
            i.setData(Uri.parse("https://panel.example/demo/app/login.html?username=" + Uri.encode(sp.getString("user_name", "")) + "&password=" + Uri.encode(sp.getString("pass", ""))));
            startActivity(i);
        });

        TextView buyCredit = view.findViewById(R.id.buyCredit);

        buyCredit.setOnClickListener(v ->
        {
            // While credit is nonzero this button opens the same login page as btnRegister. After
            // a zero credit it opens the registration page instead.
            if (!buyPannel) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://panel.example/demo/app/login.html?username=" + Uri.encode(sp.getString("user_name", "")) + "&password=" + Uri.encode(sp.getString("pass", ""))));
                startActivity(i);
            } else {
                try {
                    // Users marked as signed up get their stored name and mobile appended as query
                    // values, and other users get the bare page. Any exception while building or
                    // starting the intent is swallowed, so the click then has no effect.
                    if (sp.getBoolean("issignup", false)) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://panel.example/register-app/?nam=" + sp.getString("name", "") + "&phone=" + sp.getString("mobile", "")));
                        startActivity(i);
                    } else {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://panel.example/register-app/"));
                        startActivity(i);
                    }
                } catch (Exception ignored) {
                }
            }
        });

        btnTamdid.setOnClickListener(v ->
        {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://panel.example/demo/app/login.html?username=" + Uri.encode(sp.getString("user_name", "")) + "&password=" + Uri.encode(sp.getString("pass", ""))));

            startActivity(i);

        });


        viewModel = new ViewModelProvider(this, new HomeViewModelFactory()).get(HomeViewModel.class);

        // Fires on every view creation. The result comes back through getCreditLiveData below, and
        // that observer decides whether the lines request follows.
        viewModel.callgetCreditService(sp.getString("user_name", ""), sp.getString("pass", ""));

        // A non-empty api value means a key is stored: the expiry date is fetched for the renewal
        // check, and the key prompt views are hidden.
        if (!sp.getString("api", "").equals("")) {
            profileViewModel.callgetExpireService(sp.getString("user_name", ""), sp.getString("api", ""));
            rlkey.setVisibility(RelativeLayout.GONE);
            btnKey.setVisibility(View.GONE);
            tvTitlee.setVisibility(View.GONE);
        }


        viewModel.getCreditLiveData().observe(getViewLifecycleOwner(), aLong ->
        {
            // Any reply containing "incorrect" is ignored entirely, leaving the credit label,
            // buyPannel and the User credit flag unchanged.
            if (aLong.contains("incorrect")) {
                return;
            }

            tvCredit.setText("اعتبار شما : " + aLong + " ریال");
            // Only the exact string "0" counts as no credit; a value such as "00" takes the else
            // branch and triggers the lines request.
            if (aLong.equals("0")) {
                buyCredit.setText("خرید پنل");

                buyPannel = true;

                // Records the zero-credit state in the User singleton; the else branch clears it.
                User.getInstance().setCredit(true);

                try {
                    // The dialog's positive click does nothing here, and any exception thrown
                    // while showing it is swallowed.
                    DialogManager.showBuyPannel(getActivity(), sp.getString("name", ""), sp.getString("mobile", ""), sp.getBoolean("issignup", false), new DialogManager.onClick() {
                        @Override
                        public void positiveClick() {
                        }
                    });
                } catch (Exception ex) {
                }

            } else {
                // Made only for nonzero credit, so the number observer and its panel-active check
                // run only after such a reply.
                viewModel.callgetLinesService(sp.getString("user_name", ""), sp.getString("pass", ""));

                buyCredit.setText("خرید شارژ");
                buyPannel = false;

                User.getInstance().setCredit(false);


            }
        });

        viewModel.getNumberLiveData().observe(getViewLifecycleOwner(), model -> {

            // PannelIsActive also writes the result into User.setActive, so this check updates
            // that flag even when the panel is active.
            if (!PannelIsActive(model)) {

                DialogManager.showPanelNotActive(getActivity(), getResources().getString(R.string.active_pannel), "ورود به پنل", () -> {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://panel.example/demo/app/login.html?username=" + Uri.encode(sp.getString("user_name", "")) + "&password=" + Uri.encode(sp.getString("pass", ""))));
                    startActivity(i);
                });
                // This is the only place in the class that makes btnRegister visible.
                btnRegister.setVisibility(View.VISIBLE);
            }
        });

        // A credit error offers a dialog whose positive click repeats the credit request; the next
        // observer does the same for the lines request.
        viewModel.getErrorCreditLiveData().observe(getViewLifecycleOwner(), s ->
                DialogManager.showError(getContext(), new DialogManager.onClick() {
                    @Override
                    public void positiveClick() {
                        viewModel.callgetCreditService(sp.getString("user_name", ""), sp.getString("pass", ""));
                    }
                })
        );

        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), s ->
                DialogManager.showError(getContext(), new DialogManager.onClick() {
                    @Override
                    public void positiveClick() {
                        viewModel.callgetLinesService(sp.getString("user_name", ""), sp.getString("pass", ""));
                    }
                })
        );


        // Show the renewal button when the expiry date is less than 30 days away
        profileViewModel.getExpireLiveData().observe(getViewLifecycleOwner(), s ->
        {
            // Today is formatted and parsed back with the same pattern as the expiry string, so
            // both dates fall at midnight in the default time zone and their difference is a whole
            // number of days.
            Calendar c = Calendar.getInstance();

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String currentDate = df.format(c.getTime());

            try {
                Date c2 = df.parse(currentDate);
                Date date = df.parse(s);

                // Because Math.abs drops the sign, a date 12 days ahead and a date 12 days past
                // both give 12 and reveal the button; a date 45 days away gives 45 and changes
                // nothing.
                long difference = Math.abs(date.getTime() - c2.getTime());
                long differenceDates = difference / (24 * 60 * 60 * 1000);

                String dayDifference = Long.toString(differenceDates);
                // The button is only ever made visible here, never hidden again. If s fails to
                // parse, the stack trace is printed and the button is left as it was.
                if (Integer.parseInt(dayDifference) < 30) {
                    btnTamdid.setVisibility(View.VISIBLE);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        });

        MaterialCardView mcMassSms = view.findViewById(R.id.mcMassSms);
        mcMassSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored cities are copied into a fresh list. With none saved, the user is
                // sent to SendSmsActivity. Otherwise the last entry returned by getCity is used,
                // and its fields are passed to MessageActivity along with type 1.
                List<City> cityList = new ArrayList<>();
                cityList.addAll(databaseHelper.getCity());
                if (cityList.size() == 0)
                    startActivity(new Intent(getContext(), SendSmsActivity.class));
                else {
                    City city = cityList.get(cityList.size() - 1);

                    Intent intent = new Intent(getContext(), MessageActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("numbers_count", city.getNumcount());
                    intent.putExtra("city_id", city.getCityid());
                    intent.putExtra("number_type", city.getNumbertype());
                    intent.putExtra("from_row", city.getFromrow());
                    intent.putExtra("count_send", city.getCountsend());
                    intent.putExtra("ostan", city.getOstan());
                    intent.putExtra("shahr", city.getShahr());
                    startActivity(intent);
                }
            }
        });

        MaterialCardView mcJobSms = view.findViewById(R.id.mcJobSms);
        mcJobSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SendJobSmsActivity.class));
            }
        });

        MaterialCardView mcPostalSms = view.findViewById(R.id.mcPostalSms);
        mcPostalSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SendPostalCodeActivity.class));
            }
        });

        MaterialCardView mcContactSms = view.findViewById(R.id.mcContactSms);
        mcContactSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same type value of 1 that the mass-SMS tile passes to MessageActivity.
                Intent intent = new Intent(getContext(), SendToContactActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        MaterialCardView mcPhoneBookSms = view.findViewById(R.id.mcPhoneBookSms);
        mcPhoneBookSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), PhoneBookActivity.class));
            }
        });

        MaterialCardView mcExcelSms = view.findViewById(R.id.mcExcelSms);
        mcExcelSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SelectExcelActivity.class));
            }
        });

        MaterialCardView mcNumberSms = view.findViewById(R.id.mcNumberSms);
        mcNumberSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SendSingleSmsActivity.class));
            }
        });

        MaterialCardView mcRec = view.findViewById(R.id.mcRec);
        mcRec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), InboxActivity.class));
            }
        });

        MaterialCardView mcDef = view.findViewById(R.id.mcDef);
        mcDef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), DefaultSmsActivity.class));
            }
        });

        MaterialCardView mcReport = view.findViewById(R.id.mcReport);
        mcReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), ReportActivity.class));
            }
        });

        MaterialCardView mcMonasebat = view.findViewById(R.id.mcMonasebat);
        mcMonasebat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SupportActivity.class));
            }
        });

        MaterialCardView mcGroup = view.findViewById(R.id.mcGroup);
        mcGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), GroupActivity.class));
            }
        });

        // isfirst is read here but never written in this class, so this block repeats on every
        // view creation until the flag is set elsewhere. setAlarm takes its hour and minute from
        // the hrec and mrec preferences.
        if (!sp.getBoolean("isfirst", false)) {
            User.getInstance().setFirstTime(true);
            User.getInstance().setRecTime("22", "0");
            setAlarm();
        }

        return view;
    }

    /**
     * Returns true as soon as any entry equals "+98voice" exactly, which is a case-sensitive
     * match. An empty list gives false. Either result is first stored through User.setActive.
     */
    public boolean PannelIsActive(List<String> list) {

        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).equals("+98voice")) {
                User.getInstance().setActive(true);
                return true;
            }
        }
        User.getInstance().setActive(false);
        return false;
    }

    public void message(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the hiding from onCreateView, so a key saved in ApiKeyActivity takes effect when
        // the user comes back to this screen; nothing here shows the views again.
        if (!sp.getString("api", "").equals("")) {
            rlkey.setVisibility(RelativeLayout.GONE);
            btnKey.setVisibility(View.GONE);
            tvTitlee.setVisibility(View.GONE);
        }
    }

    /**
     * Targets today's date at the hrec:mrec time with seconds zeroed. recid serves as the request
     * code, so a later call with the same recid updates the same PendingIntent through
     * FLAG_UPDATE_CURRENT. A non-numeric hrec or mrec value throws NumberFormatException.
     */
    private void setAlarm() {
        Intent intent = new Intent(getActivity(), Receiver2.class);
        AlarmManager alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
        User.getInstance().setRecID(sp.getInt("recid", 0));
        Calendar alarmStartTime = Calendar.getInstance();
        alarmStartTime.setTimeInMillis(System.currentTimeMillis());
        alarmStartTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(sp.getString("hrec", "0")));
        alarmStartTime.set(Calendar.MINUTE, Integer.parseInt(sp.getString("mrec", "0")));
        alarmStartTime.set(Calendar.SECOND, 0);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(getContext(), sp.getInt("recid", 0), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // On API 23 and later, one exact alarm is set for a day after today's target, even while
        // the device is idle; for example, hrec "22" and mrec "0" give the same 22:00 tomorrow
        // whether called in the morning or the evening. Older versions get an inexact alarm that
        // starts at today's target and repeats every INTERVAL_DAY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + AlarmManager.INTERVAL_DAY, alarmIntent);
        } else {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);
        }
    }
}
