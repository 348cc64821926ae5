/*
 * Backs the add-contact screen by fetching the phone numbers of one book and submitting a new
 * number, both through ApiService.getJobList with a request body built by ApiClient. Each call
 * sets progressLiveData to true before subscribing and back to false in doFinally. Overlapping
 * calls share that one flag, so the first request to finish clears it. The HTTP work runs on the
 * io scheduler, while results, errors and the finally step run on the main thread, as
 * LiveData.setValue requires. Every subscription is held in one CompositeDisposable.
 */
package ir.elsarel.sms.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.elsarel.sms.model.ApiClient;
import ir.elsarel.sms.model.ApiService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddContactViewModel extends ViewModel {
    /**
     * Collects every request subscription made by this view model.
     */
    CompositeDisposable disposable;
    private ApiService apiService;
    private ApiClient apiClient;
    private MutableLiveData<List<String>> phoneListLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getAddPhoneLiveData() {
        return addPhoneLiveData;
    }

    private MutableLiveData<String> addPhoneLiveData = new MutableLiveData<>();


    private MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public AddContactViewModel(ApiService apiService) {
        this.apiService = apiService;
        apiClient = new ApiClient();
        disposable = new CompositeDisposable();
    }

    /**
     * Must be called on the main thread, since progressLiveData.setValue runs before the request
     * starts. The book's numbers go to phoneListLiveData and failures to errorLiveData.
     */
    public void callgetPhoneListService(String apiKey, String bookId,String domain) {
        progressLiveData.setValue(true);

        // observeOn sits above doFinally, so the progress reset, onSuccess and onError all run on
        // the main thread. subscribeOn moves the request itself onto the io scheduler wherever it
        // appears in the chain.
        disposable.add(apiService.getJobList(apiClient.preparePhoneListJSON(apiKey,bookId,domain))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> progressLiveData.setValue(false)).
                        subscribeWith(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String s) {
                                try {
                                    List<String> list = new ArrayList<>();
                                    // The reply is read as a JSON array whose elements are each
                                    // cast to String as they are read.
                                    JSONArray jsonArray = new JSONArray(s);
                                    // When the first element is the string "105", or the reply
                                    // array is empty, the list stays empty.
                                    if (jsonArray.length() == 0 || ((String) jsonArray.get(0)).equals("105")) {
                                        Log.e("s", String.valueOf(0));
                                    } else {
                                        // Example: the reply ["a","b"] gives a two-item list
                                        // holding "a" then "b", in reply order.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            list.add((String) jsonArray.get(i));
                                        }
                                    }
                                    // Posted in both branches, so observers get an empty list for
                                    // the "105" reply and for an empty array.
                                    phoneListLiveData.setValue(list);
                                } catch (JSONException jsonException) {
                                    // A reply that is not a JSON array goes to the error stream.
                                    jsonException.printStackTrace();
                                    errorLiveData.setValue(jsonException.toString());
                                }


                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network and HTTP failures land here, posted as the throwable's
                                // toString text.
                                errorLiveData.setValue(e.toString());
                            }
                        }));
    }

    /**
     * Sends one number to be added to the given book. The reply is read as an object whose
     * data.result string is only logged when it matches the success text. The outcome reaches no
     * LiveData, so observers see only the progress flag and, on a transport failure,
     * errorLiveData.
     */
    public void callAddPhoneService(String apiKey, String phoneNumber,String bookId,String domain) {
        progressLiveData.setValue(true);
        disposable.add(apiService.getJobList(apiClient.prepareAddPhoneJSON(apiKey,phoneNumber,bookId,domain))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> progressLiveData.setValue(false)).
                        subscribeWith(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String s) {
                                try {
                                    JSONObject jsonObject=new JSONObject(s);
                                    // getJSONObject and getString throw JSONException when data or
                                    // result is missing, and the catch below only prints it.
                                    String res=jsonObject.getJSONObject("data").getString("result");
                                    if (res.equals("Number add successfully.")){
                                        Log.e("res",res);
                                    }
                                } catch (JSONException jsonException) {
                                    jsonException.printStackTrace();

                                }


                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only transport failures reach the error stream for this call.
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


    public MutableLiveData<List<String>> getPhoneListLiveData() {
        return phoneListLiveData;
    }
}
