/*
 * Debug log switch: d forwards to android.util.Log only while the static flag is set, which it is
 * by default.
 */
package com.lg.common.libary.log;

/**
 * 可关闭的日志
 */
public class Log {

    private static boolean isDebug = true;

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void d(String tag, String msg) {
        if (isDebug)
            android.util.Log.d(tag, msg);
    }
}
