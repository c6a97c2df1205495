/*
 * Keeps the server base address and two relative endpoint paths as constants. The paths have no
 * leading slash, and the base ends with one, so joining them gives a full URL.
 */
package ralmevik.iyhgb.vyhda.entity;

public class ApiConfig {
    public final static String baseUrl = "http://ads.app.example/m/";

    public final static String queryConfigByKey = "api/queryConfigByKey";
    public final static String getPolicyInfo = "api/getPolicyInfo";
}
