package com.lg.common.libary.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lg.common.libary.util.AppManager;
import com.lg.common.libary.widget.ToolBar;

import butterknife.ButterKnife;

/**
 * 框架的基础Activity: 内容来自getContainerView(), isShowToolBar()时上面加标题栏,
 * 内容设好后注入视图(ButterKnife)再调用initViews()
 */
public abstract class LGFrameBaseActivity extends FragmentActivity {

    private ToolBar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, true);
    }

    /**
     * @param disposeContainerView false时由子类自己生成内容并调用onDisposeContainerView
     */
    protected void onCreate(Bundle savedInstanceState, boolean disposeContainerView) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        mToolBar = new ToolBar(this);
        mToolBar.setTitle(getHeaderTitle());
        if (disposeContainerView)
            onDisposeContainerView(getLayoutInflater().inflate(getContainerView(), null));
    }

    /**
     * 设置内容(需要时加上标题栏), 注入视图, 初始化
     */
    protected void onDisposeContainerView(View containerView) {
        if (isShowToolBar()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(mToolBar.getView(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(containerView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root);
        } else {
            setContentView(containerView);
        }
        ButterKnife.inject(this);
        initViews();
    }

    /** 内容布局 */
    protected abstract int getContainerView();

    /** 初始化视图(视图已注入) */
    protected void initViews() {
    }

    /** 标题栏(isShowToolBar()为false时不在界面上) */
    public ToolBar getToolBar() {
        return mToolBar;
    }

    public boolean isShowToolBar() {
        return true;
    }

    public boolean isSwipeBack() {
        return false;
    }

    /** 标题栏的默认标题 */
    public String getHeaderTitle() {
        return null;
    }

    /** 显示内容(有加载进度的子类覆盖) */
    public void showContent() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
