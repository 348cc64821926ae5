/*
 * Fetches a user's account expiry from the server and exposes it, a loading flag and error text as
 * LiveData. callgetExpireService passes the access key to ApiService.getExpire on an IO thread. On
 * the main thread it reads data.user.expire from the Gson reply and publishes the first ten
 * characters of its text.
 */
package ir.elsarel.sms.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.elsarel.sms.model.ApiClient;
import ir.elsarel.sms.model.ApiService;

public class ProfileViewModel extends ViewModel {
    CompositeDisposable disposable;

    public ProfileViewModel(ApiService apiService) {
        this.apiService = apiService;
        apiClient=new ApiClient();
        disposable=new CompositeDisposable();
    }
    private MutableLiveData<String> expireLiveData=new MutableLiveData<>();
    private MutableLiveData<Boolean> progressLiveData=new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData=new MutableLiveData<>();
    private ApiService apiService;
    private ApiClient apiClient;

    public void callgetExpireService(String uname, String accessKey) {
        progressLiveData.setValue(true);
        // The request runs on an IO thread; observeOn hands onSuccess, onError and doFinally to
        // the main thread, where setValue is allowed.
        disposable.add(apiService.getExpire("AccessKey "+accessKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(()->progressLiveData.setValue(false))
                .subscribeWith(new DisposableSingleObserver<JsonObject>() {

                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        // "data" and "user" must be objects. String.valueOf on a string element
                        // gives its JSON text with quotes, so substring(1,11) skips the opening
                        // quote and keeps the next ten characters; that text must be at least
                        // eleven characters long.
                        String
                        expire=String.valueOf(jsonObject.getAsJsonObject("data").getAsJsonObject("user").get("expire")).substring(1,11);
                        expireLiveData.setValue(expire);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or conversion failures publish the exception's toString text.
                        errorLiveData.setValue(e.toString());
                    }
                }));
    }
    public MutableLiveData<Boolean> getProgressLiveData(){
        return progressLiveData;
    }
    public MutableLiveData<String> getErrorLiveData(){
        return errorLiveData;
    }

    public MutableLiveData<String> getExpireLiveData() {
        return expireLiveData;
    }
}
