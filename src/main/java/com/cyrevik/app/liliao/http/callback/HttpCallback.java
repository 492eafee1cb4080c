/*
 * Receives a sendPostRequest outcome: the reply data string on success, or a readable message on
 * failure.
 */
package com.cyrevik.app.liliao.http.callback;

/*
 * Http回调
 */
public interface HttpCallback {

    void onSuccess(String param);

    void onFailure(String msg);

}
