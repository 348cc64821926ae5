/*
 * Lists all reports for the logged-in user and shows delivery details for one report on demand.
 * Credentials from the "user" preferences drive two view models. AllReportViewModel loads the list
 * on creation and on each swipe-to-refresh, while ReportViewModel fetches delivery data when a row
 * is clicked, and its result opens a delivery dialog. Both view models drive the same progress
 * bar, and the refresh spinner stops on either a non-null list or a load error.
 */
package ir.elsarel.sms.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.elsarel.sms.R;
import ir.elsarel.sms.adapter.AllReportAdapter;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.model.entity.AllReport;
import ir.elsarel.sms.viewmodel.AllReportViewModel;
import ir.elsarel.sms.viewmodel.AllReportViewModelFactory;
import ir.elsarel.sms.viewmodel.ReportViewModel;
import ir.elsarel.sms.viewmodel.ReportViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class AllReportFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * The adapter's backing list; it is refilled in place rather than replaced, so the adapter
     * keeps the same reference.
     */
    List<AllReport> list =new ArrayList<>();
    AllReportAdapter adapter ;
    SharedPreferences sp;
    AllReportViewModel viewModel;
    ProgressBar progress;
    SwipeRefreshLayout swipe_container;
    public AllReportFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_all_report, container, false);
        final ReportViewModel reportViewModel =
                new ViewModelProvider(this, new ReportViewModelFactory())
                        .get(ReportViewModel.class);
        sp = getContext().getSharedPreferences("user",
                Context.MODE_PRIVATE);
        viewModel =
                new ViewModelProvider(this, new AllReportViewModelFactory())
                        .get(AllReportViewModel.class);
        // The first load is requested before the observers below are attached; LiveData still
        // delivers its latest value to an observer once that observer becomes active.
        viewModel.callService(sp.getString("user_name",""),sp.getString("pass",""));
        progress=v.findViewById(R.id.progress);
        swipe_container=v.findViewById(R.id.swipe_container);
        swipe_container.setOnRefreshListener(this);
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), s -> {
            swipe_container.setRefreshing(false);
            message("خطا در برقراری ارتباط");
        });
        viewModel.getProgressLiveData().observe(getViewLifecycleOwner(), b -> {
            progress.setVisibility(b?View.VISIBLE:View.GONE);
        });
        // The lambda parameter shadows the field, so this.list refers to the adapter's list; a
        // null emission leaves the current rows and the spinner untouched.
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), list -> {
            if (list!=null){
                swipe_container.setRefreshing(false);
                this.list.clear();
                this.list.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });

        RecyclerView rvReport=v.findViewById(R.id.rvReport);
         // The adapter is assigned here, after the list observer that uses it is registered; this
         // works because LiveData only dispatches to the view lifecycle owner once it is started,
         // which is after onCreateView returns.
         adapter = new AllReportAdapter(getContext(), list, new AllReportAdapter.Onclick() {
            @Override
            public void click(int pos, boolean isSend) {
                // Inside this anonymous class, list is the fragment field, so pos indexes the same
                // rows the adapter shows and the row's id selects the report.
                reportViewModel.callgetReportDeliveryService(sp.getString("user_name",""),sp.getString("pass",""),list.get(pos).getId());
            }
        });
        rvReport.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        rvReport.setAdapter(adapter);
        // Here list is the delivery result, passed to the dialog with false as the first argument
        // and a callback that does nothing.
        reportViewModel.getDeliveryLiveData().observe(getViewLifecycleOwner(), list -> {

                DialogManager.showDelivery(false,getContext(), list, object -> {

                });
        });

        // Errors from the delivery request are observed but produce no message.
        reportViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), s -> {

        });
        reportViewModel.getProgressLiveData().observe(getViewLifecycleOwner(), b -> progress.setVisibility(b?View.VISIBLE:View.GONE));
        return v;
    }



    public void message(String message){
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRefresh() {
        // Repeats the initial load with the stored credentials; the spinner is cleared by the list
        // observer or the error observer.
        viewModel.callService(sp.getString("user_name",""),sp.getString("pass",""));
    }

}
