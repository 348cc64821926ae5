package ir.elsarel.sms.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.elsarel.sms.model.ApiService;

/**
 * Registers a new panel user (GET newuser/app.php). The raw reply text goes to signupLiveData;
 * SignupActivity matches substrings of it.
 */
public class SignupViewModel extends ViewModel {
    CompositeDisposable disposable;
    private ApiService apiService;

    private MutableLiveData<String> signupLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public SignupViewModel(ApiService apiService) {
        this.apiService = apiService;
        disposable = new CompositeDisposable();
    }

    /**
     * The user name sent is "app"+mobile and the password "vendor"+nationalCode, the pair
     * SignupActivity logs in with afterwards. The form has no phone or certificate number, so
     * tell and certificate_id go out empty.
     */
    public void callSignupService(String name, String mobile, String nationalCode, String address) {
        progressLiveData.setValue(true);
        disposable.add(apiService.signupUser("app" + mobile, "vendor" + nationalCode, name, nationalCode,
                        "", "", mobile, address)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> progressLiveData.setValue(false))
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        signupLiveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorLiveData.setValue(e.toString());
                    }
                }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.dispose();
    }

    public LiveData<String> getSignupLiveData() {
        return signupLiveData;
    }

    public LiveData<Boolean> getProgressLiveData() {
        return progressLiveData;
    }

    public LiveData<String> getErrorLiveData() {
        return errorLiveData;
    }
}
