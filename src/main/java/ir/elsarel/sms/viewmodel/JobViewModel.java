/*
 * Fetches two audience counts from the server for the UI. Each call raises a shared progress flag,
 * builds a JSON request body with ApiClient, and sends it through the injected ApiService on an IO
 * thread, then handles the reply on the main thread. The reply is read as a JSON array whose
 * element 1 becomes the published count. Transport failures and unreadable replies both go to the
 * shared error LiveData. All subscriptions are collected in one CompositeDisposable that is
 * disposed when the ViewModel is cleared, which stops any request still in flight.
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

public class JobViewModel extends ViewModel {

    private ApiService apiService;
    private ApiClient apiClient;
    /**
     * Holds every request subscription. Once onCleared has disposed it, anything added later is
     * disposed at once, so a call made after that never delivers a result.
     */
    CompositeDisposable disposable;

    private MutableLiveData<String> jobCountLiveData = new MutableLiveData<>();
    private MutableLiveData<String> postalCountLiveData = new MutableLiveData<>();
    /**
     * True from the start of a call until its doFinally runs. It is shared by both calls, so when
     * two overlap, the first to finish sets it false while the other is still running.
     */
    private MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public JobViewModel(ApiService apiService) {
        this.apiService= apiService;
        apiClient = new ApiClient();
        this.disposable = new CompositeDisposable();
    }

    /**
     * Reads element 1 of the JSON array reply and publishes it as text. A reply that does not
     * parse, or has fewer than two elements, posts its error and leaves the count unchanged.
     */
    public void callJobCountSrvice(String uname, String pass, int trendId) {
        // setValue only works on the main thread, so both call methods must be invoked from it.
        // The flag goes up before the request body is even built.
        progressLiveData.setValue(true);
        disposable.add(
                apiService.getService(apiClient.prepareJobCountJSON(uname, pass, trendId))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doFinally(() -> progressLiveData.setValue(false))
                        .subscribeWith(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String response) {
                                try {
                                    JSONArray jsonArray = new JSONArray(response);
                                    // Element 0 is never read. A nested array or object at index 1
                                    // would be published as its JSON text, for example [0,[1,2]]
                                    // publishes [1,2].
                                    jobCountLiveData.setValue(String.valueOf(jsonArray.get(1)));
                                }
                                catch (JSONException e) {
                                    e.printStackTrace();
                                    errorLiveData.setValue(e.toString());
                                }
                            }
                            @Override
                            public void onError(Throwable e) {
                                errorLiveData.setValue(e.toString());
                            }

                        })
        );


    }
    /**
     * Same flow as the job count, but the request carries a postal code, gender and delivery type,
     * and the result goes to the postal count. The catch takes any Exception, so runtime failures
     * while reading the reply are posted as errors instead of escaping into RxJava.
     */
    public void callPostalCountSrvice(String uname, String pass, String postCode,int gender,String deliveryType) {
        progressLiveData.setValue(true);
        disposable.add(
                apiService.getService(apiClient.preparePostalCountJSON(uname, pass, postCode,gender,deliveryType))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doFinally(() -> progressLiveData.setValue(false))
                        .subscribeWith(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String response) {
                                try {
                                    JSONArray jsonArray = new JSONArray(response);
                                    postalCountLiveData.setValue(String.valueOf(jsonArray.get(1)));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    errorLiveData.setValue(e.toString());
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
        // Cancels any pending request. Its doFinally also runs on disposal, so the progress flag
        // is reset.
        disposable.dispose();
    }

    public LiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<Boolean> getProgressLiveData() {
        return progressLiveData;
    }

    public LiveData<String> getjobCountLiveData() {
        return jobCountLiveData;
    }

    public MutableLiveData<String> getPostalCountLiveData() {
        return postalCountLiveData;
    }
}
