/*
 * Loads received messages. One request built by ApiClient.prepareInboxJSON goes through
 * ApiService.getJobList, and the reply becomes a list of Message items on inboxLiveData. The reply
 * is a JSON array whose element 1 is a string holding an array of message objects.
 * progressLiveData is set true when the call starts and false in doFinally. Parse and transport
 * failures both go to errorLiveData as text, and results are delivered on the main thread.
 */
package ir.elsarel.sms.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.elsarel.sms.model.ApiClient;
import ir.elsarel.sms.model.ApiService;
import ir.elsarel.sms.model.entity.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InboxViewModel extends ViewModel {
    /**
     * Holds the request subscription.
     */
    CompositeDisposable disposable;
    private ApiService apiService;
    private ApiClient apiClient;
    private MutableLiveData<List<Message>> inboxLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getProgressLiveData() {
        return progressLiveData;
    }

    private MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public InboxViewModel(ApiService apiService) {
        this.apiService = apiService;
        apiClient = new ApiClient();
        disposable = new CompositeDisposable();
    }

    /**
     * Must be called on the main thread, because the progress flag is set directly before
     * subscribing.
     */
    public void callgetInboxService(String apiKey, String domain) {
        progressLiveData.setValue(true);

        disposable.add(apiService.getJobList(apiClient.prepareInboxJSON(apiKey, domain))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> progressLiveData.setValue(false)).
                        subscribeWith(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String s) {
                                try {
                                    List<Message> list = new ArrayList<>();
                                    // A null (or missing) element 1 skips parsing and posts an
                                    // empty list.
                                    JSONArray jsonArray = new JSONArray(s);
                                    // optString renders a JSON null as the text "null", the same
                                    // as the fallback used for a missing element, so one
                                    // comparison covers both cases.
                                    if (!jsonArray.optString(1, "null").equals("null")) {
                                        // The string is parsed a second time to get the array of
                                        // message objects.
                                        JSONArray jsonArray1 = new JSONArray((String) jsonArray.get(1));
                                        for (int i = 0; i < jsonArray1.length(); i++) {
                                            // getJSONObject throws JSONException when an entry is
                                            // not an object, which ends the whole parse.
                                            JSONObject jsonObject = jsonArray1.getJSONObject(i);
                                            Message message = new Message();
                                            // getString throws when a field is missing. The whole
                                            // list is then dropped and an error posted.
                                            message.setMessage(jsonObject.getString("message"));
                                            // getString turns non-string values into their text,
                                            // so a numeric value arrives as its digits.
                                            message.setFrom(jsonObject.getString("from"));
                                            message.setTo(jsonObject.getString("to"));
                                            message.setTime(jsonObject.getString("time"));
                                            list.add(message);
                                        }
                                    }
                                    // Posted even when empty, so observers get a result for a
                                    // null element 1.
                                    inboxLiveData.setValue(list);
                                } catch (JSONException jsonException) {
                                    jsonException.printStackTrace();
                                    errorLiveData.setValue(jsonException.toString());

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport failures share errorLiveData with parse failures.
                                errorLiveData.setValue(e.toString());
                            }
                        }));
    }


    public MutableLiveData<String> getErrorLiveData() {
        return errorLiveData;
    }


    public MutableLiveData<List<Message>> getInboxLiveData() {
        return inboxLiveData;
    }


}
