package com.cyrevik.app.liliao.http.callback;

/**
 * 数据加载结束后的回调，业务失败
 */
public interface HasFailureCallback {
    /**
     * 成功
     */
    public void onFinish();

    /**
     * 失败
     * 
     * @param msg
     */
    public void onFailured(String msg);

}
