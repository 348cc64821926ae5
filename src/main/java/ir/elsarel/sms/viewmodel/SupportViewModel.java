/*
 * Sends one ticket body through ApiService.getService, built by ApiClient from the credentials,
 * message and title, on an io thread, and reports the outcome on the main thread through three
 * LiveData streams. progressLiveData goes true before the request and false in doFinally, after
 * success or failure alike. supportLiveData receives the server's status element, and
 * errorLiveData receives the text of a transport failure. Every pending request sits in one
 * CompositeDisposable, which onCleared disposes, so replies that arrive after the screen is gone
 * are dropped.
 */
package ir.elsarel.sms.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.elsarel.sms.model.ApiClient;
import ir.elsarel.sms.model.ApiService;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Sends a support ticket (op ticketadd).
 */
public class SupportViewModel extends ViewModel {
    CompositeDisposable disposable;
    private ApiService apiService;
    private ApiClient apiClient;

    private MutableLiveData<String> supportLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public SupportViewModel(ApiService apiService) {
        this.apiService = apiService;
        apiClient = new ApiClient();
        disposable = new CompositeDisposable();
    }

    /**
     * Posts element 0 of the reply array as text: "0" when the ticket was added. A reply that is
     * not a JSON array is only printed.
     */
    public void callSupportService(String uname, String pass, String message, String title) {
        // setValue, not postValue, so this method must be called from the main thread.
        progressLiveData.setValue(true);
        disposable.add(apiService.getService(apiClient.prepareSupportJSON(uname, pass, message, title))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> progressLiveData.setValue(false))
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            // An empty array "[]" makes get(0) throw JSONException, so nothing is
                            // posted, though progress still clears.
                            supportLiveData.setValue(String.valueOf(jsonArray.get(0)));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike SyncViewModel's message(), the full toString, class name
                        // included, reaches observers.
                        errorLiveData.setValue(e.toString());
                    }
                }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.dispose();
    }

    public LiveData<String> getSupportLiveData() {
        return supportLiveData;
    }

    public LiveData<Boolean> getProgressLiveData() {
        return progressLiveData;
    }

    public LiveData<String> getErrorLiveData() {
        return errorLiveData;
    }
}
