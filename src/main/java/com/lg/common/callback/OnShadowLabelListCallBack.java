package com.lg.common.callback;

import com.lg.common.bean.ShadowLableListResult;

/**
 * 全部标签的回调
 */
public abstract class OnShadowLabelListCallBack extends OnResultCallBack<ShadowLableListResult> {
}
