package com.lg.common.callback;

import com.lg.common.bean.ShadowCostResult;

import java.util.List;

/**
 * 套餐列表的回调
 */
public abstract class OnCostcallBack extends OnResultCallBack<List<ShadowCostResult.ShadowCost>> {
}
