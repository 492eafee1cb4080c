package com.lg.common.callback;

import com.lg.common.bean.ExpiredTimeResult;

/**
 * 冻结影子绑定的回调
 */
public abstract class OnExpiredTimeCallBack extends OnResultCallBack<ExpiredTimeResult> {
}
