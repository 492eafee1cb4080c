package com.lg.common.callback;

import com.lg.common.bean.ShadowCommentListResult;

/**
 * 影子评论列表的回调
 */
public abstract class OnShadowCommentListCallBack extends OnResultCallBack<ShadowCommentListResult> {
}
