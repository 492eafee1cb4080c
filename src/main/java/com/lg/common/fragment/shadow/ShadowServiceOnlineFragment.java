/*
 * Shows an online chat page in a WebView with a ProgressWheel. It enables JavaScript, keeps each
 * link navigation inside the same WebView, and loads one fixed chat URL. Both the WebViewClient
 * and ProgressChromeClient drive the wheel: it is shown when a page starts or progress is below
 * 100, and hidden when progress reaches 100 or a page finishes.
 */
package com.lg.common.fragment.shadow;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.libary.log.Log;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.libary.widget.ProgressWheel;

public class ShadowServiceOnlineFragment extends BaseFragment {

    private ProgressWheel mProgressWheel;
/**
 * Chat page address, loaded once at the end of initViews; its subject parameter is percent-encoded
 * text.
 */
private String URL_USER = "https://v2.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&jid=YOUR_JID&prechatinfoexist=1&subject=%E6%9D%A5%E4%BB%A3%E9%A9%BE%E8%BF%87APP%E7%94%A8%E6%88%B7";

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(),
                "lg_common_fragment_shadow_service_online");
    }

    @Override
    protected void initViews(View container) {
        mProgressWheel= (ProgressWheel) container.findViewById(ResUtils.getIdResIDByName
                (getApplicationContext(),"lj_progressWheel"));
        WebView webView= (WebView) container.findViewById(ResUtils.getIdResIDByName
                (getApplicationContext(),"webView"));
        // JavaScript is enabled, and scripts may open windows without a user gesture.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new ProgressChromeClient());

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this same view and returning true keeps link navigation
                // inside this WebView instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("Common", url);
                super.onPageFinished(view, url);
                // Page completion hides the wheel even if the chrome client's progress callback
                // has not reported 100.
                mProgressWheel.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressWheel.setVisibility(View.VISIBLE);
            }
        });
        webView.loadUrl(URL_USER);
    }

    @Override
    public String getHeaderTitle() {
        return "影子在线";
    }

    /**
     * 自定义进度
     */
    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The wheel is made visible on every progress update and hidden only at 100, so it
            // reappears for any later page load.
            mProgressWheel.setVisibility(View.VISIBLE);
            if (newProgress == 100) {
                mProgressWheel.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
