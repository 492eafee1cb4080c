package com.lg.common.callback;

/**
 * 通用服务请求的回调: 成功时 onSuccess, 失败时 onFail, 两者之后都调用 onFinish
 */
public abstract class OnResultCallBack<T> {

    public void onSuccess(T result) {
    }

    public void onFail(int statusCode, String msg) {
    }

    public void onFinish() {
    }
}
