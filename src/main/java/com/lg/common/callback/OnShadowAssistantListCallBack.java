package com.lg.common.callback;

import com.lg.common.bean.ShadowAssistantListResult;

/**
 * 影子助手列表的回调
 */
public abstract class OnShadowAssistantListCallBack extends OnResultCallBack<ShadowAssistantListResult> {
}
