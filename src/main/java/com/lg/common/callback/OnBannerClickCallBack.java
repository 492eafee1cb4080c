/*
 * Callback invoked with the Banner that was clicked and its position.
 */
package com.lg.common.callback;

import com.lg.common.bean.Banner;

/**
 * 轮播图点击
 */
public interface OnBannerClickCallBack {

    void OnClick(Banner banner, int position);
}
