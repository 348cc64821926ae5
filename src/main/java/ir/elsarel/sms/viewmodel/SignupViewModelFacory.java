package ir.elsarel.sms.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.elsarel.sms.helper.ServiceCons;
import ir.elsarel.sms.model.ApiService;
import ir.elsarel.sms.model.RetrofitApiClient;

/**
 * Gives SignupViewModel an ApiService on the sign-up base (ServiceCons.SERVICE_URL3). The name's
 * spelling is the one SignupActivity uses. Scalars comes first so the reply stays raw text.
 */
public class SignupViewModelFacory implements ViewModelProvider.Factory {
    private ApiService apiService;

    public SignupViewModelFacory() {
        apiService = RetrofitApiClient.getClient(ServiceCons.SERVICE_URL3).create(ApiService.class);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked. Every request gets a SignupViewModel.
        return (T) new SignupViewModel(apiService);
    }
}
