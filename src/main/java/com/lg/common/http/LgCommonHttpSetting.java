package com.lg.common.http;

/**
 * 通用服务地址
 */
public class LgCommonHttpSetting {

    private static String SERVER_URL = "http://common.service.example";

    /** 影子助手的宝付支付页 */
    public static String BAOFU_REQUEST = SERVER_URL + "/api/pay/baofu/shadow";

    public static void setServerUrl(String serverUrl) {
        SERVER_URL = serverUrl;
        BAOFU_REQUEST = serverUrl + "/api/pay/baofu/shadow";
    }

    public static String getServerUrl() {
        return SERVER_URL;
    }
}
