/*
 * Sends encrypted POST commands to a server endpoint and routes the outcome to an HttpCallback.
 * One shared instance holds the base URL, which setUrl can replace. addRequest appends the numeric
 * command to that URL, 3DES-encrypts the payload into a single form field, adds the installation
 * id header, and posts. On HTTP success the body is parsed into an HttpResult: a true result flag
 * passes the decrypted body to the callback, while a false flag or a parse error goes to its
 * onFailure. Transport failures skip the callback and are shown on the currently resumed activity.
 */
package com.cyrevik.serverapi.data;

import android.util.Log;

import com.avos.avoscloud.AVInstallation;
import com.cyrevik.app.liliao.CyrevikApplication;
import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.HttpCallback;
import com.cyrevik.app.liliao.http.model.HttpResult;
import com.cyrevik.app.liliao.http.model.HttpResultUtils;
import com.cyrevik.app.liliao.utils.ThreeDesUtil;
import com.lg.common.libary.LGHttp;
import com.lg.common.libary.callback.LgHttpJsonCallBack;
import com.lg.common.libary.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;

public class HttpRequestPool {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static HttpRequestPool httpRequestPool = new HttpRequestPool();

    private String requestUrl = "http://api.example/app";

    private HttpRequestPool() {
        super();
    }

    /**
     * Returns this for chaining; because the instance is shared, the new URL applies to every
     * later caller.
     */
    public HttpRequestPool setUrl(String url) {
        this.requestUrl = url;
        return this;
    }

    public static HttpRequestPool getInstance() {
        return httpRequestPool;
    }

    public void addRequest(final HttpCallback httpCallback, int cmd, String dataContent) {
        // add the RequestParams values
        RequestParams requestParams = new RequestParams("BF", ThreeDesUtil.encrypt(dataContent));

        Log.v("LILIAO_HTTP", "Post Url:" + requestUrl);
        Log.v("LILIAO_HTTP", "cmd:" + cmd);

        // The header is set on LGHttp's shared instance just before each post.
        LGHttp.getInstance().addHeader("DEVICEID", AVInstallation.getCurrentInstallation().getInstallationId());

        LGHttp.getInstance().doPost(CyrevikApplication.getInstance().getApplicationContext(), requestUrl + "/" + cmd, requestParams, new LgHttpJsonCallBack<HttpResult>() {
            @Override
            public void onSuccess(int i, Header[] headers, String s, HttpResult httpResult) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    // A JSONException here reaches the catch below, and the callback gets the
                    // exception message as a failure.
                    HttpResult httpResult = HttpResultUtils.parseJson(response, true);
                    if (httpResult.result) {
                        // The callback receives the whole decrypted body, not the parsed
                        // HttpResult.
                        response = ThreeDesUtil.decrypt(response);
                        httpCallback.onSuccess(response);
                    } else {
                        httpCallback.onFailure(httpResult.message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    httpCallback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String s, HttpResult httpResult) {
                // On this path httpCallback gets neither onSuccess nor onFailure; the error text
                // goes to the resumed activity as a toast and its loading indicator is stopped.
                BaseActivity baseActivity = CyrevikApplication.getResumeActivity();
                baseActivity.showToast(s);
                baseActivity.stopLoading();
                Log.e("onFailure", "连接网络失败");
            }

            @Override
            protected HttpResult parseResponse(String s, boolean b) throws Throwable {
                // The other parse above passes true as a second argument; this one uses the
                // one-argument form.
                return HttpResultUtils.parseJson(s);
            }
        });
    }

}
