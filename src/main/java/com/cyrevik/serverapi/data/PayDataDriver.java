/*
 * Sends the third-party payment request as an HTTP POST through LGHttp, using the application
 * context rather than an activity. The order fields and the current user id are serialised to
 * JSON, passed through ThreeDesUtil.encrypt, and sent as the single parameter BF. parseResponse
 * turns the response body into an HttpResult. The caller's finish then receives that result on
 * success, and on failure the caller's fail receives the raw response text.
 */
package com.cyrevik.serverapi.data;

import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.http.model.HttpResult;
import com.cyrevik.app.liliao.http.model.HttpResultUtils;
import com.cyrevik.app.liliao.utils.ThreeDesUtil;
import com.lg.common.libary.LGHttp;
import com.lg.common.libary.callback.LgHttpJsonCallBack;
import com.lg.common.libary.http.RequestHandle;
import com.lg.common.libary.http.RequestParams;
import com.lg.common.libary.json.JsonUtils;
import com.lg.common.manager.UserManager;

import java.util.HashMap;
import java.util.Map;

import cyrevik.ll.android.user.UserApplication;

import org.apache.http.Header;

/**
 * 支付驱动
 */
public class PayDataDriver {

    /**
     * 请求包支付        
     * @param orderId 订单Id
     * @param type 商品类型
     * @param extend 扩展参数
     * @param callBack
     * @return
     */
    public static RequestHandle requestThirdPay(String orderId, int type, String extend, final GenericDataHasFailureCallBack<HttpResult> callBack) {
        String url = "http://api.example/app/514";
        Map<String, Object> mapData = new HashMap<String, Object>();
        mapData.put("orderId", orderId);
        mapData.put("type", type);
        mapData.put("extend", extend);
        mapData.put("userId", UserManager.getInstance().getUserId());
        // The whole parameter map travels as one encoded string under the key BF, not as separate
        // form fields.
        RequestParams params = new RequestParams("BF", ThreeDesUtil.encrypt(JsonUtils.shareJsonUtils().parseObj2Json(mapData)));
        return LGHttp.getInstance().doPost(UserApplication.getInstance().getApplicationContext(), url, params,
                new LgHttpJsonCallBack<HttpResult>() {

                    @Override
                    public void onSuccess(int statusCode,Header[] headers, String rawJsonData, HttpResult response) {
                        callBack.finish(response);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,String rawJsonData, HttpResult errorResponse) {
                        // Only the raw body reaches the caller; the status code and the parsed
                        // errorResponse are not passed on.
                        callBack.fail(rawJsonData);
                    }

                    @Override
                    protected HttpResult parseResponse(String rawJsonData, boolean isFailure)throws Throwable {
                        HttpResult hr = null;
                        try {
                            hr = HttpResultUtils.parseJson(rawJsonData);
                        } catch (Throwable t) {
                            t.printStackTrace();
                            hr = new HttpResult();
                            hr.result = false;
                            hr.message = t.getMessage();
                        }
                        return hr;
                    }
                });
    }

}
