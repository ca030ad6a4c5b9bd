package qualanix.niadg.all.entity;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

//网络接口控制
public class ApiConfig {

    /**
     * Paths below have no leading slash because baseUrl already ends with one. The system
     * property api.baseUrl points it at another server.
     */
    public final static String baseUrl = System.getProperty("api.baseUrl", "http://203.0.113.10/m/");

    public final static String getPolicy = "api/getPolicy";
    //获取配置信息
    public final static String queryConfigByKey = "api/queryConfigByKey";
    public final static String whois = "api/whois";

    /** Fetches baseUrl + path and reads the JSON answer into type. */
    public static <T> T get(String path, Class<T> type) throws IOException {
        try (Reader reader = new InputStreamReader(new URL(baseUrl + path).openStream(), "UTF-8")) {
            return new Gson().fromJson(reader, type);
        }
    }
}
