/*
 * Runs two API-key requests: creating a phone book for a key, and checking a domain. Each hands
 * the raw Gson JsonObject reply to its own LiveData. Both calls set progressLiveData to true on
 * the calling thread and back to false in doFinally on the main thread. Both route failures to
 * errorLiveData as the throwable's text. Requests run on the io scheduler and are kept in one
 * CompositeDisposable.
 */
package ir.elsarel.sms.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.elsarel.sms.model.ApiClient;
import ir.elsarel.sms.model.ApiService;

public class ApiKeyViewModel extends ViewModel {
    /**
     * Holds the subscriptions of both requests.
     */
    CompositeDisposable disposable;
    private ApiService apiService;
    private ApiClient apiClient;
    private MutableLiveData<JsonObject> createLiveData = new MutableLiveData<>();
    private MutableLiveData<JsonObject> checkLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public ApiKeyViewModel(ApiService apiService) {
        this.apiService = apiService;
        apiClient = new ApiClient();
        disposable = new CompositeDisposable();
    }

    /**
     * Calls the api to create a phone book for the given api key.
     */
    public void callCreateBookService(String apiKey,String domain) {
        // Must run on the main thread, because setValue rejects calls from other threads.
        progressLiveData.setValue(true);

        // The key goes into the JSON body built by ApiClient, and the domain is passed to the
        // service as a separate argument.
        disposable.add(apiService.createPhoneBook(apiClient.prepareCreateBookJSON(apiKey),domain)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> progressLiveData.setValue(false)).
                        subscribeWith(new DisposableSingleObserver<JsonObject>() {
                            @Override
                            public void onSuccess(JsonObject response) {
                                // The reply is posted unchanged, and reading its fields is left to
                                // the observer.
                                createLiveData.setValue(response);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("ddff",e.toString());
                                errorLiveData.setValue(e.toString());
                            }
                        }));
    }
    /**
     * Sends only the domain to ApiService.checkApi and posts the reply object to checkLiveData.
     * Call it from the main thread, like the create call.
     */
    public void checkApiService(String apiKey,String domain) {
        progressLiveData.setValue(true);
        disposable.add(apiService.checkApi(domain)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> progressLiveData.setValue(false)).
                        subscribeWith(new DisposableSingleObserver<JsonObject>() {
                            @Override
                            public void onSuccess(JsonObject jsonObject) {
                                checkLiveData.setValue(jsonObject);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed check and a failed create both arrive on errorLiveData,
                                // so this stream does not say which request failed.
                                errorLiveData.setValue(e.toString());
                            }
                        }));
    }

    public MutableLiveData<Boolean> getProgressLiveData() {
        return progressLiveData;
    }

    public MutableLiveData<String> getErrorLiveData() {
        return errorLiveData;
    }


    public MutableLiveData<JsonObject> getCreateLiveData() {
        return createLiveData;
    }

    public MutableLiveData<JsonObject> getCheckLiveData() {
        return checkLiveData;
    }
}
