/*
 * Container that shows the bound-assistant page or the chooser page, depending on user info cached
 * in UserManager. It registers on ManagedEventBus in onCreate and unregisters in onDestroy. The
 * change-assistant and bind-closed events both call refreshUserInfo, which refetches and saves the
 * user, calls showShadowPage to swap the child when the binding state changed, and posts a refresh
 * event while a binding exists. The toolbar may be moved into this layout when the host does not
 * show it, and is detached again in onDestroyView.
 */
package com.lg.common.fragment.shadow;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import com.lg.common.bean.UserInfoResult;
import com.lg.common.callback.CommonEventBus;
import com.lg.common.callback.OnUserInfoCallBack;
import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.http.LgCommonHttpApi;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.libary.widget.ToolBar;
import com.lg.common.manager.UserManager;

import java.util.List;

/**
 * 影子助手入口: 已绑定影子时显示MyShadowFragment, 否则显示ShadowChoseFragment。
 * 更换(冻结)影子或支付绑定页关闭后重新获取用户信息, 再按新的绑定情况切换页面。
 */
public class ShadowFragment extends BaseFragment {

    /**
     * Set in initViews; showShadowPage needs it, so it must not run before initViews.
     */
    private int mContainerId;
    /**
     * Non-null only when the toolbar view was moved into this layout; onDestroyView uses it to
     * release that view.
     */
    private ViewGroup mToolBarHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered per fragment, not per view, so events still arrive after the view is
        // destroyed; the handlers check attachment before touching the UI.
        ManagedEventBus.getInstance().register(this);
    }

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_shadow");
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        mContainerId = ResUtils.getIdResIDByName(getApplicationContext(), "lgc_flShadowContent");
        // 嵌入应用主界面时宿主不显示标题栏: 放到本页顶部, 标题和挑选页的"筛选"按钮才看得见;
        // 返回按钮会结束宿主, 不显示
        ToolBar toolBar = getToolBar();
        // A toolbar view with no parent was not placed by the host, so it can be added here;
        // adding a view that already has a parent would throw.
        if (toolBar != null && toolBar.getView().getParent() == null) {
            toolBar.setLeftBtn(-1, null, null);
            mToolBarHolder = (ViewGroup) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_flShadowToolBar"));
            mToolBarHolder.addView(toolBar.getView());
        }
        showShadowPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mToolBarHolder != null) {
            // The toolbar outlives this view, so detaching it lets a recreated view add it again.
            mToolBarHolder.removeAllViews();
            mToolBarHolder = null;
        }
    }

    /**
     * 按UserManager中的绑定情况显示对应页面; 当前页已对应时不动
     */
    public void showShadowPage() {
        UserInfoResult.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Bound only means a shadowBind exists; the assistant inside it is not checked here.
        boolean isBind = userInfo != null && userInfo.getShadowBind() != null;

        FragmentManager fm = getChildFragmentManager();
        Fragment current = fm.findFragmentById(mContainerId);
        // Example: bound and the current child is already MyShadowFragment, so it returns with no
        // transaction.
        if (current != null && (isBind ? current instanceof MyShadowFragment : current instanceof ShadowChoseFragment)) {
            return;
        }
        BaseFragment page = isBind ? new MyShadowFragment() : new ShadowChoseFragment();
        // 挑选页的列表页也在这个FragmentManager里, 一并移除
        FragmentTransaction ft = fm.beginTransaction();
        // Every fragment of the child manager is removed, not only the one in the container.
        List<Fragment> fragments = fm.getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f != null) {
                    ft.remove(f);
                }
            }
        }
        // commitAllowingStateLoss lets the swap run from a network callback after state was saved;
        // the change may be lost if that state is restored.
        ft.add(mContainerId, page).commitAllowingStateLoss();
        if (getToolBar() != null) {
            // 右按钮("筛选")只属于挑选页, 由它自己设置
            getToolBar().getRightBtn().setVisibility(View.GONE);
            // The title follows the new page's getHeaderTitle.
            getToolBar().setTitle(page.getHeaderTitle());
        }
    }

    /**
     * 重新获取用户信息并保存, 再刷新页面, 并通知MyShadowFragment刷新过期时间
     */
    public void refreshUserInfo() {
        // Without attachment the context and the child manager cannot be used, so no request is
        // sent.
        if (!isAdded()) {
            return;
        }
        showGlobalLoading();
        // 页面在返回前关闭时也要保存新的用户信息
        final Context context = getApplicationContext();
        LgCommonHttpApi.requestUserInfo(UserManager.getInstance().getUserId(), new OnUserInfoCallBack() {
            @Override
            public void onSuccess(UserInfoResult result) {
                if (result == null || result.getData() == null) {
                    return;
                }
                UserManager.getInstance().saveUserInfo(context, result.getData());
                // Pages are swapped only while an activity and a view exist; saving above happens
                // either way.
                if (getActivity() != null && getView() != null) {
                    showShadowPage();
                }
                // 仍有绑定时(如续费后)才通知MyShadowFragment刷新; 没有绑定时它正被移除
                if (result.getData().getShadowBind() != null) {
                    ManagedEventBus.getInstance().post(new CommonEventBus.EventBusRefreshShadowCallback());
                }
            }

            @Override
            public void onFail(int statusCode, String msg) {
                super.onFail(statusCode, msg);
                if (getActivity() != null) {
                    showToast(msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getActivity() != null) {
                    stopGlobalLoading();
                }
            }
        });
    }

    /**
     * 更换影子: 绑定已冻结
     */
    public void onEventMainThread(CommonEventBus.EventBusOnChangeShadowCallBack cb) {
        // Both events lead to the same refresh.
        if (cb != null) {
            refreshUserInfo();
        }
    }

    /**
     * 支付绑定页关闭
     */
    public void onEventMainThread(CommonEventBus.EventBusOnBindShadowCallback cb) {
        if (cb != null) {
            refreshUserInfo();
        }
    }

    @Override
    public String getHeaderTitle() {
        return "影子助手";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ManagedEventBus.getInstance().unregister(this);
    }
}
