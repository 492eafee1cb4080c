package com.cyrevik.app.liliao.http.callback;

/**
 * 泛型回调
 */

public interface GenericDataCallBack<T> {
    //完成
    public void finish(T t);

}
