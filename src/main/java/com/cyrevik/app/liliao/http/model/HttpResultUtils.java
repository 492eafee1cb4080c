/*
 * Turns a response body into an HttpResult: the text is optionally decrypted with
 * ThreeDesUtil.decrypt, parsed as one JSON object, logged, and its four fields copied across.
 */
package com.cyrevik.app.liliao.http.model;

import android.util.Log;

import com.cyrevik.app.liliao.utils.ThreeDesUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述： 解析 工具类<br>
 * parseJson 解析 json 完整的数据 ，已经安装格式封装好的数据
 * <p/>
 * <p/>
 * {
 * "result":true/false,
 * "code":10000,
 * "message":"`""\n\t</br>\f\r",
 * "data":"这里是返回的数据，不同的接口，这里数据也不同
 * ,或是 object ，或没有这个 data 字段，UI 端需要 根据 返回值中的result和code判断，再做解析"
 * }
 */
public class HttpResultUtils {
    public static HttpResult parseJson(String httpResultJson, boolean decrypt)
            throws JSONException {
        HttpResult httpResult = new HttpResult();
        JSONObject httpResultJsonObj = new JSONObject(decrypt ? ThreeDesUtil.decrypt(httpResultJson)
                : httpResultJson);
        Log.i("LILIAO_HTTP", httpResultJsonObj.toString());
        // Only result is required: getBoolean throws JSONException when it is missing or not a
        // boolean, while the opt calls fall back to 0 for code and an empty string for message and
        // data.
        httpResult.result = httpResultJsonObj.getBoolean("result");
        httpResult.code = httpResultJsonObj.optInt("code");
        httpResult.message = httpResultJsonObj.optString("message");
        // A nested object under data comes back as its JSON text, to be parsed again by the
        // caller.
        httpResult.data = httpResultJsonObj.optString("data");
        return httpResult;
    }
    /**
     * Bodies count as encrypted unless the caller says otherwise.
     */
    public static HttpResult parseJson(String httpResultJson) throws JSONException {
        return parseJson(httpResultJson, true);
    }

}
