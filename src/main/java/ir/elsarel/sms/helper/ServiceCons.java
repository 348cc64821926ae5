package ir.elsarel.sms.helper;

/**
 * Each base address ends in a slash so relative endpoint paths resolve beneath it.
 */
public class ServiceCons {
    public static final String SERVICE_URL1 = "https://ippanel.com/";
    public static final String SERVICE_URL2 = "https://api.ippanel.com/api/v1/";
    public static final String SERVICE_URL3 = "https://reg.ippanel.com/";
    public static final String SERVICE_URL4 = "https://rest.ippanel.com/";

    public static final String WebSite = "https://sms-app.example/";

}
