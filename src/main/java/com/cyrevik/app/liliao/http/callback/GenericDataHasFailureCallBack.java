package com.cyrevik.app.liliao.http.callback;

/**
 * 泛型回调
 */
public interface GenericDataHasFailureCallBack<T> extends GenericDataCallBack<T> {
    //失败
    public void fail(String failStr);
}
