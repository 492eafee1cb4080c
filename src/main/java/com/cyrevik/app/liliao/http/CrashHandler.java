/*
 * Writes crash reports into a crash folder under the app cache directory. collectDeviceInfo must
 * be called first: it fixes the target folder and fills an ordered map with version and device
 * fields. saveCrashInfo2File then prints those fields as key=value lines, appends the throwable's
 * stack trace and writes the text as UTF-8 to a new timestamped file. Without that earlier call,
 * the report text is built but nothing is written and null is returned. The single shared instance
 * keeps this state between calls.
 */
package com.cyrevik.app.liliao.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 记录异常: 设备信息加异常堆栈, 写到cache/crash目录下
 */
public class CrashHandler {

    private static final String TAG = "CrashHandler";
    private static CrashHandler instance = new CrashHandler();

    /**
     * LinkedHashMap keeps insertion order, so reports list the version fields before model, brand
     * and SDK. Calling collectDeviceInfo again overwrites the same keys.
     */
    private final Map<String, String> infos = new LinkedHashMap<String, String>();
    private File crashDir;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    /** 收集版本与设备信息 */
    public void collectDeviceInfo(Context ctx) {
        crashDir = new File(ctx.getCacheDir(), "crash");
        try {
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            // String.valueOf writes a null versionName as the text "null" instead of failing.
            infos.put("versionName", String.valueOf(pi.versionName));
            infos.put("versionCode", String.valueOf(pi.versionCode));
        } catch (Exception e) {
            // If the package lookup fails, the version keys are absent, but the device keys below
            // are still added.
            Log.e(TAG, "package info", e);
        }
        infos.put("MODEL", Build.MODEL);
        infos.put("BRAND", Build.BRAND);
        infos.put("SDK_INT", String.valueOf(Build.VERSION.SDK_INT));
    }

    /** 写入文件, 返回文件名(失败时null) */
    public String saveCrashInfo2File(Throwable ex) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : infos.entrySet())
            sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer));
        sb.append(writer);
        // Returns before touching the file system when collectDeviceInfo has not run.
        if (crashDir == null)
            return null;
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(new Date());
        // The second-level timestamp plus the millisecond clock keep two crashes within the same
        // second from sharing a file name.
        String fileName = "crash-" + time + "-" + System.currentTimeMillis() + ".log";
        try {
            // The result of mkdirs is not checked. If the folder cannot be made, opening the
            // stream fails and the catch returns null.
            crashDir.mkdirs();
            FileOutputStream fos = new FileOutputStream(new File(crashDir, fileName));
            // finally closes the stream even when the write throws; that exception then reaches
            // the outer catch.
            try {
                fos.write(sb.toString().getBytes("UTF-8"));
            } finally {
                fos.close();
            }
            return fileName;
        } catch (Exception e) {
            Log.e(TAG, "write crash file", e);
            return null;
        }
    }
}
