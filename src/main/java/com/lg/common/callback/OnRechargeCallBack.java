package com.lg.common.callback;

import com.lg.common.bean.RechargeResult;

/**
 * 充值下单的回调
 */
public abstract class OnRechargeCallBack extends OnResultCallBack<RechargeResult> {
}
