// Stand-in for the Umeng share service: openShare shows a plain panel with the text and the platforms set; a pick reports the post to the listeners.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMediaObject;

import java.util.ArrayList;
import java.util.List;

public class UMSocialService {
    /** The status code of a post that went through. */
    public static final int ST_CODE_SUCCESSED = 200;

    private final SocializeEntity entity;
    private final List<SnsPostListener> listeners = new ArrayList<>();
    private final List<UMediaObject> media = new ArrayList<>();
    private String shareContent;

    UMSocialService(String descriptor, RequestType type) {
        entity = new SocializeEntity(descriptor, type);
    }

    public void setShareContent(String content) {
        this.shareContent = content;
    }

    public void setShareMedia(UMediaObject object) {
        media.add(object);
    }

    /** The media set for the shares, in the order they were set. */
    public List<UMediaObject> getShareMedia() {
        return media;
    }

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    public void registerListener(SnsPostListener listener) {
        listeners.add(listener);
    }

    /**
     * Umeng's panel sends the content through the picked platform; this one shows only the text
     * and platforms, ignores forceLogin and the media, and a pick reports code 200 to every
     * listener without posting anything.
     */
    public void openShare(Activity activity, boolean forceLogin) {
        final Dialog panel = new Dialog(activity);
        panel.setTitle("分享到");
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        TextView preview = new TextView(activity);
        preview.setText(shareContent);
        preview.setPadding(pad, pad, pad, pad);
        list.addView(preview);
        for (final SHARE_MEDIA platform : getConfig().getPlatforms()) {
            TextView item = new TextView(activity);
            item.setText(label(platform));
            item.setTextSize(16);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    panel.dismiss();
                    post(platform);
                }
            });
            list.addView(item);
        }
        panel.setContentView(list);
        panel.show();
    }

    private void post(SHARE_MEDIA platform) {
        for (SnsPostListener l : listeners) l.onStart();
        for (SnsPostListener l : listeners) l.onComplete(platform, ST_CODE_SUCCESSED, entity);
    }

    private static String label(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            case SINA:
                return "新浪微博";
            case RENREN:
                return "人人网";
            default:
                return "豆瓣";
        }
    }
}
