package ir.elsarel.sms.helper;

/**
 * Each base address ends in a slash so relative endpoint paths resolve beneath it. The service
 * addresses go through {@link #resolve}, so they are read once, when this class is loaded.
 */
public class ServiceCons {
    public static final String SERVICE_URL1 = resolve("https://ippanel.com/");
    public static final String SERVICE_URL2 = resolve("https://api.ippanel.com/api/v1/");
    public static final String SERVICE_URL3 = resolve("https://reg.ippanel.com/");
    public static final String SERVICE_URL4 = resolve("https://rest.ippanel.com/");

    public static final String WebSite = "https://sms-app.example/";

    /**
     * Returns url unchanged unless the system property elsarel.server is set (for example
     * "http://127.0.0.1:8080"); then the scheme, host and port of url are replaced by that value
     * and the path and query are kept, so "https://api.ippanel.com/api/v1/" becomes
     * "http://127.0.0.1:8080/api/v1/".
     */
    public static String resolve(String url) {
        String server = System.getProperty("elsarel.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*", java.util.regex.Matcher.quoteReplacement(server));
    }
}
