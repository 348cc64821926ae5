package ir.elsarel.sms.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.elsarel.sms.model.ApiService;
import ir.elsarel.sms.model.RetrofitApiClient;

/**
 * Supplies InboxViewModel to a ViewModelProvider, building its ApiService from the Retrofit client
 * once per factory. create ignores the requested class and always returns this type.
 */
public class InboxViewModelFactory implements ViewModelProvider.Factory{
    private ApiService apiService = RetrofitApiClient.getClient().create(ApiService.class);
    @Override
    public <T extends ViewModel> T create(Class<T> aClass) {
        return (T) new InboxViewModel(apiService);
    }
}
