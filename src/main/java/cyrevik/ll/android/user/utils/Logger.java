/*
 * Thin wrappers over android.util.Log that, while IS_LOGGER is true, log at info or error level; a
 * null or empty tag or message is not logged, and a fixed info-level warning under the "Logger"
 * tag appears instead.
 */
package cyrevik.ll.android.user.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * 打印日志工具类
 * */
@SuppressWarnings("unused")
public class Logger {
	private static final String TAG = "Logger";

    private static  final  boolean IS_LOGGER = true;

	public static void logger(String tag, String log) {
        if (IS_LOGGER) {
            if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(log)) {
                Log.i(TAG, "标识(tag)、打印内容(log)不能为空或空字符串!");
                return;
            }
            Log.i(tag, log);
        }
	}

    public static void loggerError(String tag, String error) {
        if (IS_LOGGER){
            if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(error)) {
                Log.i(TAG, "标识(tag)、打印内容(log)不能为空或空字符串!");
                return;
            }
            Log.e(tag, error);
        }
    }
}
