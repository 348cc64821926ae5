package ir.elsarel.sms.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.elsarel.sms.helper.ServiceCons;
import ir.elsarel.sms.model.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Gives SyncViewModel an ApiService on the phone-book REST base (ServiceCons.SERVICE_URL4).
 * Scalars comes before Gson so String replies stay raw; Gson serves JsonObject and JSONObject.
 */
public class SyncViewModelFactory implements ViewModelProvider.Factory {
    private ApiService apiService;

    public SyncViewModelFactory() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServiceCons.SERVICE_URL4)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked. Every request gets a SyncViewModel.
        return (T) new SyncViewModel(apiService);
    }
}
