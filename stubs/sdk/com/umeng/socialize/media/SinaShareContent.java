// Stand-in for the Umeng social SDK: the content meant for Sina Weibo.
package com.umeng.socialize.media;

public class SinaShareContent implements UMediaObject {
    private String targetUrl;
    private String shareContent;
    private UMImage shareImage;

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImage(UMImage shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareContent() {
        return shareContent;
    }

    public UMImage getShareImage() {
        return shareImage;
    }
}
