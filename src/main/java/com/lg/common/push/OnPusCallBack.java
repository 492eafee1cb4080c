package com.lg.common.push;

/**
 * 推送注册完成, 返回设备 id
 */
public interface OnPusCallBack {

    void onLeanCloudResult(String deviceToken);
}
