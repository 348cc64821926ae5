/*
 * Loads lookup lists from the server (states, the cities of a state, jobs and the Gerayesh list
 * for a job id) and publishes them as lists of State and Job, with a shared loading flag and error
 * text. Each call method builds its body with ApiClient, runs the request on an IO thread and
 * parses the reply on the main thread. State and city lists share stateLiveData, and job and
 * Gerayesh lists share jobLiveData, so an observer sees whichever call finished last.
 * Subscriptions are collected in one CompositeDisposable that onCleared disposes.
 */
package ir.elsarel.sms.viewmodel;

import androidx.lifecycle.LiveData;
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
import ir.elsarel.sms.model.entity.Job;
import ir.elsarel.sms.model.entity.State;
import ir.elsarel.sms.model.response.StateResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SearchViewModel extends ViewModel {
    CompositeDisposable disposable;

    public SearchViewModel(ApiService apiService) {
        this.apiService = apiService;
        apiClient=new ApiClient();
        disposable=new CompositeDisposable();
    }
    private MutableLiveData<List<State>> stateLiveData=new MutableLiveData<>();
    private MutableLiveData<List<Job>> jobLiveData=new MutableLiveData<>();
    /**
     * One flag serves all four calls. Each call sets it true and its own doFinally sets it false,
     * so with overlapping calls it turns false when the first one ends.
     */
    private MutableLiveData<Boolean> progressLiveData=new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData=new MutableLiveData<>();
    private ApiService apiService;
    private ApiClient apiClient;

    public void callStateService(String uname, String pass) {
        progressLiveData.setValue(true);
        disposable.add(apiService.getState(apiClient.prepareStateJSON(uname, pass))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(()->progressLiveData.setValue(false))
                .subscribeWith(new DisposableSingleObserver<StateResponse>() {
                    @Override
                    public void onSuccess(StateResponse response) {
                        // Codes other than 200 publish nothing, neither a list nor an error; only
                        // the progress flag is cleared.
                        if (response.getStatus().getCode()==200){
                            stateLiveData.setValue(response.getStateList());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        errorLiveData.setValue(e.toString());
                    }
                }));
    }

    public void callCityService(String uname, String pass, int countryStateId) {
        progressLiveData.setValue(true);
        // The city reply arrives from getService as raw text and is parsed by hand, unlike the
        // state reply, which arrives already converted to StateResponse.
        disposable.add(apiService.getService(apiClient.prepareCityJSON(uname, pass, countryStateId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(()->progressLiveData.setValue(false))
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONArray jsonArray=new JSONArray(s);
                            // Element 1 of the outer array must be a string that holds a JSON
                            // array, which Gson then parses. Any other shape throws, and the error
                            // is posted.
                            JsonArray jsonDataArray=JsonParser.parseString((String)jsonArray.get(1)).getAsJsonArray();
                            List<State>cityList=new ArrayList<>();
                            for (int i=0;i<jsonDataArray.size();i++){
                                JsonElement jelement=jsonDataArray.get(i);
                                State city=new State();
                                // String.valueOf on a Gson element gives its JSON text, so a
                                // string Abc comes out wrapped in quotes and replace strips them.
                                // A number 5 gives "5", and a missing key gives the text "null".
                                city.setTitle(String.valueOf(jelement.getAsJsonObject().get("title")).replace("\"",""));
                                city.setCountryStateId(String.valueOf(jelement.getAsJsonObject().get("id")).replace("\"",""));
                                cityList.add(city);
                            }
                            // Cities are published on stateLiveData, replacing any state list an
                            // observer holds.
                            stateLiveData.setValue(cityList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorLiveData.setValue(e.toString());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        errorLiveData.setValue(e.toString());
                    }
                }));
    }



    public void callJobService(String uname, String pass) {
        progressLiveData.setValue(true);
        // Unlike callCityService, element 1 of this reply is read directly as a JSONArray and not
        // as a string of JSON.
        disposable.add(apiService.getJobList(apiClient.prepareJobJSON(uname,pass))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(()->progressLiveData.setValue(false))
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONArray jsonArray=new JSONArray(s);
                            // This cast requires element 1 to be a JSONArray. Any other type
                            // throws ClassCastException, and the error is posted.
                            JSONArray jsonJobArray= (JSONArray) jsonArray.get(1);
                            List<Job>jobList=new ArrayList<>();
                            for (int i=0;i<jsonJobArray.length();i++){
                                Job job=new Job();
                                // Each element must be an object with "title" and "id"; otherwise
                                // an exception posts the error and no list is published.
                                job.setTitle(jsonJobArray.getJSONObject(i).getString("title"));
                                job.setId(jsonJobArray.getJSONObject(i).getString("id"));
                                jobList.add(job);
                            }
                            jobLiveData.setValue(jobList);

                        } catch (Exception e) {
                            e.printStackTrace();
                            errorLiveData.setValue(e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorLiveData.setValue(e.toString());
                    }
                }));
    }

    public void callGerayeshService(String uname, String pass, int jobId) {
        progressLiveData.setValue(true);
        // The reply has the same shape as in callCityService: element 1 is a string holding a JSON
        // array that Gson parses, and titles and ids are unquoted the same way. The result
        // replaces jobLiveData's current list.
        disposable.add(apiService.getJobList(apiClient.prepareGerayeshJSON(uname,pass,jobId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(()->progressLiveData.setValue(false))
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONArray jsonArray=new JSONArray(s);
                            JsonArray jsonDataArray= JsonParser.parseString((String) jsonArray.get(1)).getAsJsonArray();
                            List<Job> jobList=new ArrayList<>();
                            for (int i=0;i<jsonDataArray.size();i++){
                                JsonElement jelement=jsonDataArray.get(i);
                                Job job=new Job();
                                job.setTitle(String.valueOf(jelement.getAsJsonObject().get("title")).replace("\"",""));
                                job.setId(String.valueOf(jelement.getAsJsonObject().get("id")).replace("\"",""));
                                jobList.add(job);
                            }
                            jobLiveData.setValue(jobList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorLiveData.setValue(e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorLiveData.setValue(e.toString());
                    }
                }));
    }
    //این تابع برای خالی کردن سسل صداهایی که خودکار سوبسکرایب میشوند است که پایین کوپوزیت است
    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.dispose();
    }
    /**
     * The getters here return read-only LiveData, so only this class can set the values.
     */
    public LiveData<String> getErrorLiveData(){
        return errorLiveData;
    }
    public LiveData<Boolean> getProgressLiveData(){
        return progressLiveData;
    }
    /**
     * Receives both state and city lists.
     */
    public LiveData<List<State>> getStateLiveData() {
        return stateLiveData;
    }
    public LiveData<List<Job>> getJobLiveData() {
        return jobLiveData;
    }
}
