/*
 * Creates LoginSecViewModel instances backed by an ApiService built from RetrofitApiClient2,
 * whereas the Job, Login, Message and News factories use RetrofitApiClient.
 */
package ir.elsarel.sms.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.elsarel.sms.model.ApiService;
import ir.elsarel.sms.model.RetrofitApiClient2;

public class LoginSecViewModelFactory implements ViewModelProvider.Factory{

    private ApiService apiService;

    public LoginSecViewModelFactory() {
        this.apiService = RetrofitApiClient2.getClient().create(ApiService.class);

    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored, so a LoginSecViewModel is returned whatever type is requested.
        return  (T) new LoginSecViewModel(apiService);
    }
}
