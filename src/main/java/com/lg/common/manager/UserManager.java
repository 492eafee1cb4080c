/*
 * Keeps the logged-in user as one object in ACache under a fixed key and reads it back on every
 * call, so no in-memory copy can go stale. The singleton holds only an application context. Until
 * init, save or remove supplies one, every read reports logged out.
 */
package com.lg.common.manager;

import android.content.Context;

import com.lg.common.bean.UserInfoResult;
import com.lg.common.libary.cache.ACache;

/**
 * 登录用户. 用户信息只存在 ACache 的 "userinfo" 中, 每次从当前应用的缓存读取
 */
public class UserManager {

    public static final String KEY_USER_INFO = "userinfo";

    private static UserManager mInstance;

    /** 当前应用的 context, 应用启动 (PushManager.init) 和保存/删除用户时更新 */
    private Context mContext;

    public static synchronized UserManager getInstance() {
        if (mInstance == null) {
            mInstance = new UserManager();
        }
        return mInstance;
    }

    public void init(Context context) {
        // Storing the application context keeps the singleton from holding on to an Activity.
        mContext = context.getApplicationContext();
    }

    public void saveUserInfo(Context context, UserInfoResult.UserInfo userInfo) {
        init(context);
        ACache.get(mContext).put(KEY_USER_INFO, userInfo);
    }

    public UserInfoResult.UserInfo getUserInfo() {
        if (mContext == null) {
            return null;
        }
        // Returns null when nothing is stored under the key.
        return (UserInfoResult.UserInfo) ACache.get(mContext).getAsObject(KEY_USER_INFO);
    }

    /** 未登录时为 -1 */
    public long getUserId() {
        UserInfoResult.UserInfo userInfo = getUserInfo();
        return userInfo == null ? -1 : userInfo.getuId();
    }

    public boolean isLogin() {
        return getUserInfo() != null;
    }

    public boolean removeUserInfo(Context context) {
        init(context);
        ACache.get(mContext).remove(KEY_USER_INFO);
        // Reads the cache again, so the result tells whether the entry is really gone.
        return getUserInfo() == null;
    }
}
