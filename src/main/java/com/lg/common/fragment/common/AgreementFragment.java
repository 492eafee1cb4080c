/*
 * Opens a web page that shows a service agreement chosen by an integer type.
 * startAgreementFragment puts the type into a Bundle and starts the shared host activity, which
 * hands that Bundle back as this fragment's arguments for initViews to read.
 */
package com.lg.common.fragment.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.http.LgCommonHttpSetting;
import com.lg.common.libary.base.LGFrameFragmentActivity;
import com.lg.common.libary.util.ResUtils;

/**
 * 协议页, 内容取自通用服务; type 2 为影子助手服务协议
 */
public class AgreementFragment extends BaseFragment {

    public static void startAgreementFragment(Activity activity, int type) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        LGFrameFragmentActivity.startCommonActivity(activity, AgreementFragment.class, true, b);
    }

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_agreement");
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        WebView webView = (WebView) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_webview"));
        // The URL is the server base plus /api/agreement with the type as query, e.g. type 2 gives
        // <base>/api/agreement?type=2.
        webView.loadUrl(LgCommonHttpSetting.getServerUrl() + "/api/agreement?type=" + getArguments().getInt("type"));
    }

    @Override
    public String getHeaderTitle() {
        return "服务协议";
    }
}
