/*
 * Button subclass that adds no behaviour. Its three constructors pass straight through to Button,
 * so it can be created from code or from XML, with or without a default style.
 */
package com.cyrevik.app.liliao.view.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 圆角按钮(分享等操作用)
 */
public class CircularProgressButton extends Button {

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
