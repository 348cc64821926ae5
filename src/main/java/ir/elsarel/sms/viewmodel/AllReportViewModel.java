/*
 * Loads the full send report by posting one request built by ApiClient.prepareAllReportJSON
 * through ApiService.getService and turning the reply into a list of AllReport items. The reply is
 * a JSON array whose element 1 holds an array of strings, each string itself a JSON object for one
 * sent message, so every item is parsed twice. progressLiveData goes true before the request and
 * false in doFinally. The list goes to listLiveData and any failure, network or parse, goes to
 * errorLiveData, all on the main thread.
 */
package ir.elsarel.sms.viewmodel;

import android.util.Log;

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
import ir.elsarel.sms.model.entity.AllReport;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AllReportViewModel extends ViewModel {
    /**
     * Holds the request subscription.
     */
    CompositeDisposable disposable;
    private ApiService apiService;
    private ApiClient apiClient;
    private MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    private MutableLiveData<List<AllReport>> listLiveData = new MutableLiveData<>();

    public AllReportViewModel(ApiService apiService) {
        this.apiService = apiService;
        apiClient = new ApiClient();
        disposable = new CompositeDisposable();
    }

    /**
     * Must be called on the main thread because it sets progressLiveData directly.
     */
    public void callService(String apiKey, String domain) {

        progressLiveData.setValue(true);
        disposable.add(apiService.getService(apiClient.prepareAllReportJSON(apiKey,domain) )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> progressLiveData.setValue(false)).
                        subscribeWith(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String s) {
                                Log.e("ssd",s);
                                List<AllReport> list = new ArrayList<>();
                                try {

                                    JSONArray jsonArray = new JSONArray(s);
                                    // String.valueOf turns element 1 into JSON text whether it
                                    // arrived as a string or as an already parsed array, so Gson
                                    // can read it as an array either way.
                                    JsonArray jsonArray1 = JsonParser.parseString(String.valueOf(jsonArray.get(1))).getAsJsonArray();

                                    for (int i = 0; i < jsonArray1.size(); i++) {
                                        // Each entry must be a JSON string, since
                                        // getAsJsonPrimitive throws otherwise. Its text is then
                                        // parsed again into an object.
                                        JsonElement jsonElement = JsonParser.parseString(jsonArray1.get(i).getAsJsonPrimitive().getAsString());
                                        AllReport allReport = new AllReport();
                                        // String.valueOf gives the element's JSON text, so quotes
                                        // are stripped and a missing field becomes "null". The
                                        // message is read as its text, each line break as CRLF.
                                        allReport.setMessage(jsonElement.getAsJsonObject().get("message").getAsString().replace("\n","\r\n"));

                                        allReport.setDeliver(String.valueOf(jsonElement.getAsJsonObject().get("deliver")).replaceAll("\"",""));
                                        allReport.setCost(String.valueOf(jsonElement.getAsJsonObject().get("cost")).replaceAll("\"",""));
                                        allReport.setExit(String.valueOf(jsonElement.getAsJsonObject().get("exit")).replaceAll("\"",""));
                                        allReport.setNumber(String.valueOf(jsonElement.getAsJsonObject().get("number")).replaceAll("\"",""));
                                        allReport.setId(String.valueOf(jsonElement.getAsJsonObject().get("id")).replaceAll("\"",""));
                                        allReport.setReturn_param(String.valueOf(jsonElement.getAsJsonObject().get("return")).replaceAll("\"",""));
                                        allReport.setTime_send(String.valueOf(jsonElement.getAsJsonObject().get("time_send")).replaceAll("\"",""));
                                        Log.e("sssdd",allReport.getMessage() + String.valueOf(allReport.getMessage().length()));
                                        // Only messages shorter than 80 characters are flagged to
                                        // show. The length is taken after the CRLF replacement, so
                                        // a 79-character message with one line break counts as 80
                                        // and is not flagged.
                                        if(allReport.getMessage().length()<80){
                                            allReport.setShow(true);
                                        }
                                        list.add(allReport);
                                    }
                                    // Posted only after every item parses. One bad item drops the
                                    // whole list and posts an error.
                                    listLiveData.setValue(list);
                                } catch (Exception e){
                                    // Catches every exception type, so these all end here rather
                                    // than in onError: a wrong entry type, a missing message field
                                    // (getAsString on the null result throws), or an outer array
                                    // without element 1.
                                    e.printStackTrace();
                                    errorLiveData.setValue(e.toString());
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport failures share errorLiveData with parse failures, so
                                // an observer cannot tell them apart from this stream.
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

    public MutableLiveData<List<AllReport>> getListLiveData() {
        return listLiveData;
    }
}
