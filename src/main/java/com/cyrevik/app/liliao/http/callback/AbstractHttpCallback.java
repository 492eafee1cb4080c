/*
 * Gives HttpCallback implementations a default failure handler that shows the message as a short
 * toast, leaving only onSuccess to implement.
 */
package com.cyrevik.app.liliao.http.callback;

import android.widget.Toast;

import com.cyrevik.app.liliao.CyrevikApplication;

public abstract class AbstractHttpCallback implements HttpCallback {
    @Override
    public void onFailure(String msg) {
        Toast.makeText(CyrevikApplication.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
