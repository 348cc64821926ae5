package ir.elsarel.sms.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.elsarel.sms.helper.ServiceCons;
import ir.elsarel.sms.model.ApiService;
import ir.elsarel.sms.model.RetrofitApiClient;

/**
 * Gives SyncViewModel an ApiService on the phone-book REST base (ServiceCons.SERVICE_URL4).
 * Scalars comes before Gson so String replies stay raw; Gson serves JsonObject and JSONObject.
 */
public class SyncViewModelFactory implements ViewModelProvider.Factory {
    private ApiService apiService;

    public SyncViewModelFactory() {
        apiService = RetrofitApiClient.getClient(ServiceCons.SERVICE_URL4).create(ApiService.class);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked. Every request gets a SyncViewModel.
        return (T) new SyncViewModel(apiService);
    }
}
