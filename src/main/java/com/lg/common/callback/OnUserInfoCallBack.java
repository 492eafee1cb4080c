package com.lg.common.callback;

import com.lg.common.bean.UserInfoResult;

/**
 * 登录 / 用户信息的回调
 */
public abstract class OnUserInfoCallBack extends OnResultCallBack<UserInfoResult> {
}
