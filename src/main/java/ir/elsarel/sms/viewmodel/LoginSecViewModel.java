/*
 * Checks a user's credentials against the login-check endpoint and passes the server's message to
 * the UI. callCheckingService builds the body with ApiClient, runs the call on an IO thread and
 * handles the reply on the main thread, raising the progress flag until doFinally. Unlike the
 * string-based calls in the sibling ViewModels, this reply arrives already parsed as a Gson
 * JsonObject. Subscriptions live in a CompositeDisposable that is disposed in onCleared.
 */
package ir.elsarel.sms.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.elsarel.sms.model.ApiClient;
import ir.elsarel.sms.model.ApiService;

public class LoginSecViewModel extends ViewModel {

    private ApiService apiService;
    private ApiClient apiClient;
    CompositeDisposable disposable;


    private MutableLiveData<String> checkLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public LoginSecViewModel(ApiService apiService) {
        this.apiService= apiService;
        apiClient = new ApiClient();
        this.disposable = new CompositeDisposable();
    }

    public void callCheckingService(String uname, String pass) {
        // Must be called on the main thread, because setValue is used.
        progressLiveData.setValue(true);
        disposable.add(
                apiService.checkLogin(apiClient.prepareCheckLoginJSON(uname, pass))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doFinally(() -> progressLiveData.setValue(false))
                        .subscribeWith(new DisposableSingleObserver<JsonObject>() {
                            @Override
                            public void onSuccess(JsonObject response) {
                                try {
                                    // String.valueOf on a Gson element gives its JSON text, so a
                                    // string message keeps its quote marks: a message of ok is
                                    // published as "ok" with the quotes. A missing key gives a
                                    // null element, which becomes the text null.
                                    checkLiveData.setValue(String.valueOf(response.get("message")));

                                } catch (Exception e) {
                                    // Failures here are only printed. Nothing reaches
                                    // errorLiveData, so observers see only the progress flag drop.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport and HTTP failures are logged at error level under tag
                                // ss before being posted.
                                Log.e("ss", e.toString());
                                errorLiveData.setValue(e.toString());
                            }

                        })
        );

    }

    public LiveData<Boolean> getProgressLiveData() {
        return progressLiveData;
    }

    public LiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    @Override
    protected void onCleared() {
        // Pending requests are disposed before the base cleanup runs.
        disposable.dispose();
        super.onCleared();
    }

    public MutableLiveData<String> getCheckLiveData() {
        return checkLiveData;
    }
}
