/*
 * Subclass that adds nothing to the wheel view in the other package, so the view can be referenced
 * under this package name from code and layouts.
 */
package com.cyrevik.app.liliao.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 滚轮选择控件, 即cyrevik.ll.android.user.view.wheelview.WheelView
 */
public class WheelView extends cyrevik.ll.android.user.view.wheelview.WheelView {

	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
