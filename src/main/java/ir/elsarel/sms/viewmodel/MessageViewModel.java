/*
 * Drives message sending: it loads the user's sender line numbers, sends point-to-point or bulk
 * messages, and reports each outcome to the UI. Every call builds a JSON body with ApiClient, runs
 * it on an IO thread and handles the reply on the main thread, keeping the shared progress flag up
 * until doFinally. A send reply is reduced on sendLiveData to a status keyword, a value taken from
 * the reply, or err. A successful send also publishes its SendMsg record on saveLiveData.
 * Subscriptions sit in one CompositeDisposable that is cleared in onCleared.
 */
package ir.elsarel.sms.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.elsarel.sms.model.ApiClient;
import ir.elsarel.sms.model.ApiService;
import ir.elsarel.sms.model.entity.SendMsg;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;

public class MessageViewModel extends ViewModel {

    private ApiService apiService;
    private ApiClient apiClient;
    CompositeDisposable disposable;

    /**
     * Sender numbers parsed from the lines reply, kept in reply order with their quote marks
     * stripped.
     */
    private MutableLiveData<List<String>> numberLiveData = new MutableLiveData<>();
    /**
     * Holds one of three things: a status keyword matched in the reply, the value taken from the
     * reply on success, or err.
     */
    private MutableLiveData<String> sendLiveData = new MutableLiveData<>();
    /**
     * Set only right after sendLiveData has received a success value, so observers see the status
     * first.
     */
    private MutableLiveData<SendMsg> saveLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public MessageViewModel(ApiService apiService) {
        this.apiService= apiService;
        apiClient = new ApiClient();
        this.disposable = new CompositeDisposable();
    }

