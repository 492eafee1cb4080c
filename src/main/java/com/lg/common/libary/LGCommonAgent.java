package com.lg.common.libary;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * 页面统计: 调试模式下记录页面的进入与离开
 */
public class LGCommonAgent {

    private static final String TAG = "LGCommonAgent";
    private static boolean sDebug;

    public static void init(Context context, boolean debug) {
        sDebug = debug;
    }

    public static void onResume(Activity activity) {
        if (sDebug)
            Log.d(TAG, "onResume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        if (sDebug)
            Log.d(TAG, "onPause " + activity.getClass().getSimpleName());
    }
}
