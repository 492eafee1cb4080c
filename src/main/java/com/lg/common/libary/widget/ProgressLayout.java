/*
 * FrameLayout that switches between a centred ProgressWheel, a centred error TextView, and all
 * other children, which are treated as content. The constructor adds its own two views through
 * super.addView, so they skip the overridden addView. That override records every other child as
 * content, and show then sets visibility for all three groups. Until a show method runs, the wheel
 * and the content are both visible.
 */
package com.lg.common.libary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 三种状态的容器: 加载中(进度), 内容(后加入的子视图), 错误(文字+图片)
 */
public class ProgressLayout extends FrameLayout {

    private ProgressWheel mProgressView;
    private TextView mErrorView;
    private final List<View> mContentViews = new ArrayList<View>();

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mProgressView = new ProgressWheel(context);
        super.addView(mProgressView, -1, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mErrorView = new TextView(context);
        mErrorView.setGravity(Gravity.CENTER);
        mErrorView.setTextColor(0xff888888);
        // 10dp gap between the error image and its text.
        mErrorView.setCompoundDrawablePadding((int) (10 * context.getResources().getDisplayMetrics().density));
        super.addView(mErrorView, -1, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mErrorView.setVisibility(GONE);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The other addView overloads of ViewGroup lead to this one, so every child added later is
        // recorded.
        super.addView(child, index, params);
        if (child != mProgressView && child != mErrorView)
            mContentViews.add(child);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without layout params fill the whole layout.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void showContent() {
        show(false, false);
    }

    public void showProgress() {
        show(true, false);
    }

    public void showErrorText(String error) {
        mErrorView.setText(error);
        show(false, true);
    }

    /** 错误时显示的图片 */
    public void setErrorDrawable(int resid) {
        // The drawable goes above the text; a resid of 0 removes it.
        mErrorView.setCompoundDrawablesWithIntrinsicBounds(0, resid, 0, 0);
    }

    private void show(boolean progress, boolean error) {
        mProgressView.setVisibility(progress ? VISIBLE : GONE);
        mErrorView.setVisibility(error ? VISIBLE : GONE);
        // Content views are visible only when neither progress nor error is requested.
        for (View v : mContentViews)
            v.setVisibility(progress || error ? GONE : VISIBLE);
    }
}
