/*
 * Holds the app ids and keys of three sharing platforms, one nested holder per platform, attached
 * to the outer object through setters.
 */
package com.lg.common.share;

/**
 * 分享平台的 key, 来自 assets/shareInfo.lg
 */
public class ShareInfo {

    /**
     * Each platform field is null until its setter is called.
     */
    private WX wx;
    private QQ qq;
    private Sina sina;

    public WX getWx() {
        return wx;
    }

    public void setWx(WX wx) {
        this.wx = wx;
    }

    public QQ getQq() {
        return qq;
    }

    public void setQq(QQ qq) {
        this.qq = qq;
    }

    public void setSina(Sina sina) {
        this.sina = sina;
    }

    /**
     * The id and secret are set only by the constructor and have no setters.
     */
    public static class WX {
        private String appId;
        private String appSecret;

        public WX(String appId, String appSecret) {
            this.appId = appId;
            this.appSecret = appSecret;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppSecret() {
            return appSecret;
        }
    }

    /**
     * Like WX, both values are fixed at construction.
     */
    public static class QQ {
        private String appId;
        private String appKey;

        public QQ(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppKey() {
            return appKey;
        }
    }

    public static class Sina {
        private String appId;
        private String appSecret;

        public Sina(String appId, String appSecret) {
            this.appId = appId;
            this.appSecret = appSecret;
        }
    }
}
