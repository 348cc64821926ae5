/*
 * Sends one pattern request for a username and api key. The reply text, a progress flag and
 * failure text go to three LiveData that the getters expose read-only. Progress goes true when the
 * call starts and false in doFinally. The request runs on the io scheduler and results arrive on
 * the main thread.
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

/**
 * Runs the pattern call for a user. It disposes its requests when cleared.
 */
public class GuestViewModel extends ViewModel {
    CompositeDisposable disposable;
    private ApiService apiService;
    private ApiClient apiClient;
    private MutableLiveData<String> patternLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public GuestViewModel(ApiService apiService) {
        this.apiService = apiService;
        apiClient = new ApiClient();
        disposable = new CompositeDisposable();
    }

    /**
     * Calls the pattern api and posts the raw response.
     */
    public void callPatternService(String username,String apiKey) {
        // Call from the main thread, since setValue asserts it.
        progressLiveData.setValue(true);
        // username and apiKey go to the service unchanged, and the reply text is not parsed here.
        disposable.add(apiService.pattern(username,apiKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> progressLiveData.setValue(false)).
                        subscribeWith(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String s) {
                                patternLiveData.setValue(s);
                            }

                            @Override
                            public void onError(Throwable e) {
                                errorLiveData.setValue(e.toString());
                            }
                        }));
    }




    @Override
    protected void onCleared() {
        // dispose cancels any request still in flight, so onSuccess and onError are no longer
        // called. doFinally still runs on disposal and clears the progress flag. Anything added to
        // the container afterwards is disposed at once.
        disposable.dispose();
        super.onCleared();
    }

    /**
     * The getters are typed as LiveData, so screens can observe these streams but not post to
     * them.
     */
    public LiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<Boolean> getProgressLiveData() {
        return progressLiveData;
    }

    public LiveData<String> getPatternLiveData() {
        return patternLiveData;
    }

}
