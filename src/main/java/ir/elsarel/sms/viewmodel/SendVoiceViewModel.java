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

/**
 * Sends a voice message (op sendvoice, JSON body through api/select). sendLiveData carries the
 * same words as MessageViewModel's bulk send ("err", "credit", "national", "group", "deny", "22",
 * "past", "assign", "gateway") or, on success, the bulk id the server returned.
 */
public class SendVoiceViewModel extends ViewModel {
    CompositeDisposable disposable;
    private ApiService apiService;
    private ApiClient apiClient;

    private MutableLiveData<String> sendLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public SendVoiceViewModel(ApiService apiService) {
        this.apiService = apiService;
        apiClient = new ApiClient();
        disposable = new CompositeDisposable();
    }

    /**
     * to is the quoted, comma-separated number list; the body builder wraps it in brackets.
     */
    public void callSendVoiceService(String uname, String pass, String link, String to) {
        progressLiveData.setValue(true);
        disposable.add(apiService.getJobList(apiClient.prepareSendVoiceJSO(uname, pass, link, to))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> progressLiveData.setValue(false))
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Parsed first, so a reply that is not a JSON array gives "err".
                            JSONArray jsonArray = new JSONArray(response);
                            // Substring checks on the raw reply in MessageViewModel's bulk order;
                            // the first hit wins.
                            if (response.contains("null")) {
                                sendLiveData.setValue("err");
                            } else if (response.contains("credit")) {
                                sendLiveData.setValue("credit");
                            } else if (response.contains("national")) {
                                sendLiveData.setValue("national");
                            } else if (response.contains("group")) {
                                sendLiveData.setValue("group");
                            } else if (response.contains("deny")) {
                                sendLiveData.setValue("deny");
                            } else if (response.contains("22 ")) {
                                sendLiveData.setValue("22");
                            } else if (response.contains("past")) {
                                sendLiveData.setValue("past");
                            } else if (response.contains("assign")) {
                                sendLiveData.setValue("assign");
                            } else if (response.contains("gateway")) {
                                sendLiveData.setValue("gateway");
                            } else {
                                // Element 1 is the bulk id; a missing element 1 throws and
                                // gives "err".
                                sendLiveData.setValue(String.valueOf(jsonArray.get(1)));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            sendLiveData.setValue("err");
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

    public LiveData<String> getSendLiveData() {
        return sendLiveData;
    }

    public LiveData<Boolean> getProgressLiveData() {
        return progressLiveData;
    }

    public LiveData<String> getErrorLiveData() {
        return errorLiveData;
    }
}
