/*
 * Callback that is handed a whole parsed HttpResult rather than only its data string.
 */
package com.cyrevik.app.liliao.http.callback;

import com.cyrevik.app.liliao.http.model.HttpResult;

public interface HttpResultCallback {
    void onSuccess(HttpResult result);
}
