package ir.elsarel.sms.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.elsarel.sms.helper.ServiceCons;
import ir.elsarel.sms.model.ApiService;
import ir.elsarel.sms.model.RetrofitApiClient;

/**
 * Gives ApiKeyViewModel an ApiService on the phone-book REST base (ServiceCons.SERVICE_URL4),
 * where phonebook/phonebooks lives.
 */
public class ApiKeyViewModelFactory implements ViewModelProvider.Factory {
    private ApiService apiService;

    public ApiKeyViewModelFactory() {
        apiService = RetrofitApiClient.getClient(ServiceCons.SERVICE_URL4).create(ApiService.class);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked. Every request gets an ApiKeyViewModel.
        return (T) new ApiKeyViewModel(apiService);
    }
}
