/*
 * Declares the app's HTTP endpoints for Retrofit. Each method returns an RxJava Single that emits
 * the converted response body once, or fails with the network or conversion error. Calls that need
 * authorisation take the Authorization header value as an argument on every call, so the caller
 * supplies it each time. Replies are read as Gson JsonObject, org.json types, plain String or
 * model classes, depending on the endpoint.
 */
package ir.elsarel.sms.model;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import ir.elsarel.sms.model.response.StateResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * page and per_page are sent as string query values, so the caller formats the numbers; the
     * Content-Type header goes out even though a GET carries no body.
     */
    @Headers("Content-Type: application/json")
    @GET("phonebook/numbers")
    Single<JsonObject> getUsersOfBook(@Query("phonebook") String phonebook,
                          @Query("page") String page,
                          @Query("per_page") String per,
                          @Header("Authorization") String token);

    /**
     * The id is put into the {id} path segment, and Retrofit URL-encodes it.
     */
    @Headers("Content-Type: application/json")
    @DELETE("phonebook/numbers/{id}")
    Single<JsonObject> deleteUserOfBook(@Path("id") String id,
                                    @Header("Authorization") String token);

    @POST("parent/farazsms")
    Single<JsonObject> checkLogin(@Body() RequestBody body);


    /**
     * The fixed query parameters in the annotation are kept, and tnum and v2 are appended after
     * them; the String result needs a converter that can return the raw body as text.
     */
    @GET("?apikey=YOUR_API_KEY&pid=urwm74gu1e&fnum=3000000&p1=name&p2=verification-code&v1=ippanel")
    Single<String> pattern(@Query("tnum") String tnum,
                  @Query("v2") String code);

    /**
     * Always asks for page 1 with 10 items, so it works as a light check that the given
     * Authorization value is accepted.
     */
    @GET("phonebook/phonebooks?page=1&per_page=10")
    Single<JsonObject> checkApi(@Header("Authorization") String api);




    /**
     * The same api/select path serves getJobList and getState as well; the three differ only in
     * request body type and in how the reply is converted.
     */
    @POST("api/select")
    Single<JSONArray> getPhoneBook(@Body() RequestBody body);


    @POST("phonebook/phonebooks")
    Single<JsonObject> createPhoneBook(@Body() JsonObject body, @Header("Authorization") String api);

    @POST("phonebook/numbers-add-list")
    Single<JSONObject> addToPhoneBook(@Body() JsonObject body, @Header("Authorization") String api);

    @GET("v1/user")
    Single<JsonObject> getExpire(@Header("Authorization") String api);


    /**
     * Company, postal code, email and access id are fixed in the path, and the eight user fields
     * are appended as URL-encoded query values.
     */
    @GET("newuser/app.php?company=examplecompany&postalcode=1234567890&email=contact@company.example&access_id=YOUR_ACCESS_ID")
    Single<String> signupUser(@Query("user_name") String username,
                    @Query("user_pass") String password,
                    @Query("uname") String fname,
                    @Query("national_id") String code,
                    @Query("certificate_id") String birth,
                    @Query("tell") String tel,
                    @Query("mobile") String mobile,
                    @Query("address") String address);



    /**
     * Posts the body to user/login and converts the reply to UploadResponse.
     */
    @POST("user/login")
    Single<UploadResponse> upload(@Body() RequestBody body);


    /**
     * Each RequestBody becomes a form part named Domain or path, while the file part carries its
     * own name and filename inside MultipartBody.Part.
     */
    @Multipart
    @POST("auth/uploadtoken")
    Single<UploadDirectly> uploadDirectly(@Header("Authorization") String api,
                @Part("Domain") RequestBody domain,
                @Part("path") RequestBody path,
                @Part MultipartBody.Part file);

    @POST("services.jspd")
    Single<String> getService(@Body() RequestBody body);

    @POST("api/select")
    Single<String> getJobList(@Body() RequestBody body);

    @POST("api/select")
    Single<StateResponse> getState(@Body() JsonObject body);
}
