package com.lg.common.callback;

import com.lg.common.bean.AppInformationResult;

/**
 * 其它应用列表的回调
 */
public abstract class OnAppInformationCallback extends OnResultCallBack<AppInformationResult> {
}
