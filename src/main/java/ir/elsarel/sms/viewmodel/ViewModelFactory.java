/*
 * Supplies ViewModels to the lifecycle provider, giving each new LoginViewModel the ApiService
 * fetched once from ApiServiceProvider when the factory is built.
 */
package ir.elsarel.sms.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.elsarel.sms.model.ApiService;
import ir.elsarel.sms.model.ApiServiceProvider;

public class ViewModelFactory implements ViewModelProvider.Factory {
    private ApiService apiService ;

    public ViewModelFactory() {
        apiService = ApiServiceProvider.getInstance() ;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Each call returns a new LoginViewModel, whatever class modelClass names.
        return ((T) new LoginViewModel(apiService)) ;
    }
}
