/*
 * A dialog with a message and two buttons, whose layout and view ids are looked up by resource
 * name at run time. Both buttons are set through one helper. It installs the given listener, or
 * with none, a click that only closes the dialog.
 */
package com.lg.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lg.common.libary.util.ResUtils;

/**
 * 通用确认对话框: 一段描述, 左右两个按钮
 */
public class CommonDialog extends Dialog {

    private TextView mTvDesc;
    private Button mBtnLeft;
    private Button mBtnRight;

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The layout name and the three id names must stay exactly as written here, because they
        // are resolved by string.
        setContentView(ResUtils.getLayoutResIDByName(context, "lg_common_dialog_common"));
        mTvDesc = (TextView) findViewById(ResUtils.getIdResIDByName(context, "lgc_tvDesc"));
        mBtnLeft = (Button) findViewById(ResUtils.getIdResIDByName(context, "lgc_btnLeft"));
        mBtnRight = (Button) findViewById(ResUtils.getIdResIDByName(context, "lgc_btnRight"));
    }

    public void setDesc(String desc) {
        mTvDesc.setText(desc);
    }

    public void setOnRightListener(String text, View.OnClickListener listener) {
        setButton(mBtnRight, text, listener);
    }

    public void setOnLeftClickListener(String text, View.OnClickListener listener) {
        setButton(mBtnLeft, text, listener);
    }

    /**
     * 没有监听时按钮只关闭对话框
     */
    private void setButton(Button button, String text, final View.OnClickListener listener) {
        // Calling this again replaces the earlier text and click handler.
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is given, the dialog stays open unless that listener dismisses
                // it.
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }
}
