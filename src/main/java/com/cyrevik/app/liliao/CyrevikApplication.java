/*
 * Sets up process-wide state when the app starts. It stores itself for static access, initializes
 * the image loader with default settings, and registers lifecycle callbacks that track the last
 * resumed BaseActivity. getInstance and getResumeActivity only read those static fields, so both
 * return null until onCreate has run, and getResumeActivity also returns null before any tracked
 * page resumes or after that page is destroyed.
 */
package com.cyrevik.app.liliao;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用基类: 初始化图片加载, 记录当前显示的页面
 */
public class CyrevikApplication extends Application {

    private static CyrevikApplication instance;
    /**
     * Only BaseActivity instances are stored here. Pausing or stopping does not clear it, so it
     * can point at a page that is no longer in front but not yet destroyed.
     */
    private static BaseActivity resumeActivity;

    public static CyrevikApplication getInstance() {
        return instance;
    }

    /** 最近一个显示过(且未销毁)的页面 */
    public static BaseActivity getResumeActivity() {
        return resumeActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before any displayImage call, such as those in the list adapters, because they
        // all use this same loader singleton.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof BaseActivity)
                    resumeActivity = (BaseActivity) activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the tracked page itself is destroyed, so a destroyed page is
                // never kept here; destroying any other page leaves the field unchanged.
                if (activity == resumeActivity)
                    resumeActivity = null;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
