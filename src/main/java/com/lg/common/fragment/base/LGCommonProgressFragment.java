/*
 * Wraps the subclass layout in a ProgressLayout that is inflated by resource name, so a page can
 * switch between loading, content and error text. The show methods do nothing until that wrapper
 * exists.
 */
package com.lg.common.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lg.common.libary.util.ResUtils;
import com.lg.common.libary.widget.ProgressLayout;

/**
 * 带加载进度/错误显示的Fragment, 开始时显示进度
 */
public abstract class LGCommonProgressFragment extends BaseFragment {

    protected ProgressLayout mProgressLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mProgressLayout = (ProgressLayout) inflater.inflate(
                ResUtils.getLayoutResIDByName(getActivity(), "lg_frame_fragment_progress"), container, false);
        // The subclass layout becomes a child of the ProgressLayout, and mView is the wrapper, so
        // initViews receives the wrapper as rootView.
        mProgressLayout.addView(inflater.inflate(getContainerView(), mProgressLayout, false));
        mView = mProgressLayout;
        // Progress is shown before initViews runs, so a subclass must call showContent or
        // showError once its data arrives.
        showProgress();
        initViews(mView);
        return mView;
    }

    public void showProgress() {
        if (mProgressLayout != null)
            mProgressLayout.showProgress();
    }

    public void showContent() {
        if (mProgressLayout != null)
            mProgressLayout.showContent();
    }

    public void showError(String error) {
        if (mProgressLayout != null)
            mProgressLayout.showErrorText(error);
    }

    /** 页面已结束或Fragment已不在页面上 */
    public boolean checkIsFinsih() {
        // Check this in asynchronous callbacks before touching any views.
        return getActivity() == null || getActivity().isFinishing() || !isAdded();
    }
}
