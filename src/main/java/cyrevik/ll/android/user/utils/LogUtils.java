/*
 * Thin wrappers over android.util.Log at the verbose, debug and error levels, all gated by one
 * compile-time constant.
 */
package cyrevik.ll.android.user.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {
    /**
     * Set to false to silence every call.
     */
    private static final boolean IS_LOG = true;

    public static void v(String tag, String msg) {
        // The string concatenation turns a null msg into the text null before it reaches Log.
        if (IS_LOG) Log.v(tag, "" + msg);
    }

    public static void d(String tag, String msg) {
        if (IS_LOG) Log.d(tag, "" + msg);
    }

    public static void e(String tag, String msg) {
        if (IS_LOG) Log.e(tag, "" + msg);
    }
}
