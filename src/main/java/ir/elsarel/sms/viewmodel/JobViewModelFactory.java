/*
 * Creates JobViewModel instances that all share one ApiService, built from RetrofitApiClient when
 * the factory is constructed.
 */
package ir.elsarel.sms.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.elsarel.sms.model.ApiService;
import ir.elsarel.sms.model.RetrofitApiClient;

public class JobViewModelFactory implements ViewModelProvider.Factory {

    private ApiService apiService;

    public JobViewModelFactory() {
        this.apiService = RetrofitApiClient.getClient().create(ApiService.class);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored, so a JobViewModel is returned whatever type is requested.
        return (T) new JobViewModel(apiService);
    }
}
