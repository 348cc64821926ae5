/*
 * Sends login credentials to the server and publishes the raw reply text for the UI to interpret.
 * The body comes from ApiClient, the call runs on an IO thread and answers on the main thread, and
 * a progress flag is raised before the call and lowered in doFinally. Network failures go to
 * errorLiveData, and pending calls are disposed when the ViewModel is cleared.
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

public class LoginViewModel extends ViewModel {


    private ApiService apiService;
    private ApiClient apiClient;
    CompositeDisposable disposable;


    private MutableLiveData<String> loginLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public LoginViewModel(ApiService apiService) {
        this.apiService= apiService;
        apiClient = new ApiClient();
        this.disposable = new CompositeDisposable();
    }

    public void callLoginService(String uname, String pass) {
        // Must be called on the main thread, because setValue is used.
        progressLiveData.setValue(true);
        disposable.add(
                apiService.getService(apiClient.prepareLoginJSON(uname, pass))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doFinally(() -> progressLiveData.setValue(false))
                        .subscribeWith(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String response) {
                                    // Nothing is parsed here, so any successful HTTP reply reaches
                                    // loginLiveData unchanged, including one that reports a failed
                                    // login. Observers must tell the cases apart.
                                    loginLiveData.setValue(response);
                            }
                            @Override
                            public void onError(Throwable e) {
                                errorLiveData.setValue(e.toString());
                            }

                        })
                );

    }

    public LiveData<String> getLoginLiveData() {
        return loginLiveData;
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
}
