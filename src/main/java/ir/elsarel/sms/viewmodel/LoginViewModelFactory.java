/*
 * Creates LoginViewModel instances that all share one ApiService, built from RetrofitApiClient
 * when the factory is constructed.
 */
package ir.elsarel.sms.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.elsarel.sms.model.ApiService;
import ir.elsarel.sms.model.RetrofitApiClient;

public class LoginViewModelFactory implements ViewModelProvider.Factory{

    private ApiService apiService;

    public LoginViewModelFactory() {
        this.apiService = RetrofitApiClient.getClient().create(ApiService.class);

    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored, so a LoginViewModel is returned whatever type is requested.
        return  (T) new LoginViewModel(apiService);
    }
}
