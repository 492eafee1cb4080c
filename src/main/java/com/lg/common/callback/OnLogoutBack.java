/*
 * Logout outcome: onSuccess carries no data, and onFail carries an error message.
 */
package com.lg.common.callback;

/**
 * 退出登录结果
 */
public interface OnLogoutBack {

    void onSuccess();

    void onFail(String msg);
}
