/*
 * Holds one lazily built Retrofit for ServiceCons.SERVICE_URL2. It has only the Gson converter and
 * the RxJava2 call adapter, with no scalars converter.
 */
package ir.elsarel.sms.model;

import ir.elsarel.sms.helper.ServiceCons;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit on ServiceCons.SERVICE_URL2, used for checkLogin (parent/farazsms, a JsonObject).
 * Built once and reused.
 */
public class RetrofitApiClient2 {

    private static Retrofit retrofit;

    /**
     * The method is synchronized so that two first callers cannot each build a separate client.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ServiceCons.SERVICE_URL2)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
