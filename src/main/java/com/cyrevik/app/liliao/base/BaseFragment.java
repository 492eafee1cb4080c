/*
 * Base for fragments that build their view from a subclass layout id and can wrap it under a
 * toolbar. onCreateView inflates getContainerView(), then onDisposeContainerView adds the toolbar
 * when isShowToolBar() is true, runs ButterKnife injection on the final root and calls
 * initViews(). viewDestroyed turns false when the view is built and true in onDestroyView, so late
 * callbacks can check whether the view still exists.
 */
package com.cyrevik.app.liliao.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lg.common.libary.widget.ToolBar;

import butterknife.ButterKnife;

/**
 * 基础Fragment: 布局来自tellMeLayout(), isShowToolBar()时上面加标题栏(标题为getHeaderTitle()),
 * 注入视图后调用initViews()
 */
public abstract class BaseFragment extends Fragment {

    /** 视图已销毁(异步回调里判断) */
    protected boolean viewDestroyed = true;
    /**
     * Set only when the toolbar is built; it stays null in fragments that turn the toolbar off.
     */
    private ToolBar mToolBar;

    protected abstract int tellMeLayout();

    public abstract void initViews();

    /**
     * Subclasses may override this to supply a layout other than tellMeLayout(); both this class
     * and ProgressFragment inflate through it.
     */
    protected int getContainerView() {
        return tellMeLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(getContainerView(), container, false);
        return onDisposeContainerView(content, container);
    }

    /**
     * 需要时给内容加上标题栏, 注入视图, 初始化; 返回根视图
     */
    public View onDisposeContainerView(View content, ViewGroup container) {
        viewDestroyed = false;
        View root = content;
        if (isShowToolBar()) {
            mToolBar = new ToolBar(getActivity());
            mToolBar.setTitle(getHeaderTitle());
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(mToolBar.getView(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Height 0 with weight 1 makes the content fill whatever height the toolbar leaves.
            layout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            root = layout;
        }
        // Injection runs on the final root so that ids inside the content are found with or
        // without the wrapper. It must come before initViews(), which may use injected fields.
        ButterKnife.inject(this, root);
        initViews();
        return root;
    }

    public boolean isShowToolBar() {
        return true;
    }

    public String getHeaderTitle() {
        return null;
    }

    /**
     * 标题栏左按钮: resId图标(-1 没有), text文字; 两者都没有时隐藏. 点击结束页面
     */
    public void setDefaultLeftBackBtn(int resId, String text) {
        // Does nothing when no toolbar was built, for example when isShowToolBar() returns false
        // or before the view exists.
        if (mToolBar != null)
            mToolBar.setLeftBtn(resId, text, null);
    }

    public Context getApplicationContext() {
        // getActivity() is null while the fragment is detached, so call this only while attached.
        return getActivity().getApplicationContext();
    }

    public BaseActivity getBaseActivity() {
        // Precondition: the host activity must be a BaseActivity, or this cast throws.
        return (BaseActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        // Set before the view is torn down, so callbacks that arrive afterwards see the flag.
        viewDestroyed = true;
        super.onDestroyView();
    }
}