    public void callgetLinesService(String uname, String pass) {
        // Must be called on the main thread, because setValue is used.
        progressLiveData.setValue(true);
        disposable.add(
                apiService.getService(apiClient.prepareLinesJSON(uname, pass))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doFinally(() -> progressLiveData.setValue(false))
                        .subscribeWith(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String response) {
                                try {
                                    JSONArray jsonArray = new JSONArray(response);
                                    // Element 1 may hold a JSON array either as text or as an
                                    // array. Either way String.valueOf yields JSON text, which
                                    // Gson then parses again.
                                    JsonArray jslines = JsonParser.parseString(String.valueOf(jsonArray.get(1))).getAsJsonArray();
                                    List<String> list = new ArrayList<>();
                                    for (int i = 0; i < jslines.size(); i++) {
                                        // Each item must be a string that itself holds a JSON
                                        // object. The value of its number field is turned into
                                        // JSON text, so the quotes are stripped afterwards: an
                                        // item {"number":"3000"} becomes 3000. An item without
                                        // number yields the text null, and a non-string item
                                        // throws IllegalStateException, which is caught below.
                                        list.add(String.valueOf(JsonParser.parseString(jslines.get(i).getAsJsonPrimitive().getAsString()).getAsJsonObject().get("number")).replace("\"", ""));
                                    }
                                    numberLiveData.setValue(list);
                                }
                                catch (JSONException | RuntimeException e) {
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
    public void callPointToPointService(int type,String uname, String pass, String from, String msg, String to) {
        // The record keeps msg unescaped, sets the bulk-only fields to empty strings, and has
        // isptp 1.
        SendMsg sendMsg = new SendMsg();
        sendMsg.setType(type);
        sendMsg.setUname(uname);
        sendMsg.setPass(pass);
        sendMsg.setFromwho(from);
        sendMsg.setMessage(msg);
        sendMsg.setTowho(to);
        sendMsg.setTime("");
        sendMsg.setFromrow("");
        sendMsg.setCount("");
        sendMsg.setFirstcode("");
        sendMsg.setSeccode("");
        sendMsg.setThirdcode("");
        sendMsg.setIsptp(1);
        progressLiveData.setValue(true);
        // In the text that is sent, each line feed becomes the literal characters backslash r
        // backslash n. The regex matches a newline, and the replacement unescapes to \r\n as plain
        // text, so a line break between a and b is sent as a\r\nb.
        disposable.add(
                apiService.getService(apiClient.prepareSendPointToPointJSON(uname, pass, from, msg.replaceAll("\\n","\\\\r\\\\n"), to))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doFinally(() -> progressLiveData.setValue(false))
                        .subscribeWith(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String response) {
                                try {
                                    // Parsing happens before any keyword test, so a reply that is
                                    // not a JSON array goes straight to the catch and gives err,
                                    // even if it contains a keyword.
                                    JSONArray jsonArray = new JSONArray(response);
                                    // Keywords are searched in the whole raw reply in this fixed
                                    // order, and the first hit wins: a reply containing both
                                    // credit and deny reports credit. The 22 test needs a trailing
                                    // space.
                                    if (response.contains("credit")) {
                                        sendLiveData.setValue("credit");
                                    }
                                    else if (response.contains("national")) {
                                        sendLiveData.setValue("national");
                                    }
                                    else if (response.contains("group")) {
                                        sendLiveData.setValue("group");
                                    }
                                    else if (response.contains("deny")) {
                                        sendLiveData.setValue("deny");
                                    }
                                    else if (response.contains("22 ")) {
                                        sendLiveData.setValue("22");
                                    }
                                    else if (response.contains("past")) {
                                        sendLiveData.setValue("past");
                                    }
                                    else if (response.contains("assign")) {
                                        sendLiveData.setValue("assign");
                                    }
                                    else if (response.contains("gateway")) {
                                        sendLiveData.setValue("gateway");
                                    }
                                    else {
                                        // No keyword matched. If element 1 is a numeric string, it
                                        // is the success value: ["x","5012"] publishes 5012 and
                                        // saves the record.
                                        if (isNumeric((String) jsonArray.get(1))) {
                                            sendLiveData.setValue(String.valueOf(jsonArray.get(1)));
                                            saveLiveData.setValue(sendMsg);
                                        } else {
                                            // Otherwise element 1 must be the text of a nested
                                            // array whose element 1 is itself an array, and the
                                            // first entry of that array is tested. For example,
                                            // element 1 holding [0,["5012"]] publishes 5012.
                                            JSONArray jss = new JSONArray((String) jsonArray.get(1));
                                            JSONArray jsonArray2 = (JSONArray) jss.get(1);
                                            if (jsonArray2 != null && isNumeric(jsonArray2.getString(0))) {
                                                sendLiveData.setValue(jsonArray2.getString(0));
                                                saveLiveData.setValue(sendMsg);
                                            } else {
                                                // A nested value that is not numeric gives err and
                                                // saves nothing.
                                                sendLiveData.setValue("err");
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Malformed replies, short replies and missing nested elements
                                    // all end here as err. errorLiveData is used only for
                                    // transport failures.
                                    sendLiveData.setValue("err");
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
     * Bulk send. type picks how the request is built: 4, 6 and 7 all target the given
     * recipients, 1, 2, 3 and 5 use the other builders, and any other value leaves requestBody
     * null. Unlike point-to-point, msg is sent without newline escaping.
     */
    public void callSendMessageService(int type,String uname, String pass, String from, String msg, String to, String regtime, String forref, String cycle, String sex, String age, String street) {
        // Stays null unless type matches one of the cases below.
        RequestBody requestBody = null;
        // Parameters are stored by position: regtime as time, forref as fromrow, cycle as count,
        // and sex, age and street as the first, second and third codes. isptp 0 marks a bulk send.
        SendMsg sendMsg = new SendMsg();
        sendMsg.setType(type);
        sendMsg.setUname(uname);
        sendMsg.setPass(pass);
        sendMsg.setFromwho(from);
        sendMsg.setMessage(msg);
        sendMsg.setTowho(to);
        sendMsg.setTime(regtime);
        sendMsg.setFromrow(forref);
        sendMsg.setCount(cycle);
        sendMsg.setFirstcode(sex);
        sendMsg.setSeccode(age);
        sendMsg.setThirdcode(street);
        sendMsg.setIsptp(0);

        switch (type) {
            case 4:
                requestBody = apiClient.prepareSendJSON(uname, pass, from, msg, to, regtime);
                break;
            case 1:
                requestBody = apiClient.prepareCountrySendJSON(uname, pass, from, msg,regtime, sex, age, forref, cycle);
                break;

            case 2:
                requestBody = apiClient.prepareJobSendJSON(uname, pass, from, msg,regtime, sex, age, forref, cycle);
                break;
            case 3:
                // This builder takes street before sex and takes age last, an order unlike the
                // country and job builders.
                requestBody = apiClient.preparePostalSendJSON(uname, pass, from, msg,regtime, street, sex, forref, cycle, age);
                break;
            case 5:
                // Of the filter values, only sex is passed to the phone book builder.
                requestBody = apiClient.preparePhoneBookSendJSON(uname, pass, from, msg,regtime, sex);
                break;
            case 6:
                requestBody = apiClient.prepareSendJSON(uname, pass, from, msg, to, regtime);
                break;
            case 7:
                requestBody = apiClient.prepareSendJSON(uname, pass, from, msg, to, regtime);
                break;
        }
        // Must be called on the main thread, because setValue is used.
        progressLiveData.setValue(true);
        disposable.add(
                apiService.getService(requestBody)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doFinally(() -> progressLiveData.setValue(false))
                        .subscribeWith(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String response) {
                                try {
                                    // The full reply is logged at error level under tag ss on
                                    // every success.
                                    Log.e("ss", response);
                                    JSONArray jsonArray = new JSONArray(response);
                                    // This test runs first, so the text null anywhere in the
                                    // reply, such as a JSON null element, gives err before any
                                    // keyword is matched.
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
                                    }
                                    else {
                                        // Unlike point-to-point, there is no numeric check here:
                                        // element 1 is published as text whatever it holds, and
                                        // the record is saved.
                                        sendLiveData.setValue(String.valueOf(jsonArray.get(1)));
                                        saveLiveData.setValue(sendMsg);
                                    }

                                }
                                catch (JSONException e) {
                                    e.printStackTrace();
                                    sendLiveData.setValue("err");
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
        // clear disposes pending requests but leaves the container usable, whereas the other
        // ViewModels call dispose.
        disposable.clear();
    }

    public MutableLiveData<Boolean> getProgressLiveData() {
        return progressLiveData;
    }

    public MutableLiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    public MutableLiveData<List<String>> getNumberLiveData() {
        return numberLiveData;
    }

    public MutableLiveData<String> getSendLiveData() {
        return sendLiveData;
    }

    public MutableLiveData<SendMsg> getSaveLiveData() {
        return saveLiveData;
    }

    /**
     * Accepts anything Double.parseDouble accepts, so 1.5, -3, 1e3, NaN and numbers with
     * surrounding whitespace all count as numeric. Null and empty text do not.
     */
    public static boolean isNumeric(String strNum) {
        if (strNum == null) {
            return false;
        }
        try {
            double d = Double.parseDouble(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

}
