/*
 * Fragment base that places the subclass layout inside a progress container and starts with the
 * progress indicator showing; subclasses call setContentShown(true) once their data is ready.
 * Because it turns the toolbar off, onDisposeContainerView returns the container itself after
 * injecting views and calling initViews().
 */
package com.cyrevik.app.liliao.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrevik.app.liliao.R;
import com.lg.common.libary.widget.ProgressLayout;

/**
 * 内容加载完成前显示进度的Fragment(没有标题栏), 用setContentShown切换
 */
public abstract class ProgressFragment extends BaseFragment {

    private ProgressLayout mProgressLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mProgressLayout = (ProgressLayout) inflater.inflate(R.layout.lg_frame_fragment_progress, container, false);
        // The container is passed as parent only to get layout params; the child is then attached
        // explicitly by addView.
        mProgressLayout.addView(inflater.inflate(getContainerView(), mProgressLayout, false));
        mProgressLayout.showProgress();
        return onDisposeContainerView(mProgressLayout, container);
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    /** true显示内容, false显示进度 */
    public void setContentShown(boolean shown) {
        // Ignores calls made before onCreateView has built the container.
        if (mProgressLayout == null)
            return;
        if (shown)
            mProgressLayout.showContent();
        else
            mProgressLayout.showProgress();
    }
}
