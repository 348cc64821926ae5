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
            retrofit = new Retrofit.Builder()
                    .baseUrl(ServiceCons.SERVICE_URL1)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
