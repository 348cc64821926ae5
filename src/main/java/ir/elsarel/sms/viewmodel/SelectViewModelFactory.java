package ir.elsarel.sms.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.elsarel.sms.model.ApiService;
import ir.elsarel.sms.model.RetrofitApiClient;

/**
 * The type picks the view model: 5 (SendSmsActivity) gives SendSmsViewModel; 1 to 4
 * (SearchActivity's lists), and any other value, give SearchViewModel. modelClass is not checked.
 */
public class SelectViewModelFactory implements ViewModelProvider.Factory {
    private ApiService apiService;
    private int type;

    public SelectViewModelFactory(int type) {
        this.type = type;
        apiService = RetrofitApiClient.getClient().create(ApiService.class);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (type == 5) {
            return (T) new SendSmsViewModel(apiService);
        }
        return (T) new SearchViewModel(apiService);
    }
}
