/*
 * Fragment counterpart of the progress activity: onCreateView nests the subclass layout from
 * getContainerView inside a ProgressLayout, starts in the progress state and returns whatever
 * onDisposeContainerView builds around it. The show and error methods do nothing before
 * onCreateView runs.
 */
package com.cyrevik.app.liliao.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrevik.app.liliao.R;
import com.lg.common.libary.widget.ProgressLayout;

/**
 * @description 转动数据进度条基础
 */
public abstract class LGFrameProgressFragment extends BaseFragment {

	/** 转动数据进度布局 */
	public ProgressLayout mProgressLayout;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mProgressLayout = (ProgressLayout) inflater.inflate(R.layout.lg_frame_fragment_progress, null);
		// Inflating against container with attach set to false gives the child the layout params
		// from its XML without adding it to container, so addView needs no explicit params.
		View chlidView = LayoutInflater.from(getApplicationContext()).inflate(getContainerView(), container,false);
		mProgressLayout.addView(chlidView);
		showProgress();
		return onDisposeContainerView(mProgressLayout, container);
	}
	/**
	 * 显示内容
	 */
	public void showContent() {
		if (mProgressLayout != null) {
			mProgressLayout.showContent();
		}
	}

	/**
	 * 显示错误
	 */
	public void showError(String error) {
		if (mProgressLayout != null) {
			mProgressLayout.showErrorText(error);
		}
	}

	/**
	 * 显示进度
	 */
	public void showProgress() {
		if (mProgressLayout != null) {
			mProgressLayout.showProgress();
		}
	}

	/**
	 * 显示错误图片
	 */
	public void setErrorDrawable(int resid) {
		if (mProgressLayout != null) {
			mProgressLayout.setErrorDrawable(resid);
		}
	}
}
