/*
 * Supplies ProfileViewModel instances to ViewModelProvider. Unlike the other factories here, it
 * builds its own Retrofit from a fixed base URL passed through ServiceCons.resolve, with Gson
 * conversion and an RxJava2 call adapter. All view models it creates share the resulting
 * ApiService.
 */
package ir.elsarel.sms.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.elsarel.sms.helper.ServiceCons;
import ir.elsarel.sms.model.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProfileViewModelFactory implements ViewModelProvider.Factory {

    private ApiService apiService;
    public ProfileViewModelFactory() {
        // The RxJava2 adapter lets ApiService methods return the Single that ProfileViewModel
        // subscribes to, and the Gson converter produces its JsonObject reply.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServiceCons.resolve("https://rest.ippanel.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService=retrofit.create(ApiService.class);
    }
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Whatever modelClass is asked for, a ProfileViewModel is built and cast to T.
        return (T) new ProfileViewModel(apiService);
    }
}
