/*
 * Singleton that sends encrypted command requests and turns the JSON envelope into HttpCallback
 * success or failure. sendPostRequest checks connectivity, encrypts the parameter string with
 * ThreeDesUtil into the form field BF, adds a DEVICEID header from the installation id and posts
 * to the base address plus the command number. The reply is parsed into an HttpResult; result true
 * hands its data to onSuccess, anything else hands its message to onFailure. Transport errors also
 * pass device info and the exception to CrashHandler.
 */
package com.cyrevik.app.liliao.http;

import android.util.Log;

import com.avos.avoscloud.AVInstallation;
import com.cyrevik.app.liliao.CyrevikApplication;
import com.cyrevik.app.liliao.http.callback.HttpCallback;
import com.cyrevik.app.liliao.http.model.HttpResult;
import com.cyrevik.app.liliao.http.model.HttpResultUtils;
import com.cyrevik.app.liliao.utils.ThreeDesUtil;
import com.lg.common.libary.LGHttp;
import com.lg.common.libary.callback.LgHttpJsonCallBack;
import com.lg.common.libary.http.RequestHandle;
import com.lg.common.libary.http.RequestParams;
import com.lg.common.libary.util.NetWorkUtils;

import org.apache.http.Header;

/*
 * 网络请求
 */
public class HttpRequest {

    private static final String TAG = "LILIAO_HTTP";

    /**
     * Base address; the command is appended after a slash, so cmd 12 posts to this value plus /12.
     */
    private String requestUrl = "http://api.app.example/app";

    private static HttpRequest httpRequest = new HttpRequest();

    private HttpRequest() {
    }

    /**
     * Changes the address of the shared instance, so every later request from any caller uses it.
     */
    public HttpRequest setUrl(String url) {
        this.requestUrl = url;
        return httpRequest;
    }

    public static HttpRequest getInstance() {
        return httpRequest;
    }

    /**
     * Returns null when no network is available, after reporting the failure to the callback on
     * the calling thread; synchronous is passed straight to doPost.
     */
    public RequestHandle sendPostRequest(int cmd, String param, boolean synchronous, final HttpCallback httpCallback) {
        RequestHandle handle = null;

        if (!NetWorkUtils.isNetworkAvailable(CyrevikApplication.getInstance().getApplicationContext())) {
            httpCallback.onFailure("检测到你的网络连接异常，请检查网络连接");
            return handle;
        }
        RequestParams params = new RequestParams("BF", ThreeDesUtil.encrypt(param));
        Log.d(TAG, "Post Url:" + requestUrl);
        Log.d(TAG, "cmd:" + cmd);
        Log.d(TAG, "param:" + param);

        LGHttp client = LGHttp.getInstance();

        client.addHeader("DEVICEID", AVInstallation.getCurrentInstallation().getInstallationId());

        handle = client.doPost(CyrevikApplication.getInstance().getApplicationContext(), requestUrl + "/" + cmd, params, new LgHttpJsonCallBack<HttpResult>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, HttpResult httpResult) {
                // A parse error reaches here as result false carrying the exception message, so it
                // goes to onFailure.
                if (httpResult.result) {
                    httpCallback.onSuccess(httpResult.data);
                } else {
                    httpCallback.onFailure(httpResult.message);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, HttpResult httpResult) {
                // With a throwable the caller gets a generic retry message and a crash file is
                // written; without one the raw reply text is passed on.
                if (throwable != null) {
                    Log.e(TAG, "error", throwable);
                    httpCallback.onFailure("亲，网络不给力呀，请再刷新一下。");
                    CrashHandler crashHandler = CrashHandler.getInstance();
                    crashHandler.collectDeviceInfo(CyrevikApplication.getInstance().getApplicationContext());
                    crashHandler.saveCrashInfo2File(throwable);
                    throwable.printStackTrace();
                } else {
                    httpCallback.onFailure(rawJsonData);
                }
            }

            @Override
            protected HttpResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                HttpResult httpResult = null;
                try {
                    httpResult = HttpResultUtils.parseJson(rawJsonData);
                } catch (Throwable throwable) {
                    Log.e(TAG, throwable.getMessage());
                    throwable.printStackTrace();
                    httpResult = new HttpResult();
                    httpResult.result = false;
                    httpResult.message = throwable.getMessage();
                }
                return httpResult;
            }

        }, synchronous);

        return handle;
    }

    /**
     * Same request with synchronous set to false.
     */
    public RequestHandle sendPostRequest(int cmd, String param, final HttpCallback httpCallback) {
        return sendPostRequest(cmd, param, false, httpCallback);
    }

}
