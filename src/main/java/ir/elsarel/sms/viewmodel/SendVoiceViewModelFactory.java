package ir.elsarel.sms.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.elsarel.sms.model.ApiService;
import ir.elsarel.sms.model.RetrofitApiClient;

/**
 * Gives SendVoiceViewModel an ApiService created from the shared RetrofitApiClient.
 */
public class SendVoiceViewModelFactory implements ViewModelProvider.Factory {
    private ApiService apiService;

    public SendVoiceViewModelFactory() {
        apiService = RetrofitApiClient.getClient().create(ApiService.class);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked. Every request gets a SendVoiceViewModel.
        return (T) new SendVoiceViewModel(apiService);
    }
}
