package com.lg.common.callback;

import com.lg.common.bean.Banner;

import java.util.List;

/**
 * 轮播图列表的回调
 */
public abstract class OnBannerListCallBack extends OnResultCallBack<List<Banner>> {
}
