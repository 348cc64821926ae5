package ir.elsarel.sms.model;

/**
 * One ApiService on ServiceCons.SERVICE_URL2 (through RetrofitApiClient2), created on first use.
 */
public class ApiServiceProvider {

    private static ApiService apiService;

    public static synchronized ApiService getInstance() {
        if (apiService == null) {
            apiService = RetrofitApiClient2.getClient().create(ApiService.class);
        }
        return apiService;
    }
}
