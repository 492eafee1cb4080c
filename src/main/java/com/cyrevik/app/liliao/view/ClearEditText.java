/*
 * EditText that uses the right-hand compound drawable set in the layout as a clear button. init
 * captures that drawable once and hides it. A text watcher shows it whenever the text is
 * non-empty, and releasing a touch over its area empties the text, which hides it again through
 * the same watcher.
 */
package com.cyrevik.app.liliao.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框: 右边的图标(drawableRight)在有文字时显示, 点它清空文字
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Index 2 is the right-hand drawable. If the layout sets none, this stays null and no icon
        // ever appears.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable != null)
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // Hidden at start because the field was filled from the layout before any text was typed.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including setText calls from code, so the icon always
                // follows the current text length.
                setClearIconVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right-hand slot. The bounds
        // set in init are needed because setCompoundDrawables uses each drawable's existing
        // bounds.
        setCompoundDrawables(d[0], d[1], visible ? mClearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Counts a hit only while the icon is showing and x lies inside the drawable's strip.
        // Example: width 300, total right padding 60 and plain right padding 10 give 240 < x <
        // 290.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
        }
        // The event still reaches EditText afterwards, so normal focus and cursor handling
        // continue.
        return super.onTouchEvent(event);
    }
}
