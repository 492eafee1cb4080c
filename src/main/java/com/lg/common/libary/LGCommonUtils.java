package com.lg.common.libary;

import android.content.Context;
import android.content.pm.PackageManager;

public class LGCommonUtils {

    /** 是否已安装该包名的应用 */
    public static boolean checkIsInstallSoftware(Context context, String packageName) {
        if (packageName == null)
            return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
