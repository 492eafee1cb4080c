package com.cyrevik.app.liliao.http.callback;

/**
 * 数据加载结束后的回调，业务失败
 */
public interface HasDataCallback {
    /**
     * 成功
     * 
     * @param data
     */
    public void onFinish(String data);

    /**
     * 失败
     * 
     * @param msg
     */
    public void onFailure(String msg);

}
