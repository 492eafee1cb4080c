/*
 * Tracks activities in a static stack so they can be finished one at a time, by class, or all at
 * once. Each finish removes the activity from the stack and calls finish only if the activity is
 * not already finishing.
 */
package com.lg.common.libary.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 管理打开的Activity
 */
public class AppManager {

    private static Stack<Activity> activityStack = new Stack<Activity>();
    private static AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    /** 添加Activity(创建时) */
    public void addActivity(Activity activity) {
        // The contains check keeps the same activity from being stacked twice.
        if (!activityStack.contains(activity))
            activityStack.add(activity);
    }

    /** 结束指定的Activity并移出堆栈 */
    public void finishActivity(Activity activity) {
        if (activity == null)
            return;
        activityStack.remove(activity);
        if (!activity.isFinishing())
            activity.finish();
    }

    /** 结束该类的所有Activity */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy because finishActivity removes entries from the stack during the loop.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            // Only an exact class match counts, so subclasses of cls are left open.
            if (activity.getClass().equals(cls))
                finishActivity(activity);
        }
    }

    /** 结束所有Activity */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            finishActivity(activity);
        }
        activityStack.clear();
    }
}
