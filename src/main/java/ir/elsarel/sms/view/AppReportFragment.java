/*
 * Shows the locally saved send reports in a list, fetches each report's server status, and lets
 * the user send a report's message again, either in full or only to numbers picked from its
 * delivery list. On view creation it loads reports and sent-message rows from the database and
 * asks the view model for the first report's status. Each status that arrives through the report
 * LiveData is saved and appended to statusList, and then the next report is requested, so only one
 * status request is in flight at a time. Swipe-to-refresh restarts that chain. A send result sets
 * balkCode, and the save LiveData then writes a new report row and send row, picking the source
 * row by isDelivery.
 */
package ir.elsarel.sms.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.elsarel.sms.R;
import ir.elsarel.sms.adapter.ReportAdapter;
import ir.elsarel.sms.helper.CalendarTool;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.model.entity.Delivery;
import ir.elsarel.sms.model.entity.Report;
import ir.elsarel.sms.model.entity.SendMsg;
import ir.elsarel.sms.viewmodel.ReportViewModel;
import ir.elsarel.sms.viewmodel.ReportViewModelFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AppReportFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout swipe_container;
    ReportAdapter adapter;
    /**
     * Shared with the adapter, so it is refilled in place and never replaced; adapter positions
     * index it.
     */
    List<Report> reportList = new ArrayList<>();
    List<SendMsg> sendList = new ArrayList<>();
    /**
     * Filled in reportList order, one entry per arriving status, so entry i belongs to report i;
     * it is shorter than reportList while fetching.
     */
    List<String> statusList = new ArrayList<>();
    List<Delivery> deliveryList = new ArrayList<>();
    DatabaseHelper databaseHelper;
    SharedPreferences sp;
    ReportViewModel viewModel;
    ProgressBar progress;
    /**
     * Row whose full resend is pending; read when the save LiveData fires.
     */
    int selectedPosition = 0;
    /**
     * Report whose status request is in flight; the status observer stores its answer under this
     * report's code.
     */
    int reportIndex = 0;
    int pageIndex = 0;
    /**
     * Row whose delivery list was asked for; both the delivery dialog and the save step read it.
     */
    int positionForResend = 0; //position for resend(s) message
    RelativeLayout rlEmptyState;
    /**
     * Code from the last successful send, written into the new report row.
     */
    String balkCode;
    /**
     * True from picking delivery numbers until the save, choosing which addReport branch runs.
     */
    boolean isDelivery = false;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup mainContainer, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_app_report, mainContainer, false);
        databaseHelper = new DatabaseHelper(getContext());
        sp = getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
        rlEmptyState = view.findViewById(R.id.rlEmptyState);
        ImageView ivEmpty = view.findViewById(R.id.ivEmpty);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.report));
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText("در این قسمت می‌توانید گزارش پیامک‌های ارسالی خود را مشاهده کنید.");
        Button btnEmptyState = view.findViewById(R.id.btnEmptyState);
        btnEmptyState.setVisibility(View.INVISIBLE);

        progress = view.findViewById(R.id.progress);
        viewModel = new ViewModelProvider(this, new ReportViewModelFactory()).get(ReportViewModel.class);
        RecyclerView rvReport = view.findViewById(R.id.rvReport);
        // The callback's flag picks between sending the whole message again and fetching the
        // delivery list for a partial resend.
        adapter = new ReportAdapter(getContext(), reportList, statusList, (position, isResnd) -> {
            if (!isResnd) {// not resnd
                selectedPosition = position;
                isDelivery = false;
                SendMsg sendMsg = sendMsgOf(position);
                // A personalised send goes out again as its list of texts in brackets, as
                // MessageViewModel.callPointToPointService sent it.
                String text = sendMsg.getIsptp() == 1 ? asList(sendMsg.getMessage()) : sendMsg.getMessage();
                // Progress, the send result and the row to save come back through the LiveData
                // observed below.
                viewModel.callSendMessageService(sendMsg.getType(), sendMsg.getUname(), sendMsg.getPass(), sendMsg.getFromwho(), text,
                        sendMsg.getTowho(), sendMsg.getTime(), sendMsg.getFromrow(), sendMsg.getCount(), sendMsg.getFirstcode(),
                        sendMsg.getSeccode(), sendMsg.getThirdcode());
            } else {//resnd
                // A row whose status has not been fetched yet is answered like a not-approved one.
                if (position < statusList.size() && !statusList.get(position).equals("notconfirm")) {
                    positionForResend = position;
                    // The delivery list comes back through getDeliveryLiveData; positionForResend
                    // keeps the row until then.
                    viewModel.callgetReportDeliveryService(sp.getString("user_name", ""), sp.getString("pass", ""), reportList.get(position).getBalkCode());
                } else {
                    message("هنوز پیامک تایید نشده است و به وضعیت دلیوری نرسیده است.");
                }
            }
        });
        rvReport.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvReport.setAdapter(adapter);
        // These lists are fragment fields that outlive a view recreated from the back stack, so
        // they are emptied before refilling to avoid duplicates.
        reportList.clear();
        reportList.addAll(databaseHelper.getReport());
        sendList.clear();
        sendList.addAll(databaseHelper.getSendMsg());
        statusList.clear();
        reportIndex = 0;

        // Only the first status is requested here; the observer below chains the rest.
        if (reportList.size() != 0)
            viewModel.callgetReportService(sp.getString("user_name", ""), sp.getString("pass", ""), reportList.get(reportIndex).getBalkCode(),
                    reportList.get(0).getStatus());//Get status of the first element

        if (reportList.size() == 0) {
            rlEmptyState.setVisibility(View.VISIBLE);
        } else {
            rlEmptyState.setVisibility(View.GONE);
        }


        // Trace with three reports: the first status leaves statusList at size 1, so reportIndex
        // becomes 1 and the second is requested; the third makes the size 3, which redraws the
        // list and stops the spinner.
        viewModel.getReportLiveData().observe(getViewLifecycleOwner(), s -> {
            if (s == null) return;
            viewModel.getReportLiveData().setValue(null);// taken once: a view made again starts its own statuses
            // Relies on a single request in flight, so reportIndex still names the report this
            // status answers.
            databaseHelper.updateStatusReport(s, reportList.get(reportIndex).getBalkCode());
            statusList.add(s);
            // A status containing this text only stops the spinner; the chain continues below.
            if (s.contains("فعال"))
                swipe_container.setRefreshing(false);
            if (statusList.size() == reportList.size()) {//if the end of item list
                // Rows are redrawn only after every status has arrived, so all statuses appear
                // together.
                adapter.notifyDataSetChanged();
                swipe_container.setRefreshing(false);
            } else {
                reportIndex++;
                if (reportIndex < reportList.size())
                    viewModel.callgetReportService(sp.getString("user_name", ""), sp.getString("pass", ""), reportList.get(reportIndex).getBalkCode()
                            , reportList.get(reportIndex).getStatus());
                else
                    swipe_container.setRefreshing(false);
            }

        });

        // The observers above use swipe_container when they fire later; it is set here, before the
        // view is returned.
        swipe_container = view.findViewById(R.id.swipe_container);
        swipe_container.setOnRefreshListener(this);
        // The dialog lists the deliveries, and its callback gets the ones the user picked for the
        // resend.
        viewModel.getDeliveryLiveData().observe(getViewLifecycleOwner(), list -> DialogManager.showDelivery(true, getContext(),
                list, deliveries -> {
                    isDelivery = true;
                    deliveryList.clear();
                    deliveryList.addAll(deliveries);
                    // Numbers 111 and 222 give "111","222": each number quoted, commas only
                    // between them.
                    StringBuilder deliveryNumbers = new StringBuilder();
                    for (int i = 0; i < deliveries.size(); i++) {
                        deliveryNumbers.append("\"" + deliveries.get(i).getNumber() + "\"");
                        if (i != deliveries.size() - 1)
                            deliveryNumbers.append(",");
                    }


                    SendMsg sendMsg = sendMsgOf(positionForResend);
                    String text = sendMsg.getMessage();
                    if (sendMsg.getIsptp() == 1) {
                        // A personalised send gives each number its own text, found by the number's place in towho.
                        List<String> towho = Arrays.asList(sendMsg.getTowho().split(","));
                        // Splits only on a comma between a closing and an opening quote, so commas
                        // inside a text stay: "hi, you","bye" gives two pieces, each keeping its
                        // quotes.
                        String[] texts = text.split("(?<=\"),(?=\")");
                        List<String> own = new ArrayList<>();
                        for (Delivery delivery : deliveries)
                            own.add(texts[towho.indexOf("\"" + delivery.getNumber() + "\"")]);
                        // The chosen texts are rejoined and bracketed, the same form as a full
                        // personalised send.
                        text = asList(TextUtils.join(",", own));
                    }
                    // Type 4 sends to the listed numbers; the original type would send to its whole target again.
                    viewModel.callSendMessageService(4, sendMsg.getUname(), sendMsg.getPass(), "+98club", text,
                            deliveryNumbers.toString(), "", sendMsg.getFromrow(), sendMsg.getCount(), sendMsg.getFirstcode(),
                            sendMsg.getSeccode(), sendMsg.getThirdcode());
                }));

        // Any error stops the spinner and redraws the list with the statuses received so far.
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), s -> {
            swipe_container.setRefreshing(false);
            adapter.notifyDataSetChanged();
            message("خطا در برقراری ارتباط");
        });

        viewModel.getProgressLiveData().observe(getViewLifecycleOwner(), aBoolean -> {
            progress.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
        });


        // Known result words open a dialog or show a message; any other value is taken as the code
        // of a successful send.
        viewModel.getSendLiveData().observe(getViewLifecycleOwner(), s -> {
            if (s.equals("credit")) {
                DialogManager.showPanelNotActive(getContext(), getString(R.string.credit_enough), "خرید شارژ", new DialogManager.onClick() {
                    @Override
                    public void positiveClick() {
                        // Opens the panel login page in a browser, with the stored user name and
                        // password URL-encoded into the query.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://panel.example/demo/app/login.html?username=" + Uri.encode(sp.getString("user_name", ""))
                                + "&password=" + Uri.encode(sp.getString("pass", ""))));
                        startActivity(i);
                    }
                });
            } else if (s.equals("national")) {
                DialogManager.showPanelNotActive(getContext(), getString(R.string.active_pannel), "ورود به پنل", new DialogManager.onClick() {
                    @Override
                    public void positiveClick() {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://panel.example/demo/app/login.html?username=" + Uri.encode(sp.getString("user_name", ""))
                                + "&password=" + Uri.encode(sp.getString("pass", ""))));
                        startActivity(i);
                    }
                });
            } else if (s.equals("group")) {
                message("لطفا از خط خدماتی برای ارسال گروهی استفاده نکنید، برای انتخاب خط مناسب قسمت راهنما را مطالعه فرمایید");

            } else if (s.equals("deny")) {
                message("ارسال با خط اشتراکی امکان پذیر نیست");
            } else if (s.equals("22")) {
                message("ارسال پیامک گروهی از ساعت 8 الی 10 شب امکان پذیر است");
            } else if (s.equals("err")) {
                message("ارسال با خطا مواجه شد");
            } else if (s.equals("past")) {
                message("زمان انتخاب شده گذشته است");
            } else if (s.equals("assign")) {
                message("خط به شما تعلق ندارد با خط پیامکی دیگری ارسال فرمایید");

            } else {
                // Kept for the save observer, which writes it into the new report row.
                balkCode = s;
                message("پیام با موفقیت ارسال شد");

            }
        });

        viewModel.getSaveLiveData().observe(getViewLifecycleOwner(), sendMsg -> {
            if (sendMsg == null) return;
            DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
            CalendarTool ct = new CalendarTool();
            // Hour and minute are not zero-padded, so 09:05 is written as "9:5" followed by the
            // Iranian date.
            String date = String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) + ":" +
                    String.valueOf(Calendar.getInstance().get(Calendar.MINUTE)) + " " + ct.getIranianDate();

            if (isDelivery) {
                // A delivery resend is saved with the "+98club" sender it used and a receiver
                // count equal to the number of picked deliveries; deliveryList and isDelivery are
                // reset so the next full resend takes the other branch.
                databaseHelper.addReport(reportList.get(positionForResend).getMsg(), balkCode, date, "+98club"
                        , reportList.get(positionForResend).getFuture(), String.valueOf(deliveryList.size()));// add to report table
                deliveryList.clear();
                isDelivery = false;
            } else {
                // A full resend copies the source row's message, sim, future value and receiver.
                databaseHelper.addReport(reportList.get(selectedPosition).getMsg(), balkCode, date, reportList.get(selectedPosition).getSim()
                        , reportList.get(selectedPosition).getFuture(), reportList.get(selectedPosition).getReciever());// add to report table
            }

            databaseHelper.addSend(sendMsg);
            viewModel.getSaveLiveData().setValue(null);// kept once: a view made again does not keep it again

        });

        return view;
    }


    /** Personalised texts as the list in brackets, newlines escaped as MessageViewModel sends them. */
    private static String asList(String texts) {
        // The regex matches each newline and writes a literal backslash-r-backslash-n in its
        // place: the text a, newline, b becomes [a\r\nb].
        return "[" + texts.replaceAll("\\n", "\\\\r\\\\n") + "]";
    }

    /**
     * The tbl_send row of a listed report. Both tables list newest first, but a report kept while
     * the panel was inactive (empty code) has no tbl_send row, so only reports with a code count.
     */
    private SendMsg sendMsgOf(int position) {
        // Trace: reports with codes x, empty, y and position 2 count one coded report before it
        // (x), so index 1 picks the second tbl_send row.
        int index = 0;
        for (int i = 0; i < position; i++) {
            if (!reportList.get(i).getBalkCode().equals("")) index++;
        }
        return sendList.get(index);
    }

    public void message(String msg) {
        // Uses the fragment's context, so it must be called while the fragment is attached.
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onRefresh() {//swipetorefresh
        // With no reports no request is made, so the spinner is stopped at once.
        if (reportList.size() != 0) {
            reportIndex = 0;
            statusList.clear();
            viewModel.callgetReportService(sp.getString("user_name", ""), sp.getString("pass", ""),
                    reportList.get(reportIndex).getBalkCode(), reportList.get(0).getStatus());//Get status of the first element

        } else {
            swipe_container.setRefreshing(false);
        }

    }
}
