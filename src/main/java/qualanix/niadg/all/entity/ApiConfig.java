package qualanix.niadg.all.entity;

//网络接口控制
public class ApiConfig {

    /**
     * Paths below have no leading slash because baseUrl already ends with one.
     */
    public final static String baseUrl = "http://203.0.113.10/m/";

    public final static String getPolicy = "api/getPolicy";
    //获取配置信息
    public final static String queryConfigByKey = "api/queryConfigByKey";
}
