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
 * Gives SignupViewModel an ApiService on the sign-up base (ServiceCons.SERVICE_URL3). The name's
 * spelling is the one SignupActivity uses. Scalars comes first so the reply stays raw text.
 */
public class SignupViewModelFacory implements ViewModelProvider.Factory {
    private ApiService apiService;

    public SignupViewModelFacory() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServiceCons.SERVICE_URL3)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked. Every request gets a SignupViewModel.
        return (T) new SignupViewModel(apiService);
    }
}
