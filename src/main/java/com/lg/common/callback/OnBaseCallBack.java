package com.lg.common.callback;

import com.lg.common.bean.BaseBean;

/**
 * 只关心 result / message 的请求回调
 */
public abstract class OnBaseCallBack extends OnResultCallBack<BaseBean> {
}
