package com.lg.common.callback;

import android.os.Bundle;

/**
 * 登录结果: 成功时 Bundle 带 "user" (UserInfoResult.UserInfo)
 */
public interface OnCommonLoginCallBack {

    void onSuccess(Bundle bundle);

    void onCancel();
}
