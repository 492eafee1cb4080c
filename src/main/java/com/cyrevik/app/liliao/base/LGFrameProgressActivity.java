/*
 * Wraps each subclass layout inside a ProgressLayout so the screen opens showing progress.
 * Subclasses later switch the display with showContent, showError or setErrorDrawable, each of
 * which does nothing until onCreate has built the layout.
 */
package com.cyrevik.app.liliao.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrevik.app.liliao.R;
import com.lg.common.libary.widget.ProgressLayout;

public abstract class LGFrameProgressActivity extends BaseActivity {

	/** 转动数据进度布局 */
	public ProgressLayout mProgressLayout;

	@Override
	protected void onCreate(Bundle bundle) {
		// Calls the base class's two-argument onCreate, not BaseActivity.onCreate(Bundle), which
		// only delegates upward.
		super.onCreate(bundle, false);
		mProgressLayout = (ProgressLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.lg_frame_fragment_progress, null);
		View chlidView = LayoutInflater.from(getApplicationContext()).inflate(getContainerView(), null);
		// Inflating with a null parent drops the layout's own root size attributes, so
		// match-parent params are passed here.
		mProgressLayout.addView(chlidView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		
		showProgress();
		onDisposeContainerView(mProgressLayout);
	}
	/**
	 * 显示内容
	 */
	@Override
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
