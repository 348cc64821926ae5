package ir.elsarel.sms.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.elsarel.sms.model.ApiClient;
import ir.elsarel.sms.model.ApiService;
import ir.elsarel.sms.model.entity.Contact;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Members of a server phone book (phone-book REST): lists them a page at a time, deletes one,
 * and uploads a list of contacts into a book. The api key goes out as the bare Authorization
 * header. All three calls share one progress stream and one error stream.
 */
public class SyncViewModel extends ViewModel {
    CompositeDisposable disposable;
    private ApiService apiService;
    private ApiClient apiClient;

    private MutableLiveData<List<Contact>> contactLiveData = new MutableLiveData<>();
    /**
     * The upload reply as org.json.JSONObject. Gson fills none of its fields, so any JSON object
     * reply prints as "{}", which is what the screens take as success.
     */
    private MutableLiveData<JSONObject> syncLiveData = new MutableLiveData<>();
    private MutableLiveData<String> deleteLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public SyncViewModel(ApiService apiService) {
        this.apiService = apiService;
        apiClient = new ApiClient();
        disposable = new CompositeDisposable();
    }

    /**
     * One page of a book's members. Every Contact carries the book's total (all) and position -1.
     */
    public void getUsersOfBook(String book, String page, String perPage, String api) {
        getUsersOfBook(book, page, perPage, api, -1);
    }

    /**
     * One page of a book's members. The reply is
     * {"data":[{"id","number","name"}],"meta":{"total":N,...}}; every Contact gets name, mobile,
     * numberID = id, all = total and the given position, so a screen listing several books can
     * tell whose count arrived.
     */
    public void getUsersOfBook(String book, String page, String perPage, String api, int position) {
        progressLiveData.setValue(true);
        disposable.add(apiService.getUsersOfBook(book, page, perPage, api)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> progressLiveData.setValue(false))
                .subscribeWith(new DisposableSingleObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject response) {
                        List<Contact> list;
                        try {
                            list = parseContacts(response, position);
                        } catch (RuntimeException e) {
                            // A reply without the data array or meta.total is not a member page.
                            e.printStackTrace();
                            errorLiveData.setValue(e.toString());
                            return;
                        }
                        contactLiveData.setValue(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorLiveData.setValue(message(e));
                    }
                }));
    }

    /**
     * Deletes one member by its numberID. Any reply is posted, as text, to deleteLiveData.
     */
    public void deletePhone(String api, String id) {
        progressLiveData.setValue(true);
        disposable.add(apiService.deleteUserOfBook(id, api)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> progressLiveData.setValue(false))
                .subscribeWith(new DisposableSingleObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject response) {
                        deleteLiveData.setValue(String.valueOf(response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorLiveData.setValue(message(e));
                    }
                }));
    }

    /**
     * Adds the contacts (mobile and name of each) to the book through numbers-add-list.
     */
    public void callgetPhoneListService(String bookId, String api, List<Contact> contacts) {
        progressLiveData.setValue(true);
        disposable.add(apiService.addToPhoneBook(apiClient.prepareAddToBookJSON(contacts, bookId), api)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> progressLiveData.setValue(false))
                .subscribeWith(new DisposableSingleObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        syncLiveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorLiveData.setValue(message(e));
                    }
                }));
    }

    private static List<Contact> parseContacts(JsonObject response, int position) {
        JsonArray data = response.getAsJsonArray("data");
        int total = response.getAsJsonObject("meta").get("total").getAsInt();
        List<Contact> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            JsonObject item = data.get(i).getAsJsonObject();
            Contact contact = new Contact();
            contact.setName(text(item.get("name")));
            contact.setMobile(text(item.get("number")));
            contact.setNumberID(text(item.get("id")));
            contact.setAll(total);
            contact.setPosition(position);
            list.add(contact);
        }
        return list;
    }

    /** A string or number as its text; a missing or null value as "". */
    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.getAsString();
    }

    /**
     * The throwable's message, so an HTTP error reads "HTTP 401 Unauthorized"; its toString when
     * it has none, so observers never get null.
     */
    private static String message(Throwable e) {
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.dispose();
    }

    public LiveData<List<Contact>> getContactLiveData() {
        return contactLiveData;
    }

    public LiveData<JSONObject> getSyncLiveData() {
        return syncLiveData;
    }

    public LiveData<String> getDeleteLiveData() {
        return deleteLiveData;
    }

    public LiveData<Boolean> getProgressLiveData() {
        return progressLiveData;
    }

    public LiveData<String> getErrorLiveData() {
        return errorLiveData;
    }
}
