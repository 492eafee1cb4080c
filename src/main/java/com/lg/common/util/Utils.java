/*
 * Static helpers: look up a layout by name, add a size suffix to an image URL, and read the app
 * label.
 */
package com.lg.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.lg.common.libary.util.ResUtils;

/**
 * 通用模块的小工具
 */
public class Utils {

    /**
     * Resolves the layout id from its resource name at run time through ResUtils.
     */
    public static int getLayoutByResId(Context context, String layoutName) {
        return ResUtils.getLayoutResIDByName(context, layoutName);
    }

    /**
     * 指定宽高的图片地址: url@{w}w_{h}h
     */
    public static String createPriUrl(String url, int w, int h) {
        // Null or empty URLs come back unchanged, so no suffix is added to an empty address.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // For example, ("a.jpg", 200, 100) gives "a.jpg@200w_100h".
        return url + "@" + w + "w_" + h + "h";
    }

    public static String getApplicationName(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
