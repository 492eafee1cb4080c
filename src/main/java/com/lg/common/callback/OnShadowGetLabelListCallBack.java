package com.lg.common.callback;

import com.lg.common.bean.ShadowGetLableListResult;

/**
 * 某个影子已有标签的回调
 */
public abstract class OnShadowGetLabelListCallBack extends OnResultCallBack<ShadowGetLableListResult> {
}
