/*
 * Wraps a title bar inflated from the layout named lg_frame_toolbar, with left, title and right
 * TextViews found by name through ResUtils. The left button finishes the activity until setLeftBtn
 * is given a listener. The right button stays as the layout defines it until setRightBtn shows it.
 * The bar is inflated without a parent, so the caller must add getView to its own layout.
 */
package com.lg.common.libary.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lg.common.libary.util.ResUtils;

/**
 * 顶部标题栏: 左边返回按钮(默认结束页面), 中间标题, 右边文字/图片按钮(默认隐藏)
 */
public class ToolBar {

    private final View mView;
    private final TextView mLeftBtn;
    private final TextView mTitle;
    private final TextView mRightBtn;

    public ToolBar(final Activity activity) {
        mView = LayoutInflater.from(activity).inflate(
                ResUtils.getLayoutResIDByName(activity, "lg_frame_toolbar"), null);
        // Each of the three id names must exist in that layout.
        mLeftBtn = (TextView) mView.findViewById(ResUtils.getIdResIDByName(activity, "lg_toolbar_left"));
        mTitle = (TextView) mView.findViewById(ResUtils.getIdResIDByName(activity, "lg_toolbar_title"));
        mRightBtn = (TextView) mView.findViewById(ResUtils.getIdResIDByName(activity, "lg_toolbar_right"));
        mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /** 标题栏的视图 */
    public View getView() {
        return mView;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /** 左按钮: resId为图标(-1 不显示图标) */
    public void setLeftBtn(int resId, View.OnClickListener listener) {
        setLeftBtn(resId, null, listener);
    }

    /** 左按钮: 图标与文字都没有时隐藏 */
    public void setLeftBtn(int resId, String text, View.OnClickListener listener) {
        // Any resId of 0 or below, such as -1, clears the icon.
        mLeftBtn.setCompoundDrawablesWithIntrinsicBounds(resId > 0 ? resId : 0, 0, 0, 0);
        mLeftBtn.setText(text);
        // The button is hidden only when there is no icon and no non-empty text.
        mLeftBtn.setVisibility(resId > 0 || (text != null && text.length() > 0) ? View.VISIBLE : View.GONE);
        // A null listener keeps the previous one, for example the default finish.
        if (listener != null)
            mLeftBtn.setOnClickListener(listener);
    }

    /** 右按钮: resId为背景图(-1 没有), text为文字 */
    public void setRightBtn(int resId, String text, View.OnClickListener listener) {
        // A resId of 0 or below removes the background.
        if (resId > 0)
            mRightBtn.setBackgroundResource(resId);
        else
            mRightBtn.setBackgroundDrawable(null);
        mRightBtn.setText(text);
        // Unlike the left button, any previous listener is replaced here, even by null.
        mRightBtn.setOnClickListener(listener);
        // The button is made visible even when it has neither text nor background.
        mRightBtn.setVisibility(View.VISIBLE);
    }

    public void setRightBtn(int resId, View.OnClickListener listener) {
        setRightBtn(resId, null, listener);
    }

    public View getLeftBtn() {
        return mLeftBtn;
    }

    public TextView getRightBtn() {
        return mRightBtn;
    }
}
