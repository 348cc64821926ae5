/*
 * Feeds the home screen with the account credit and a list of line numbers. callgetCreditService
 * posts a formatted credit string through ApiService.getService. callgetLinesService and
 * callbookService send the same lines request through getJobList, and both post to numberLiveData.
 * All three share one progress flag, set true on the calling thread and false in doFinally, so the
 * first request to finish clears it. Credit transport failures go to errorCreditLiveData and other
 * transport failures to errorLiveData, while parse failures are only printed.
 */
package ir.elsarel.sms.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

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

public class HomeViewModel extends ViewModel {
    /**
     * Holds every request subscription and is cleared in onCleared.
     */
    CompositeDisposable disposable;
    private ApiService apiService;
    private ApiClient apiClient;
    private MutableLiveData<String> creditLiveData = new MutableLiveData<>();
    private MutableLiveData<List<String>> numberLiveData = new MutableLiveData<>();


    /**
     * Kept separate from errorLiveData, so a credit failure can be shown apart from a lines
     * failure.
     */
    public MutableLiveData<String> getErrorCreditLiveData() {
        return errorCreditLiveData;
    }

    private MutableLiveData<String> errorCreditLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getProgressLiveData() {
        return progressLiveData;
    }

    private MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public HomeViewModel(ApiService apiService) {
        this.apiService = apiService;
        apiClient = new ApiClient();
        disposable = new CompositeDisposable();
    }

    /**
     * Must be called on the main thread. The reply is an array whose element 1 is the credit as a
     * string.
     */
    public void callgetCreditService(String apiKey, String domain) {
        progressLiveData.setValue(true);
        disposable.add(apiService.getService(apiClient.prepareCreditJSON(apiKey, domain))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> progressLiveData.setValue(false)).
                        subscribeWith(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String s) {
                                try {
                                    JSONArray jsonArray = new JSONArray(s);
                                    // A reply with no element 1 throws JSONException, which the
                                    // catch below absorbs without posting anything.
                                    String credit = (String) jsonArray.get(1);
                                    // Drops any fractional part by cutting at the first dot.
                                    // Example: "12345.67" splits into "12345" and "67", and only
                                    // the first piece is kept.
                                    if (credit.contains(".")) {
                                        credit = credit.split("\\.")[0];
                                    }

                                    // This exact server text is mapped to the short marker
                                    // "incorrect" for the screen.
                                    if (credit.equals("the username or password is incorrect")) {
                                        creditLiveData.setValue("incorrect");
                                    } else {

                                        // Formats with the grouping separator of the default
                                        // locale, so 12345 becomes "12,345" in an English locale.
                                        // Text that is not a whole number throws
                                        // NumberFormatException, which is caught below with
                                        // nothing posted.
                                        creditLiveData.setValue(String.format("%,d", Long.parseLong(credit)));
                                    }
                                } catch (JSONException | NumberFormatException jsonException) {
                                    jsonException.printStackTrace();

                                }


                            }

                            @Override
                            public void onError(Throwable e) {
                                errorCreditLiveData.setValue(e.toString());
                            }
                        }));
    }

    /**
     * Must be called on the main thread. Builds the request with prepareLinesJSO and posts the
     * numbers in reply order.
     */
    public void callgetLinesService(String apiKey, String domain) {
        progressLiveData.setValue(true);

        disposable.add(apiService.getJobList(apiClient.prepareLinesJSO(apiKey, domain))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> progressLiveData.setValue(false)).
                        subscribeWith(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String s) {
                                try {
                                    JSONArray jsonArray = new JSONArray(s);
                                    // Element 1 is read as JSON text and parsed by Gson into an
                                    // array. Each entry is a string holding one JSON object.
                                    JsonArray jsonArray1 = JsonParser.parseString(String.valueOf(jsonArray.get(1))).getAsJsonArray();
                                    List<String> list = new ArrayList<>();
                                    for (int i = 0; i < jsonArray1.size(); i++) {
                                        JsonElement jsonElement = JsonParser.parseString(jsonArray1.get(i).getAsJsonPrimitive().getAsString());
                                        // String.valueOf gives the field's JSON text with quotes,
                                        // which are then stripped. Example: "\"3000\"" becomes
                                        // "3000", and a missing number field becomes the text
                                        // "null".
                                        list.add(String.valueOf(jsonElement.getAsJsonObject().get("number")).replace("\"", ""));
                                    }
                                    numberLiveData.setValue(list);
                                } catch (JSONException jsonException) {
                                    // Both catches only print. A reply without element 1 or with a
                                    // malformed entry leaves numberLiveData unchanged and posts no
                                    // error.
                                    jsonException.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }


                            }

                            @Override
                            public void onError(Throwable e) {
                                errorLiveData.setValue(e.toString());
                            }
                        }));
    }

    /**
     * Sends the same request as callgetLinesService with identical parsing, so both fill
     * numberLiveData and an observer cannot tell which call produced a list.
     */
    public void callbookService(String apiKey, String domain) {
        progressLiveData.setValue(true);
        disposable.add(apiService.getJobList(apiClient.prepareLinesJSO(apiKey, domain))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> progressLiveData.setValue(false)).
                        subscribeWith(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String s) {
                                try {
                                    JSONArray jsonArray = new JSONArray(s);
                                    JsonArray jsonArray1 = JsonParser.parseString(String.valueOf(jsonArray.get(1))).getAsJsonArray();
                                    List<String> list = new ArrayList<>();
                                    for (int i = 0; i < jsonArray1.size(); i++) {
                                        JsonElement jsonElement = JsonParser.parseString(jsonArray1.get(i).getAsJsonPrimitive().getAsString());
                                        list.add(String.valueOf(jsonElement.getAsJsonObject().get("number")).replace("\"", ""));
                                    }
                                    numberLiveData.setValue(list);
                                } catch (JSONException | RuntimeException jsonException) {
                                    // RuntimeException covers Gson's parse and type errors here.
                                    // As in the lines call, failures are only printed.
                                    jsonException.printStackTrace();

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
        // clear disposes pending requests but leaves the container usable. doFinally still resets
        // the progress flag for any request cut off here.
        disposable.clear();
    }

    public MutableLiveData<String> getErrorLiveData() {
        return errorLiveData;
    }


    public MutableLiveData<String> getCreditLiveData() {
        return creditLiveData;
    }

    public MutableLiveData<List<String>> getNumberLiveData() {
        return numberLiveData;
    }


}
