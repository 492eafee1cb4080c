/*
 * Opens a payment page in an embedded WebView for a shadow bind and notifies the app when the
 * screen goes away. initViews picks the bind and builds a GET URL from the bind id, the user id, a
 * fixed order type of 1 and the app's project id. It loads that URL with JavaScript enabled, and a
 * progress wheel shows from each page start to its finish. On destroy it posts
 * EventBusOnBindShadowCallback on the managed event bus, whether or not a payment went through, so
 * subscribers learn that the screen has closed.
 */
package com.lg.common.fragment.shadow;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lg.common.LGCommon;
import com.lg.common.bean.ShadowBind;
import com.lg.common.bean.UserInfoResult;
import com.lg.common.callback.CommonEventBus;
import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.http.LgCommonHttpSetting;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.libary.widget.ProgressWheel;
import com.lg.common.manager.UserManager;

/**
 * 影子助手 支付
 * */

public class ShadowPayBaoFuFragment extends BaseFragment {

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_baofu");
    }
    public ProgressWheel mProgressWheel;
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initViews(final View paramView) {
        super.initViews(paramView);
        mProgressWheel = (ProgressWheel)paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "progress_wheel"));
        // Pays the bind passed as "shadowBind" (the one just requested), else the user's binding.
        UserInfoResult.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // The user info must be non-null: it supplies the fallback bind when no argument is given,
        // and the uId in the URL in every case.
        ShadowBind shadowBind = getArguments() != null && getArguments().getSerializable("shadowBind") != null
                ? (ShadowBind) getArguments().getSerializable("shadowBind") : userInfo.getShadowBind();
        shadowBind.getShadowAssistant();
        WebView webView = ((WebView)paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_webview")));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new PayChromeClient());
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Each link is loaded into this same WebView and reported as handled, so link
                // clicks stay inside this screen.
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                mProgressWheel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                mProgressWheel.setVisibility(View.GONE);
                super.onPageFinished(webView, s);
            }

            @Override   // 加载url 产生错误 回调
            public void onReceivedError(WebView webView, int i, String s, String s1) {
            }
        });

        // Bind id 42 and uId 7 give BAOFU_REQUEST followed by
        // ?pay_shadowBindId=42&pay_uId=7&pay_order_type=1&pay_projectId= and then LGCommon.APPID.
        String url = LgCommonHttpSetting.BAOFU_REQUEST + "?pay_shadowBindId=" + shadowBind.getId() + "&pay_uId=" + userInfo.getuId() + "&pay_order_type=1&pay_projectId=" + LGCommon.APPID;
        webView.loadUrl(url);
    }

    @Override
    public String getHeaderTitle() {
        return "支付";
    }

    private class PayChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy, each time the fragment is destroyed.
        ManagedEventBus.getInstance().post(new CommonEventBus.EventBusOnBindShadowCallback());
    }
}
