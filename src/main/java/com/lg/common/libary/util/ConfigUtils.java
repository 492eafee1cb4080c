/*
 * Reads application meta-data from the manifest through PackageManager. Each getter fetches the
 * bundle again on every call and falls back to false or null when the lookup fails or there is no
 * meta-data.
 */
package com.lg.common.libary.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取AndroidManifest里application的meta-data配置
 * LG_DEBUG_MODEL(boolean) 调试模式, LG_SERVER_URL(String) 通用服务地址
 */
public class ConfigUtils {

    private static Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean getDebugModel(Context context) {
        Bundle data = getMetaData(context);
        // A missing key, or a value that is not a boolean, gives false.
        return data != null && data.getBoolean("LG_DEBUG_MODEL", false);
    }

    public static String getServerUrl(Context context) {
        Bundle data = getMetaData(context);
        // A missing key gives null, the same as having no bundle.
        return data == null ? null : data.getString("LG_SERVER_URL");
    }
}
