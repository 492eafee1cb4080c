/*
 * Shows a share panel for WeChat, WeChat Moments, QQ and Sina Weibo through one social SDK
 * controller held by a lazily created singleton. getInstance builds the controller and registers
 * Sina SSO and a post listener once. Each openShare call sets the text and the image, adds
 * Sina-specific content, and then registers QQ, QZone and WeChat handlers. Those handlers use app
 * credentials that are read once from the asset shareInfo.lg and then cached. The host Activity
 * must forward onActivityResult here so that SSO logins started from the panel can finish.
 */
package com.lg.common.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class LGCommonShare {

    public static LGCommonShare mInstance;
    /**
     * Descriptor passed once per instance when the controller is obtained from the SDK factory.
     */
    public static final String DESCRIPTOR = "com.umeng.share";
    private SHARE_MEDIA mPlatform = SHARE_MEDIA.SINA;
    private final UMSocialService mController = UMServiceFactory.getUMSocialService(DESCRIPTOR, RequestType.SOCIAL);
    /**
     * Parsed credentials, cached after the first successful read of shareInfo.lg.
     */
    private ShareInfo mSharInfo;

    /**
     * 获取分享对象
     * @return
     */
    public synchronized static LGCommonShare getInstance(){
        if(mInstance == null){
            mInstance = new LGCommonShare();
            // Platform setup runs only when the instance is first created, so the Sina handler and
            // the listener are registered only once.
            mInstance.configPlatforms();
        }
        return mInstance;
    }

    /*
     * 打开分享
     * @param mActivity
     * @param shareContent
     * @param imageUrl
     * @param targetUrl
     * */
    public void openShare(Activity mActivity, String shareContent, String imageUrl,  String targetUrl) {
        // A null or empty text throws instead of opening an empty share; the image URL may be
        // empty.
        if (shareContent == null || shareContent.equals("")) {
            throw new RuntimeException("shareContent can not be null and empty");
        }
        mController.setShareContent(shareContent);
        // The image is attached only when a URL is given, so an empty value shares text only.
        if (imageUrl != null && !imageUrl.equals("")) {
            UMImage urlImage = new UMImage(mActivity, imageUrl);
            mController.setShareMedia(urlImage);
        }
        //新浪微博专门的分享内容
        SinaShareContent sinaShareContent = new SinaShareContent();
        //这个href指向的网页内容要和微信图文消息的targetUrl保持一致
        sinaShareContent.setTargetUrl(targetUrl);
        //新浪微博特有分享文字，附带目标地址
        sinaShareContent.setShareContent(shareContent + " " + targetUrl);
        if (imageUrl != null && !imageUrl.equals("")) {
            sinaShareContent.setShareImage(new UMImage(mActivity, imageUrl));
        }
        mController.setShareMedia(sinaShareContent);
        // The QQ, QZone and WeChat handlers are rebuilt on every call, so each share carries its
        // own target URL.
        addQQQZonePlatform(mActivity, targetUrl);
        addWXPlatform(mActivity, targetUrl);
        // Sets the platforms the panel offers, then removes two others from the config.
        mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA);
        mController.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);

        // Opens the panel only after all content and handlers are set, so this step must stay
        // last.
        mController.openShare(mActivity, false);
    }

    public void shareWx(){

    }

    public void shareWxCircle(){

    }

    public void shareQQ(){

    }

    public void shareSina(){

    }

    private void configPlatforms() {
        // 添加新浪SSO授权
        mController.getConfig().setSsoHandler(new SinaSsoHandler());
        // Registered once here, the listener fires for shares started by any later openShare.
        mController.registerListener(mSnsPostListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only request codes that belong to a registered SSO handler are forwarded; for other
        // codes the lookup gives null and the result is ignored.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode) ;
        if(ssoHandler != null){
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Post listener: onStart does nothing, and onComplete only logs the status code.
     */
    SocializeListeners.SnsPostListener mSnsPostListener = new SocializeListeners.SnsPostListener() {
        @Override
        public void onStart() {

        }
        @Override
        public void onComplete(SHARE_MEDIA platform, int stCode,
                               SocializeEntity entity) {
            Log.d("Share", "share fail,error code :" +stCode);
        }
    };

    /**
     * @功能描述 : 添加QQ与QQ空间平台支持, 目标地址为空时使用默认地址
     * @param mActivity
     */
    private void addQQQZonePlatform(Activity mActivity, String targerUrl) {
        // obtianShareInfo is called twice but reads the file only the first time; later calls
        // return the cached object.
        String appId = obtianShareInfo(mActivity).getQq().getAppId();
        String appKey = obtianShareInfo(mActivity).getQq().getAppKey();
        // 添加QQ支持, 并且设置QQ分享内容的target url
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(mActivity, appId,
                appKey);
        // A null or empty target falls back to a fixed default address for QQ only; QZone is
        // registered without a target.
        targerUrl = targerUrl == null || targerUrl.equals("") ? "http://www.shop.example" : targerUrl;
        qqSsoHandler.setTargetUrl(targerUrl);
        qqSsoHandler.addToSocialSDK();

        // 添加QZone平台,QQ空间与QQ用同一个appID
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(mActivity, appId,
                appKey);
        qZoneSsoHandler.addToSocialSDK();
    }

    /**
     * @功能描述 : 添加微信与微信朋友圈平台支持
     * @param mActivity
     */
    private void addWXPlatform(Activity mActivity, String targetUrl) {
        String appId = obtianShareInfo(mActivity).getWx().getAppId();
        String appSecret = obtianShareInfo(mActivity).getWx().getAppSecret();
        // 添加微信平台
        mController.getConfig();
        UMWXHandler wxHandler = new UMWXHandler(mActivity, appId, appSecret);
        // WeChat takes targetUrl unchanged, with no default for an empty value.
        wxHandler.setTargetUrl(targetUrl);
        wxHandler.addToSocialSDK();

        // 添加微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(mActivity, appId,
                appSecret);
        // The second handler is marked for Moments, so one app id and secret serve both WeChat
        // entries.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.setTargetUrl(targetUrl);
        wxCircleHandler.addToSocialSDK();
    }

    /**
     * Lazily parses shareInfo.lg from assets into ShareInfo; the JSON needs objects wx (appId,
     * appSecret), qq (appId, appKey) and sina (appId, appSecret).
     */
    private ShareInfo obtianShareInfo(Activity mActivity) {
        if (mSharInfo == null) {
            String jsonInfo = readFile(mActivity
                    .getApplicationContext(), "shareInfo.lg", true);
            // readFile returns an empty string both for a missing asset and for an empty one, and
            // either case becomes a RuntimeException.
            if (jsonInfo == null || jsonInfo.equals("")) {
                throw new RuntimeException("shareInfo.lg file not found or empty");
            } else {
                try {
                    JSONObject wholeJson = new JSONObject(jsonInfo);
                    JSONObject wxJson = wholeJson.getJSONObject("wx");
                    JSONObject qqJson = wholeJson.getJSONObject("qq");
                    JSONObject sinaJson = wholeJson.getJSONObject("sina");
                    mSharInfo = new ShareInfo();
                    String appId = wxJson.getString("appId");
                    String appSetcet = wxJson.getString("appSecret");
                    ShareInfo.WX wx = new ShareInfo.WX(appId, appSetcet);
                    mSharInfo.setWx(wx);

                    String qqAppId = qqJson.getString("appId");
                    String qqAppKey = qqJson.getString("appKey");
                    ShareInfo.QQ qq = new ShareInfo.QQ(qqAppId, qqAppKey);
                    mSharInfo.setQq(qq);

                    String sinaAppId = sinaJson.getString("appId");
                    String sinaAppSetcet = sinaJson.getString("appSecret");
                    ShareInfo.Sina sina = new ShareInfo.Sina(sinaAppId, sinaAppSetcet);
                    mSharInfo.setSina(sina);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing key or bad JSON leaves the cache null and returns null; the next
                    // call parses the file again.
                    mSharInfo = null;
                }
            }

        }
        return mSharInfo;
    }


    /**
     * Reads a whole asset or file into a String; an empty name or any IOException gives an empty
     * string, never null.
     */
    private static String readFile(Context context,  String fileName,
                                   boolean isAssetFile) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        InputStream instream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            if (isAssetFile) {
                instream = context.getAssets().open(fileName);
            } else {
                instream = new FileInputStream(fileName);
            }
            byte[] buffer = new byte[1024];
            int readSize = instream.read(buffer);
            outputStream = new ByteArrayOutputStream(1024);
            // Copies up to 1024 bytes per read until read returns -1; a 2500-byte asset typically
            // arrives as 1024, 1024 and 452 bytes.
            while (readSize > 0) {
                outputStream.write(buffer, 0, readSize);
                readSize = instream.read(buffer);
            }
            // The bytes are decoded with the platform default charset.
            return outputStream.toString();
        } catch (IOException e) {
            return "";
        } finally {
            // Both streams are closed in finally, and failures to close are ignored, so they never
            // change the return value.
            if (instream != null) {
                try {
                    instream.close();
                } catch (IOException e) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

}
