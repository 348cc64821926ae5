/*
 * Builds the request bodies for the SMS service's API calls, one method per operation. Each body
 * carries the login, as uname and pass or as username and password, plus the fields its operation
 * needs, and most name the operation in an "op" field. Two encodings are used: multipart form
 * bodies, and JSON text sent with the application/json type. A few methods return a Gson
 * JsonObject instead and leave serialization to the caller. The class holds no state, so any
 * instance can build any body.
 */
package ir.elsarel.sms.model;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ir.elsarel.sms.model.entity.Contact;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApiClient {
    /**
     * Sends exactly the same three fields as prepareCreditJSON, so a login is made as a credit
     * query with the given name and password.
     */
    public RequestBody prepareLoginJSON(String username, String password){
        // MultipartBody.FORM gives the multipart/form-data type, and each addFormDataPart call
        // adds one named text part in call order.
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("op","credit")
                .addFormDataPart("uname",username)
                .addFormDataPart("pass",password);
        return requestBodyBuilder.build();
    }
    /**
     * Unlike most of its neighbours, this returns the bare JsonObject rather than a RequestBody,
     * so the caller decides how it is sent.
     */
    public JsonObject prepareStateJSON(String username, String password){
        JsonObject object = new JsonObject();
        object.addProperty("op","countrystateV2");
        object.addProperty("uname",username);
        object.addProperty("pass",password);
        return object;
    }
    /**
     * stateId is sent as decimal text, so 12 becomes "12" in the state_id part.
     */
    public RequestBody prepareCityJSON(String username, String password,int stateId){
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("op","countrycity")
                .addFormDataPart("uname",username)
                .addFormDataPart("pass",password)
                .addFormDataPart("state_id",String.valueOf(stateId));
        return requestBodyBuilder.build();
    }
    public RequestBody prepareJobJSON(String username,String password)
    {
        JsonObject object = new JsonObject();
        object.addProperty("op","jobslist");
        object.addProperty("uname",username);
        object.addProperty("pass",password);
        // RequestBody.create with a media type that names no charset encodes the JSON text as
        // UTF-8.
        return RequestBody.create(MediaType.parse("application/json"), object.toString());
    }
    /**
     * jobId is added through addProperty with a number, so it is written as a JSON number (jobsid:
     * 7), while uname and pass are JSON strings.
     */
    public RequestBody prepareGerayeshJSON(String username,String password,int jobId)
    {
        JsonObject object = new JsonObject();
        object.addProperty("op","jobstrendlist");
        object.addProperty("jobsid",jobId);
        object.addProperty("uname",username);
        object.addProperty("pass",password);
        return RequestBody.create(MediaType.parse("application/json"), object.toString());
    }
    /**
     * Carries no op field and uses the keys username and password instead of uname and pass.
     */
    public RequestBody prepareCheckLoginJSON(String username, String password){
        JsonObject object = new JsonObject();
        object.addProperty("username",username);
        object.addProperty("password",password);
        return RequestBody.create(MediaType.parse("application/json"), object.toString());
    }
    /**
     * trendId is wrapped in square brackets as text, so 5 is sent as "[5]", the one-element list
     * form.
     */
    public RequestBody prepareJobCountJSON(String username,String password,int trendId)
    {
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("op","jobscount")
                .addFormDataPart("uname",username)
                .addFormDataPart("pass",password)
                .addFormDataPart("trendid","["+String.valueOf(trendId)+"]");
        return requestBodyBuilder.build();
    }
    public RequestBody prepareNewsJSON(String username,String password) {
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("op","news")
                .addFormDataPart("uname",username)
                .addFormDataPart("pass",password);
        return requestBodyBuilder.build();
    }
    /**
     * cityId becomes decimal text in city_id, and numberType is passed exactly as given.
     */
    public RequestBody prepareSmsCountJSON(String username,String password,int cityId,int stateId,String numberType) {
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("op","countrycount")
                .addFormDataPart("uname",username)
                .addFormDataPart("pass",password)
                .addFormDataPart("city_id",String.valueOf(cityId))
                .addFormDataPart("number_type",numberType);
        return requestBodyBuilder.build();
    }
    public RequestBody prepareAllReportJSON(String username,String password) {
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("op","report")
                .addFormDataPart("uname",username)
                .addFormDataPart("pass",password);
        return requestBodyBuilder.build();
    }
    /**
     * gender is sent as decimal text, the delivery type goes in the part named type, and postCode
     * is passed unchanged.
     */
    public RequestBody preparePostalCountJSON(String username,String password,String postCode,int gender,String deliveryType) {
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("op","postalcodecount")
                .addFormDataPart("uname",username)
                .addFormDataPart("pass",password)
                .addFormDataPart("type",deliveryType)
                .addFormDataPart("gender",String.valueOf(gender))
                .addFormDataPart("postalcode",postCode);
        return requestBodyBuilder.build();
    }
    /**
     * Same JSON shape as prepareInboxJSON, differing only in op.
     */
    public RequestBody preparePhoneBookJSON(String username,String password)
    {
        JsonObject object = new JsonObject();
        object.addProperty("op","booklistV2");
        object.addProperty("uname",username);
        object.addProperty("pass",password);
        return RequestBody.create(MediaType.parse("application/json"), object.toString());
    }
    /**
     * The broadcast receiver reads the reply to this request as a JSON array whose second element
     * holds the message list as text.
     */
    public RequestBody prepareInboxJSON(String username,String password)
    {
        JsonObject object = new JsonObject();
        object.addProperty("op","inboxlist");
        object.addProperty("uname",username);
        object.addProperty("pass",password);
        return RequestBody.create(MediaType.parse("application/json"), object.toString());
    }
    /**
     * The subject always starts with "elsarelAppV2 ". The type, importance and sms_notification
     * values are fixed.
     */
    public RequestBody prepareSupportJSON(String username, String password, String message, String title){
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("op","ticketadd")
                .addFormDataPart("uname",username)
                .addFormDataPart("pass",password)
                .addFormDataPart("subject","elsarelAppV2 "+title)
                .addFormDataPart("description",message)
                .addFormDataPart("type","problem")
                .addFormDataPart("importance","low")
                .addFormDataPart("sms_notification","yes");

        return requestBodyBuilder.build();
    }
    /**
     * messageId is sent under messageid for a checkmessage query.
     */
    public RequestBody prepareReportJSON(String username,String password,String messageId)
    {
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("op", "checkmessage")
                .addFormDataPart("uname", username)
                .addFormDataPart("pass", password)
                .addFormDataPart("messageid", messageId);
        return requestBodyBuilder.build();
    }
    /**
     * The identifier that prepareReportJSON sends as messageid goes here under uinqid, with op
     * delivery.
     */
    public RequestBody prepareReportDeliveryJSON(String username,String password,String messageId)
    {
            MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("op", "delivery")
                    .addFormDataPart("uname", username)
                    .addFormDataPart("pass", password)
                    .addFormDataPart("uinqid", messageId);
            return requestBodyBuilder.build();
    }
    /**
     * phonebook_id is added as a JSON string, unlike jobsid in prepareGerayeshJSON.
     */
    public RequestBody preparePhoneListJSON(String username,String password,String bookId)
    {
        JsonObject object = new JsonObject();
        object.addProperty("op","booknumberlist");
        object.addProperty("uname",username);
        object.addProperty("pass",password);
        object.addProperty("phonebook_id",bookId);
        return RequestBody.create(MediaType.parse("application/json"), object.toString());
    }
    /**
     * Uses the camel-case keys phoneBookId and number, so its field names differ from those of the
     * booknumberlist request above.
     */
    public RequestBody prepareAddPhoneJSON(String username,String password,String bookId,String phoneNum)
    {
        JsonObject object = new JsonObject();
        object.addProperty("op","phoneBookAdd");
        object.addProperty("uname",username);
        object.addProperty("pass",password);
        object.addProperty("phoneBookId",bookId);
        object.addProperty("number",phoneNum);
        return RequestBody.create(MediaType.parse("application/json"), object.toString());
    }
    public RequestBody prepareCreditJSON(String username, String password){
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("op","credit")
                .addFormDataPart("uname",username)
                .addFormDataPart("pass",password);
        return requestBodyBuilder.build();
    }
    /**
     * Same op and credentials as prepareLinesJSO, sent as a multipart form rather than a JSON
     * body.
     */
    public RequestBody prepareLinesJSON(String username, String password){
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("op","lines")
                .addFormDataPart("uname",username)
                .addFormDataPart("pass",password);
        return requestBodyBuilder.build();
    }
    /**
     * Same fields as prepareLinesJSON, sent as JSON text with the application/json type.
     */
    public RequestBody prepareLinesJSO(String username, String password){
        JsonObject object = new JsonObject();
        object.addProperty("op","lines");
        object.addProperty("uname",username);
        object.addProperty("pass",password);
        return RequestBody.create(MediaType.parse("application/json"), object.toString());
    }
    /**
     * repeat is fixed at "1" and fileUrl carries link unchanged; number is wrapped as "[number]"
     * inside a JSON string, so the list arrives as text, not as a JSON array.
     */
    public RequestBody prepareSendVoiceJSO(String username, String password,String link,String number){
        JsonObject object = new JsonObject();
        object.addProperty("op","sendvoice");
        object.addProperty("uname",username);
        object.addProperty("pass",password);
        object.addProperty("repeat","1");
        object.addProperty("fileUrl",link);
        object.addProperty("to","["+number+"]");
        return RequestBody.create(MediaType.parse("application/json"), object.toString());
    }
    /**
     * An empty time leaves the time part out, and any other value is sent as given; time must not
     * be null, because equals is called on it. to is bracketed as text, so "111,222" goes out as
     * "[111,222]".
     */
    public RequestBody prepareSendJSON(String username, String password,String from,String message,String to,String time){
        if(!time.equals("")) {
            MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("op", "send")
                    .addFormDataPart("uname", username)
                    .addFormDataPart("pass", password)
                    .addFormDataPart("from", from)
                    .addFormDataPart("message", message)
                    .addFormDataPart("to", "["+to+"]")
                    .addFormDataPart("time", time);
            return requestBodyBuilder.build();
        }else{
            // Same parts in the same order as the branch above, minus time.
            MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("op", "send")
                    .addFormDataPart("uname", username)
                    .addFormDataPart("pass", password)
                    .addFormDataPart("from", from)
                    .addFormDataPart("message", message)
                    .addFormDataPart("to", "["+to+"]");
            return requestBodyBuilder.build();
        }
    }
    /**
     * Follows the same time rule as prepareSendJSON.
     */
    public RequestBody prepareCountrySendJSON(String username, String password,String from,String message,String time,String cityId,String numberType,String from_row,String count_send){
        if(!time.equals("")) {
            // from_row and count_send are passed exactly as given, with no check that they hold
            // numbers.
            MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("op", "countrysend")
                    .addFormDataPart("uname", username)
                    .addFormDataPart("pass", password)
                    .addFormDataPart("from", from)
                    .addFormDataPart("message", message)
                    .addFormDataPart("time", time)
                    .addFormDataPart("city_id", cityId)
                    .addFormDataPart("number_type", numberType)
                    .addFormDataPart("from_row", from_row)
                    .addFormDataPart("count_send", count_send);
            return requestBodyBuilder.build();
        }else{
            MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("op", "countrysend")
                    .addFormDataPart("uname", username)
                    .addFormDataPart("pass", password)
                    .addFormDataPart("from", from)
                    .addFormDataPart("message", message)
                    .addFormDataPart("city_id", cityId)
                    .addFormDataPart("number_type", numberType)
                    .addFormDataPart("from_row", from_row)
                    .addFormDataPart("count_send", count_send);
            return requestBodyBuilder.build();
        }
    }
    /**
     * Same time rule as prepareSendJSON; trend is bracketed, so "4" is sent as trendid "[4]",
     * while jobsid goes out unbracketed.
     */
    public RequestBody prepareJobSendJSON(String username, String password,String from,String message,String time,String jobsid,String trend,String from_row,String count_send){
        if(!time.equals("")) {
            MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("op", "jobssend")
                    .addFormDataPart("uname", username)
                    .addFormDataPart("pass", password)
                    .addFormDataPart("from", from)
                    .addFormDataPart("message", message)
                    .addFormDataPart("time", time)
                    .addFormDataPart("jobsid", jobsid)
                    .addFormDataPart("trendid", "["+trend+"]")
                    .addFormDataPart("from_row", from_row)
                    .addFormDataPart("count_send", count_send);
            return requestBodyBuilder.build();
        }else{
            MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("op", "jobssend")
                    .addFormDataPart("uname", username)
                    .addFormDataPart("pass", password)
                    .addFormDataPart("from", from)
                    .addFormDataPart("message", message)
                    .addFormDataPart("jobsid", jobsid)
                    .addFormDataPart("trendid", "["+trend+"]")
                    .addFormDataPart("from_row", from_row)
                    .addFormDataPart("count_send", count_send);
            return requestBodyBuilder.build();
        }
    }
    /**
     * Same time rule as prepareSendJSON; unlike in preparePostalCountJSON, gender arrives as a
     * string and is passed as it is.
     */
    public RequestBody preparePostalSendJSON(String username, String password,String from,String message,String time,String type,String postCode,String from_row,String count_send,String gender){
        if(!time.equals("")) {
            MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("op", "postalcodesend")
                    .addFormDataPart("uname", username)
                    .addFormDataPart("pass", password)
                    .addFormDataPart("from", from)
                    .addFormDataPart("message", message)
                    .addFormDataPart("time", time)
                    .addFormDataPart("type", type)
                    .addFormDataPart("postalcode", postCode)
                    .addFormDataPart("from_row",from_row)
                    .addFormDataPart("count_send",count_send)
                    .addFormDataPart("gender",gender);
            return requestBodyBuilder.build();
        }else{
            MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("op", "postalcodesend")
                    .addFormDataPart("uname", username)
                    .addFormDataPart("pass", password)
                    .addFormDataPart("from", from)
                    .addFormDataPart("message", message)
                    .addFormDataPart("type", type)
                    .addFormDataPart("postalcode", postCode)
                    .addFormDataPart("from_row",from_row)
                    .addFormDataPart("count_send",count_send)
                    .addFormDataPart("gender",gender);
            return requestBodyBuilder.build();
        }
    }
    /**
     * Logs phoneBookId at error level under the tag id, then applies the time rule of
     * prepareSendJSON. bookid is bracketed, so "9" goes out as "[9]".
     */
    public RequestBody preparePhoneBookSendJSON(String username, String password, String from, String message, String time, String phoneBookId){
        Log.e("id",phoneBookId);
        if(!time.equals("")) {
            MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("op", "booksend")
                    .addFormDataPart("uname", username)
                    .addFormDataPart("pass", password)
                    .addFormDataPart("from", from)
                    .addFormDataPart("message", message)
                    .addFormDataPart("time", time)
                    .addFormDataPart("bookid", "["+phoneBookId+"]");
            return requestBodyBuilder.build();
        }else{
            MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("op", "booksend")
                    .addFormDataPart("uname", username)
                    .addFormDataPart("pass", password)
                    .addFormDataPart("from", from)
                    .addFormDataPart("message", message)
                    .addFormDataPart("bookid", "["+phoneBookId+"]");
            return requestBodyBuilder.build();
        }
    }
    /**
     * Both message and to are bracketed, so a message "hi" to "111" is sent as "[hi]" and "[111]";
     * this body never has a time part.
     */
    public RequestBody prepareSendPointToPointJSON(String username, String password,String from,String message,String to){
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("op","send")
                .addFormDataPart("uname",username)
                .addFormDataPart("pass",password)
                .addFormDataPart("from",from)
                .addFormDataPart("message","["+message+"]")
                .addFormDataPart("to","["+to+"]");
        return requestBodyBuilder.build();

    }
    /**
     * Builds {"list":[...]} with one entry per contact, in list order, each holding number, name,
     * bookId and a fixed options object {"100":"value"}. An empty list gives {"list":[]}.
     */
    public JsonObject prepareAddToBookJSON(List<Contact> contacts,String bookId){
        JsonObject object = new JsonObject();
        JsonArray array = new JsonArray();
        for(int i =0 ;i<contacts.size();i++){
            JsonObject entry = new JsonObject();
            entry.addProperty("number",contacts.get(i).getMobile());
            entry.addProperty("name",contacts.get(i).getName());
            JsonObject options = new JsonObject();
            options.addProperty("100","value");
            entry.add("options",options);
            entry.addProperty("phonebook_id",bookId);
            array.add(entry);
        }
        object.add("list",array);
        return  object;

    }
    /**
     * Returns {"title": title, "options": ["1","2"]}, in which the two option values are fixed
     * strings.
     */
    public JsonObject prepareCreateBookJSON(String title){
        JsonObject object = new JsonObject();
        object.addProperty("title",title);
        JsonArray array = new JsonArray();
        array.add("1");
        array.add("2");
        object.add("options",array);
        return object;

    }
    /**
     * Sends fixed username and password parts that do not depend on the user's login.
     */
    public RequestBody prepareUpload(){
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("username","account@mail.example")
                .addFormDataPart("password","PASSWORD_PLACEHOLDER");
        return requestBodyBuilder.build();
    }
    /**
     * Sends a fixed Domain part and a path of "/", and takes no arguments.
     */
    public RequestBody prepareUploadDirect(){
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("Domain","storage-app.example")
                .addFormDataPart("path","/");
        return requestBodyBuilder.build();
    }
}
