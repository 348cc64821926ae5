/*
 * Fetches a user's phone books from the server and exposes them, a loading flag and error text as
 * LiveData for a screen to observe. callPhoneBookSrvice sets the flag and sends the request that
 * ApiClient builds on an IO thread. It handles the reply on the main thread, where the JSON text
 * becomes PhoneBook objects. Subscriptions are kept in one CompositeDisposable, which onCleared
 * disposes.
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
import ir.elsarel.sms.model.entity.PhoneBook;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneBookViewModel extends ViewModel {
    /**
     * Holds the subscriptions started by the call method, so onCleared can dispose them together.
     */
    CompositeDisposable disposable;

    public PhoneBookViewModel(ApiService apiService) {
        this.apiService = apiService;
        apiClient=new ApiClient();
        disposable=new CompositeDisposable();
    }
    private MutableLiveData<List<PhoneBook>> phoneBookLiveData=new MutableLiveData<>();
    private MutableLiveData<Boolean> progressLiveData=new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData=new MutableLiveData<>();
    private ApiService apiService;
    private ApiClient apiClient;

    public void callPhoneBookSrvice(String uname, String pass) {
        // setValue must run on the main thread, so this method is expected to be called from it;
        // doFinally clears the flag after success, error or disposal.
        progressLiveData.setValue(true);
        // subscribeOn puts the request on an IO thread wherever it sits in the chain, and
        // observeOn moves onSuccess, onError and the following doFinally to the main thread.
        disposable.add(apiService.getJobList(apiClient.preparePhoneBookJSON(uname,pass))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(()->progressLiveData.setValue(false))
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            List<PhoneBook> phoneBookList=new ArrayList<>();
                             JSONObject jsonRootObject = new JSONObject(s);
                            // Both "status" and "data" must be present objects. If either is
                            // missing, getJSONObject throws, the catch prints it, and neither a
                            // list nor an error is published.
                            JSONObject json_status = jsonRootObject.getJSONObject("status");
                            JSONObject json_data=jsonRootObject.getJSONObject("data");
                            int code= json_status.getInt("code");
                            // Any code other than 200 skips the loop, so an empty list is still
                            // published below.
                            if (code==200){
                                for (int i = 0; i <json_data.getJSONArray("phoneBook").length(); i++) {
                                    PhoneBook phoneBook=new PhoneBook();
                                    // Each entry needs a "title" and a "phoneBookId" readable as a
                                    // long; otherwise the catch is reached and no list is
                                    // published for the reply.
                                    phoneBook.setTitle(json_data.getJSONArray("phoneBook").getJSONObject(i).getString("title"));
                                    phoneBook.setPhoneBookId(json_data.getJSONArray("phoneBook").getJSONObject(i).getLong("phoneBookId"));
                                    phoneBookList.add(phoneBook);
                                }

                            }

                            phoneBookLiveData.setValue(phoneBookList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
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
    public LiveData<String> getErrorLiveData(){
        return errorLiveData;
    }
    public LiveData<Boolean> getProgressLiveData(){
        return progressLiveData;
    }
    /**
     * Returned as MutableLiveData, unlike the other two getters, so callers can also set the list.
     */
    public MutableLiveData<List<PhoneBook>> getPhoneBookLiveData() {
        return phoneBookLiveData;
    }
}
