/*
 * Sends SMS messages and reads their status and per-number delivery reports, publishing results, a
 * loading flag and errors as LiveData. callSendMessageService records the request in a SendMsg,
 * chooses the ApiClient body builder by the numeric type, and maps the server's array reply to a
 * keyword or a result text. callgetReportService and callgetReportDeliveryService turn report
 * replies into a status message or a list of Delivery rows. Each request runs on an IO thread with
 * callbacks on the main thread, and all subscriptions share one CompositeDisposable that onCleared
 * disposes.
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
import ir.elsarel.sms.model.entity.Delivery;
import ir.elsarel.sms.model.entity.SendMsg;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportViewModel extends ViewModel {
    CompositeDisposable disposable;

    public ReportViewModel(ApiService apiService) {
        this.apiService = apiService;
        apiClient=new ApiClient();
        disposable=new CompositeDisposable();
    }

    private MutableLiveData<String> reportLiveData=new MutableLiveData<>();
    private MutableLiveData<List<Delivery>> deliveryLiveData=new MutableLiveData<>();
    private MutableLiveData<Boolean> progressLiveData=new MutableLiveData<>();
    private MutableLiveData<Boolean> progressLiveDataStatus=new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData=new MutableLiveData<>();
    private MutableLiveData<String> sendLiveData=new MutableLiveData<>();
    /**
     * Receives the SendMsg built for a send, published only when its reply matched none of the
     * keywords.
     */
    private MutableLiveData<SendMsg> saveLiveData=new MutableLiveData<>();

    private ApiService apiService;
    private ApiClient apiClient;
     /**
      * Accepts any text Double.parseDouble accepts, such as "12", "-3.5", "1e3" or " 7 " with
      * surrounding spaces; null and text like "12a" give false.
      */
     public static boolean isNumeric(String str)
    {
        if (str == null) {
            return false;
        }
        try {
            double d = Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
    public void callSendMessageService(int type,String Uname, String Pass,
                                       String Sender, String Message, String towho, String sendTime,
                                       String Fromrow, String Count, String Firstcode, String Seccode, String Thirdcode) {
        // The SendMsg keeps every argument as given, whichever type is chosen, so its fields
        // reflect the call and not the built body.
        SendMsg sendMsg=new SendMsg();
        sendMsg.setType(type);
        sendMsg.setUname(Uname);
        sendMsg.setPass(Pass);
        sendMsg.setFromwho(Sender);
        sendMsg.setMessage(Message);
        sendMsg.setTowho(towho);
        sendMsg.setTime(sendTime);
        sendMsg.setFromrow(Fromrow);
        sendMsg.setCount(Count);
        sendMsg.setFirstcode(Firstcode);
        sendMsg.setSeccode(Seccode);
        sendMsg.setThirdcode(Thirdcode);
        RequestBody requestBody=null;
        // Types 4, 6 and 7 share one builder that takes the recipient towho. Types 1 to 3 and 5
        // take code arguments instead, and types 1 to 3 also take the row range Fromrow and Count.
        // Any other type leaves requestBody null and passes it to getService as is.
        switch (type){
            case 1:
                requestBody=apiClient. prepareCountrySendJSON(Uname,Pass,Sender,Message,sendTime,Firstcode,Seccode,Fromrow,Count);
                break;
            case 2:
                requestBody=apiClient. prepareJobSendJSON(Uname,Pass,Sender,Message,sendTime,Firstcode,Seccode,Fromrow,Count);
                break;
            case 3:
                // Type 3 passes Thirdcode first and Seccode last, an order different from types 1
                // and 2, so the positions must match preparePostalSendJSON.
                requestBody=apiClient. preparePostalSendJSON(Uname,Pass,Sender,Message,sendTime,Thirdcode,Firstcode,Fromrow,Count,Seccode);
                break;
            case 4:
                requestBody=apiClient. prepareSendJSON(Uname,Pass,Sender,Message,towho,sendTime);
                break;
            case 5:
                requestBody=apiClient. preparePhoneBookSendJSON(Uname,Pass,Sender,Message,sendTime,Firstcode);
                break;
            case 6:
                requestBody=apiClient. prepareSendJSON(Uname,Pass,Sender,Message,towho,sendTime);
                break;
            case 7:
                requestBody=apiClient. prepareSendJSON(Uname,Pass,Sender,Message,towho,sendTime);
                break;
        }
        progressLiveData.setValue(true);
        // As in the other calls, the request runs on an IO thread and observeOn delivers the
        // callbacks and doFinally on the main thread.
        disposable.add(apiService.getService(requestBody)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
         .doFinally(()->progressLiveData.setValue(false))
        .subscribeWith(new DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    // The reply is parsed as a JSON array before any keyword check. A reply that
                    // is not an array goes to the catch block and is published as "err", even if
                    // it contains a keyword.
                    JSONArray jsonArray=new JSONArray(s);
                    // Keywords are tested in this order and the first match wins, so a reply
                    // containing both "credit" and "deny" publishes "credit". The "22 " test
                    // includes the trailing space, so "22" followed by a comma does not match.
                    if (s.contains("credit")){
                        sendLiveData.setValue("credit");
                    }else if (s.contains("national")){
                        sendLiveData.setValue("national");
                    }else if(s.contains("group")){
                        sendLiveData.setValue("group");
                    }else if(s.contains("deny")){
                        sendLiveData.setValue("deny");
                    }else if (s.contains("22 ")){
                        sendLiveData.setValue("22");
                    }else if (s.contains("past")){
                        sendLiveData.setValue("past");
                    }else if (s.contains("assign")){
                        sendLiveData.setValue("assign");
                    }else{
                       // In this branch, element 1 is published as the result text. The array
                       // needs at least two elements, otherwise JSONException is thrown and
                       // "err" is published.
                       sendLiveData.setValue(String.valueOf(jsonArray.get(1)));
                       saveLiveData.setValue(sendMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sendLiveData.setValue("err");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures go to errorLiveData, not sendLiveData, so observers of the
                // send result get nothing in that case.
                errorLiveData.setValue(e.toString());
            }
        }));
    }
    /**
     * There are three paths. An empty messageId publishes a fixed message and sends no request.
     * "notconfirm" asks the server and publishes its "validMessage". Any other status is published
     * unchanged. messageId and status must not be null.
     */
    public void callgetReportService(String uname, String pass, String messageId, String status) {
        // The empty-id path answers at once without touching the progress flag.
        if (messageId.equals("")){
            reportLiveData.setValue("عدم ارسال به دلیل فعال نبودن پنل پیامکی");
        }else if (status.equals("notconfirm")) {
            progressLiveData.setValue(true);
            disposable.add(apiService.getService(apiClient.prepareReportJSON(uname, pass, messageId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doFinally(() -> progressLiveData.setValue(false))
                    .subscribeWith(new DisposableSingleObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            try {
                                JSONObject jsonRootObject = new JSONObject(s);
                                // A reply without "validMessage" throws here, and the exception
                                // text is published as an error instead of a report.
                                reportLiveData.setValue(jsonRootObject.getString("validMessage"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                errorLiveData.setValue(e.toString());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            errorLiveData.setValue(e.toString());
                        }
                    }));
        }else{
            reportLiveData.setValue(status);
        }
    }

    public void callgetReportDeliveryService(String uname, String pass, String messageId) {
       Log.e("s",messageId);
        progressLiveData.setValue(true);
        disposable.add(apiService.getService(apiClient.prepareReportDeliveryJSON(uname, pass, messageId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(()->progressLiveData.setValue(false))
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("sfss",s);
                        List<Delivery>deliveryList=new ArrayList<>();
                        try {
                            JSONArray jsonArray=new JSONArray(s);
                            // Element 1 must be a string that holds a JSON array of
                            // "number:status" entries. A JSONException stops the loop, and the
                            // rows added so far are still published below.
                            JSONArray jsonArrayData=new JSONArray( (String) jsonArray.get(1));
                            for (int i=0;i<jsonArrayData.length();i++){
                              // Splitting "N:delivered" gives ["N", "delivered"]. Only the first
                              // two parts are read; an entry without a status gets no label.
                              String[] result=(jsonArrayData.get(i).toString().split(":"));
                              Delivery delivery=new Delivery();
                                // split never returns null, but the length check matters: an entry
                                // of just ":" splits into an empty array and yields a Delivery
                                // with no number or label.
                                if (result!=null&&result.length>0) {
                                    delivery.setNumber(result[0]);
                                    // A status that matches no case leaves the label unset.
                                    switch (result.length > 1 ? result[1] : "") {
                                        case "notsync":
                                            delivery.setDeliver("در حال ارسال");
                                            break;
                                        case "send":
                                            delivery.setDeliver("ارسال شده");
                                            break;
                                        case "pending":
                                            delivery.setDeliver("رسیده به مخابرات");
                                            break;
                                        case "failed":
                                            delivery.setDeliver("نرسیده به گوشی");
                                            break;
                                        case "discarded":
                                            delivery.setDeliver("بلک لیست");
                                            // Only "discarded" sets the blacklist flag; every
                                            // other status leaves it at its default.
                                            delivery.setBlackList(true);
                                            break;
                                        case "delivered":
                                            delivery.setDeliver("رسیده به گوشی");
                                            break;
                                    }
                                }
                              deliveryList.add(delivery);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Published whether parsing succeeded or not, so a malformed reply gives
                        // an empty or partial list rather than an error.
                        deliveryLiveData.setValue(deliveryList);
                    }

                    @Override
                    public void onError(Throwable e) {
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
    public MutableLiveData<String> getReportLiveData() {
        return reportLiveData;
    }

    public MutableLiveData<String> getSendLiveData() {
        return sendLiveData;
    }

    public MutableLiveData<SendMsg> getSaveLiveData() {
        return saveLiveData;
    }

    public MutableLiveData<List<Delivery>> getDeliveryLiveData() {
        return deliveryLiveData;
    }

    public MutableLiveData<Boolean> getProgressLiveDataStatus(){
        return progressLiveDataStatus;
    }
    @Override
    protected void onCleared() {
        // Disposing the composite disposes every subscription the call methods added, so pending
        // requests are dropped before the ViewModel goes away.
        disposable.dispose();
        super.onCleared();
    }
}
