/*
 * Base class for the "my assistant" pages. It gives them one lookup of the bound assistant from
 * cached user info. It also suppresses finishActivity while the page is nested in another
 * fragment.
 */
package com.lg.common.fragment.shadow;

import android.view.View;

import com.lg.common.bean.ShadowAssistant;
import com.lg.common.bean.ShadowBind;
import com.lg.common.bean.UserInfoResult;
import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.manager.UserManager;

/**
 * "我的影子"各页面的基类
 */
public abstract class ShadowBaseFragment extends BaseFragment {

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
    }

    /**
     * 作为ShadowFragment的子页面时不关闭宿主Activity(它可能是应用的主界面),
     * 页面切换由ShadowFragment根据事件完成
     */
    @Override
    public void finishActivity() {
        // A parent fragment means this page sits in ShadowFragment's container, where finishing
        // would close the host.
        if (getParentFragment() != null) {
            return;
        }
        super.finishActivity();
    }

    /**
     * 当前用户绑定的影子助手; 没有绑定时为null
     */
    protected ShadowAssistant getBindShadowAssistant() {
        // Null at either step, no cached user or no binding, gives null.
        UserInfoResult.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return null;
        }
        ShadowBind shadowBind = userInfo.getShadowBind();
        return shadowBind == null ? null : shadowBind.getShadowAssistant();
    }

    @Override
    public String getHeaderTitle() {
        return "我的影子助手";
    }
}
