/*
 * Callback that signals, without arguments, that a data load has finished.
 */
package com.cyrevik.app.liliao.http.callback;

/**
 * 数据加载结束后的回调
 */
public interface DataCallback {
    public void onFinish();

}
