/*
 * Builds each endpoint by concatenation: URL and UPLOADURL append paths to the private base
 * address, and UPLOADURL2 appends an upload path to PLATFORM_URL.
 */
package com.cyrevik.app.liliao.data;

public final class UrlConfig {

    private static final String baseurl = "http://mng.therapy.example/";
       public static final String URL = baseurl + "app";
    public static final String UPLOADURL = baseurl
            + "appUpload/10/";
    public static final String PLATFORM_URL = "http://common.platform.example";
    public static final String UPLOADURL2 = PLATFORM_URL + "/api/customer/uploadPhoto";

}
