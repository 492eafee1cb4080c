/*
 * Static shortcut returning the current user info held by the UserManager singleton.
 */
package cyrevik.ll.android.user.utils;

import com.lg.common.bean.UserInfoResult;
import com.lg.common.manager.UserManager;

/**
 *  用于获取用户信息的数据类
 *
 */
public class UserInfoUtils {

    // 获取用户信息
    public static UserInfoResult.UserInfo getUserInfo() {
        return UserManager.getInstance().getUserInfo();
    }
}
