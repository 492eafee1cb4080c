package com.lg.common.callback;

import com.lg.common.bean.BindResult;

/**
 * 绑定影子助手的回调
 */
public abstract class OnBindShadowCallBack extends OnResultCallBack<BindResult> {
}
