/*
 * Builds request parameter maps for the current user and sends them as JSON POST requests through
 * the shared HttpRequest, choosing each endpoint by a RequestMethod code. Each method wraps the
 * caller's generic callback in an AbstractHttpCallback. Its onSuccess either parses the response
 * into a list of transaction records or passes the raw string on. Both methods return the
 * RequestHandle produced by sendPostRequest.
 */
package com.cyrevik.serverapi.data;

import com.cyrevik.app.liliao.http.HttpRequest;
import com.cyrevik.app.liliao.http.callback.AbstractHttpCallback;
import com.cyrevik.app.liliao.http.callback.GenericDataCallBack;
import com.lg.common.libary.http.RequestHandle;
import com.lg.common.libary.json.JsonUtils;
import com.lg.common.manager.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyrevik.ll.android.user.pojo.TransactionRecordInfo;

public class MineDataDriver {
    /**
     * 获取资金流水记录
     * 
     * @param type 记录类型
     */
    public static RequestHandle queryTransactionOfMine(int type, int pageSize, int page, final GenericDataCallBack<List<TransactionRecordInfo>> dback) {
        
        // The user id is read from UserManager at call time, so the request is made for whoever is
        // logged in when this method runs.
        Map<String, Object> params = new HashMap<String,Object>();
        params.put("userId", UserManager.getInstance().getUserId());
        params.put("type", type);
        params.put("page", page);
        params.put("size", pageSize);
        AbstractHttpCallback callBack = new AbstractHttpCallback() {
            @Override
            public void onSuccess(String data) {
                System.out.println("data:"+data);
                // The JSON array in data is parsed into TransactionRecordInfo objects before the
                // caller's callback receives it.
                dback.finish(JsonUtils.shareJsonUtils().parseJson2List(data, TransactionRecordInfo.class));
            }
        };
        return HttpRequest.getInstance().sendPostRequest(RequestMethod.REQUEST_TRANSACTION_RECORDS, JsonUtils.shareJsonUtils().parseObj2Json(params), callBack);
    }
    
    /**
     * 请求包支付        
     * @param type 商品类型
     * @param orderId 订单Id
     * @param extend 扩展参数
     * @param callBack
     * @return
     */
    public static RequestHandle requestThirdPay(int type,String orderId,String extend,final  GenericDataCallBack<String> callBack){
    	 Map<String, Object> params = new HashMap<String,Object>();
         params.put("userId", UserManager.getInstance().getUserId());
         params.put("type", type);
         params.put("orderId", orderId);
         params.put("extend", extend);
         AbstractHttpCallback httpCallback = new AbstractHttpCallback() {
             @Override
             public void onSuccess(String data) {
                 // The raw response string is handed to the caller without any parsing.
                 callBack.finish(data);
             }
         };
         return HttpRequest.getInstance().sendPostRequest(RequestMethod.REQUEST_THIRD_PAY, JsonUtils.shareJsonUtils().parseObj2Json(params), httpCallback);
    
    }
}
