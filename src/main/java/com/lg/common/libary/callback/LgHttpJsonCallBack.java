/*
 * Turns raw HTTP reply text into typed callbacks. Subclasses supply parseResponse, and the two
 * raw-text entry points run it before calling the typed onSuccess or onFailure. A success reply
 * that fails to parse, or parses to null, is passed to the typed onFailure instead, with the raw
 * text kept.
 */
package com.lg.common.libary.callback;

import org.apache.http.Header;

/**
 * Http回调: 应答文本先经parseResponse转成对象, 再回调onSuccess/onFailure, 最后onFinish
 */
public abstract class LgHttpJsonCallBack<T> {

    public abstract void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, T response);

    public abstract void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, T errorResponse);

    protected abstract T parseResponse(String rawJsonData, boolean isFailure) throws Throwable;

    /**
     * 成功应答(2xx). 解析出错或解析为null时转到onFailure
     */
    public void onSuccess(int statusCode, Header[] headers, String response) {
        T parsed;
        try {
            parsed = parseResponse(response, false);
        } catch (Throwable t) {
            // The parse error becomes the throwable, and errorResponse stays null.
            onFailure(statusCode, headers, t, response, null);
            return;
        }
        // A null result reaches onFailure with a null throwable, so handlers cannot tell it apart
        // by the throwable alone.
        if (parsed == null)
            onFailure(statusCode, headers, null, response, null);
        else
            onSuccess(statusCode, headers, response, parsed);
    }

    /**
     * 失败应答或网络异常(statusCode为0, responseBody为null)
     */
    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable throwable) {
        T parsed = null;
        if (responseBody != null) {
            try {
                // Parse errors on a failure body are swallowed, so errorResponse is null and the
                // original throwable is still passed on.
                parsed = parseResponse(responseBody, true);
            } catch (Throwable ignored) {
            }
        }
        onFailure(statusCode, headers, throwable, responseBody, parsed);
    }

    /** 成功或失败之后调用 */
    public void onFinish() {
    }
}
