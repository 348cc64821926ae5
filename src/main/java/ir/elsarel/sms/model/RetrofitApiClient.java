package ir.elsarel.sms.model;

import ir.elsarel.sms.helper.ServiceCons;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The shared Retrofit on ServiceCons.SERVICE_URL1, where the "op" calls go (services.jspd and
 * api/select). The scalars converter comes first so Single&lt;String&gt; gets the raw body; Gson then
 * handles the other types (StateResponse, JsonObject). Built once and reused.
 */
public class RetrofitApiClient {

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = getClient(ServiceCons.SERVICE_URL1);
        }
        return retrofit;
    }

    /** A new Retrofit with the same converters on another base address. */
    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
