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
 * Counts the numbers of a city for a SIM type (op countrycount), for SendSmsActivity.
 */
public class SendSmsViewModel extends ViewModel {
    CompositeDisposable disposable;
    private ApiService apiService;
    private ApiClient apiClient;

    private MutableLiveData<String> smsCountLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();

    public SendSmsViewModel(ApiService apiService) {
        this.apiService = apiService;
        apiClient = new ApiClient();
        disposable = new CompositeDisposable();
    }

    /**
     * Posts element 1 of the ["0","<n>"] reply as text. stateId is passed on to the body builder,
     * which does not send it. A reply that does not parse, or a failed call, is only printed: the
     * screen observes no error stream.
     */
    public void callSmsCountSrvice(String uname, String pass, int cityId, int stateId, String simType) {
        progressLiveData.setValue(true);
        disposable.add(apiService.getService(apiClient.prepareSmsCountJSON(uname, pass, cityId, stateId, simType))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> progressLiveData.setValue(false))
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            smsCountLiveData.setValue(String.valueOf(jsonArray.get(1)));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.dispose();
    }

    public LiveData<String> getsmsCountLiveData() {
        return smsCountLiveData;
    }

    public LiveData<Boolean> getProgressLiveData() {
        return progressLiveData;
    }
}
