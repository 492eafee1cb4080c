// Stand-in for the third-party billing bridge: every payment answers "not paid" unless a test enables paying.
package com.lg.common.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.lg.common.pay.callback.OnLGPayCallBack;

public class LGCommonPay {

    /** The application whose payments succeed; a new application (a new test) pays nothing again. */
    private static Context sPayingApp;

    /**
     * For tests only: payments made in this context's application succeed (true) or fail (false).
     */
    public static void setPayForTest(Context context, boolean pay) {
        sPayingApp = pay ? context.getApplicationContext() : null;
    }

    /**
     * bundle: orderId, orderPrice, orderName, payType, serverUrl
     */
    public static void doPay(Activity activity, Bundle bundle, OnLGPayCallBack callBack) {
        if (sPayingApp != null && sPayingApp == activity.getApplicationContext()) {
            callBack.onSuccess(200, bundle.getString("orderId"));
        } else {
            callBack.onFail(-1, "not paid");
        }
    }
}
