/*
 * Sets up the push SDK and UserManager at app start, registers this device, and pulls the data
 * payload out of push intents. init must run before startPush: it initializes the SDK with keys
 * read from manifest meta-data and also gives UserManager its context. startPush saves the current
 * installation in the background and returns its id only on success.
 */
package com.lg.common.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.PushService;
import com.avos.avoscloud.SaveCallback;
import com.lg.common.manager.UserManager;

/**
 * LeanCloud 推送封装
 */
public class PushManager {

    private static PushManager mInstance;

    public static synchronized PushManager getInstance() {
        if (mInstance == null) {
            mInstance = new PushManager();
        }
        return mInstance;
    }

    /**
     * 在 Application.onCreate 中调用; appId / appKey 取自 manifest 的 meta-data
     * LEANCLOUD_APP_ID / LEANCLOUD_APP_KEY, 点击推送时打开 launchActivity
     */
    public void init(Application application, Class<? extends Activity> launchActivity) {
        // Done here so UserManager can read the cached user as soon as the application starts.
        UserManager.getInstance().init(application);
        String appId = null;
        String appKey = null;
        try {
            ApplicationInfo info = application.getPackageManager().getApplicationInfo(
                    application.getPackageName(), PackageManager.GET_META_DATA);
            // If the meta-data block or either key is missing, the values stay null and are passed
            // to initialize as they are.
            if (info.metaData != null) {
                appId = info.metaData.getString("LEANCLOUD_APP_ID");
                appKey = info.metaData.getString("LEANCLOUD_APP_KEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AVOSCloud.initialize(application, appId, appKey);
        // Tapping a push notification opens launchActivity.
        PushService.setDefaultPushCallback(application, launchActivity);
    }

    /**
     * 保存设备信息, 成功后回调设备 id
     */
    public void startPush(Context context, final OnPusCallBack callBack) {
        final AVInstallation installation = AVInstallation.getCurrentInstallation();
        installation.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                // On error the callback is not called, so callers only ever hear about success.
                if (e == null && callBack != null) {
                    callBack.onLeanCloudResult(installation.getInstallationId());
                }
            }
        });
    }

    /**
     * 推送广播携带的 JSON 数据
     */
    public String obtainData(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // Returns null when the intent has no extras or no value under this key.
        return extras == null ? null : extras.getString("com.avos.avoscloud.Data");
    }
}
