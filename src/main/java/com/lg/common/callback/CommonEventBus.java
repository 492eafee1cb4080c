/*
 * Event classes the common module posts on an event bus. Each is a plain holder: the empty ones
 * only signal that something happened, and the rest carry one value, set in the constructor and
 * read back through a getter.
 */
package com.lg.common.callback;

import android.os.Bundle;

/**
 * 通用模块在 ManagedEventBus 上发送的事件
 */
public class CommonEventBus {

    /**
     * UI 层的结果, callback_type 1 = 登录 (isCancel, user)
     */
    public static class EventBusOnBundelCallBack {
        /**
         * Holds the caller's Bundle itself, not a copy, so later changes to that Bundle are
         * visible to subscribers.
         */
        private Bundle mBundle;

        public EventBusOnBundelCallBack(Bundle bundle) {
            mBundle = bundle;
        }

        public Bundle getBundle() {
            return mBundle;
        }
    }

    /** 评论了影子 */
    public static class EventBusOnCommentCallBack {
    }

    /** 影子绑定信息有变, 需要刷新 */
    public static class EventBusRefreshShadowCallback {
    }

    /** 冻结了当前影子, 带服务器当前时间 */
    public static class EventBusOnChangeShadowCallBack {
        /**
         * The server time is kept as the raw string received; nothing here parses or checks it.
         */
        private String mCurrentDateTime;

        public EventBusOnChangeShadowCallBack(String currentDateTime) {
            mCurrentDateTime = currentDateTime;
        }

        public String getCurrentDateTime() {
            return mCurrentDateTime;
        }
    }

    /** 贴标签页的标题切换 */
    public static class EventBusRefreshTitleCallback {
        private boolean mIsStickLabel;

        public EventBusRefreshTitleCallback(boolean isStickLabel) {
            mIsStickLabel = isStickLabel;
        }

        public boolean isStickLabel() {
            return mIsStickLabel;
        }
    }

    /** 支付绑定页关闭 */
    public static class EventBusOnBindShadowCallback {
    }
}
