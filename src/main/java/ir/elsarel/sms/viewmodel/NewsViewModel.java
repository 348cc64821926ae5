/*
 * Loads news text for a user. callGetNewsSrvice builds the request with ApiClient, runs it on an
 * IO thread, and reads the reply on the main thread as a JSON array whose element 1 becomes the
 * published news. A progress flag is raised before the call and dropped by doFinally. Transport
 * failures go to errorLiveData, and pending calls are disposed when the ViewModel is cleared.
 */
package ir.elsarel.sms.viewmodel;

import android.util.Log;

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

public class NewsViewModel extends ViewModel {

    private ApiService apiService;
    private ApiClient apiClient;
    CompositeDisposable disposable;

    private MutableLiveData<String> newsLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public NewsViewModel(ApiService apiService) {
        this.apiService= apiService;
        apiClient = new ApiClient();
        this.disposable = new CompositeDisposable();
    }

    public void callGetNewsSrvice(String uname, String pass) {
        // Must be called on the main thread, because setValue is used.
        progressLiveData.setValue(true);
        disposable.add(
                apiService.getService(apiClient.prepareNewsJSON(uname, pass))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doFinally(() -> progressLiveData.setValue(false))
                        .subscribeWith(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String response) {
                                try {
                                    // The whole reply is logged at error level under tag ert.
                                    Log.e("ert", response);
                                    JSONArray jsonArray = new JSONArray(response);
                                    // Element 1 is published as text, and an object or array there
                                    // arrives as its JSON text.
                                    newsLiveData.setValue(String.valueOf(jsonArray.get(1)));

                                }
                                catch (JSONException e) {
                                    // Replies that do not parse, or have fewer than two elements,
                                    // are only printed. No error is posted and the news value
                                    // stays as it was, though the progress flag still drops.
                                    e.printStackTrace();
                                }
                            }
                            @Override
                            public void onError(Throwable e) {
                                errorLiveData.setValue(e.toString());
                            }

                        })
        );

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels pending requests, and doFinally then resets the progress flag.
        disposable.dispose();
    }

    public LiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<Boolean> getProgressLiveData() {
        return progressLiveData;
    }

    public MutableLiveData<String> getNewsLiveData() {
        return newsLiveData;
    }
}
