/*
 * Builds a popup of four single-choice rows (sex, language, service day, service time), each
 * starting on its first entry. The confirm button returns the chosen label of every row. addGroup
 * builds each row from a static label array, and checked reads back the text of that row's
 * selected button. Closing the popup in any way other than confirm calls nothing.
 */
package com.lg.common.manager;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * 影子助手筛选弹窗: 性别 / 语言 / 服务日 / 服务时段, "全部" 表示不筛选
 */
public class ShadowScreeningManager {

    private static ShadowScreeningManager mInstance;

    /**
     * Entry 0 of each array is the "all" option and addGroup preselects it. The callback receives
     * the label text itself, so callers compare against these strings.
     */
    public static final String[] SEXS = {"全部", "男", "女"};
    public static final String[] LANGUAGES = {"全部", "普通话", "粤语", "英语"};
    public static final String[] SERVICE_DAYS = {"全部", "工作日", "周末", "每天"};
    public static final String[] SERVICE_TIMES = {"全部", "白天", "晚上", "全天"};

    public interface OnScreeingResultCallBack {
        void onScreeingResult(String sex, String language, String serviceDay, String serviceTime);
    }

    public static synchronized ShadowScreeningManager getInstance() {
        if (mInstance == null) {
            mInstance = new ShadowScreeningManager();
        }
        return mInstance;
    }

    public void showScreeningSelector(Activity activity, View anchor, int x, int y, final OnScreeingResultCallBack callBack) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // Rows are appended top to bottom in this order, each as a title line followed by its
        // buttons.
        final RadioGroup sex = addGroup(activity, content, "性别", SEXS);
        final RadioGroup language = addGroup(activity, content, "语言", LANGUAGES);
        final RadioGroup serviceDay = addGroup(activity, content, "服务日", SERVICE_DAYS);
        final RadioGroup serviceTime = addGroup(activity, content, "服务时段", SERVICE_TIMES);
        Button btnOk = new Button(activity);
        btnOk.setText("确定");
        content.addView(btnOk);

        // Full width and wrap height. Focusable, so outside taps and back dismiss it without a
        // callback.
        final PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The groups are read after dismiss. The views still exist and keep their checked
                // state.
                callBack.onScreeingResult(checked(sex), checked(language), checked(serviceDay), checked(serviceTime));
            }
        });
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, x, y);
    }

    /**
     * Appends a title TextView and a horizontal RadioGroup to content and returns the group so its
     * choice can be read later. Checking child 0 after all buttons are added means every group has
     * a selection, which checked depends on.
     */
    private RadioGroup addGroup(Activity activity, LinearLayout content, String title, String[] items) {
        TextView tvTitle = new TextView(activity);
        tvTitle.setText(title);
        content.addView(tvTitle);
        RadioGroup group = new RadioGroup(activity);
        group.setOrientation(RadioGroup.HORIZONTAL);
        for (String item : items) {
            RadioButton rb = new RadioButton(activity);
            rb.setText(item);
            group.addView(rb);
        }
        ((RadioButton) group.getChildAt(0)).setChecked(true);
        content.addView(group);
        return group;
    }

    private String checked(RadioGroup group) {
        // Returns the label of the selected button, e.g. the second entry of LANGUAGES when that
        // button is on.
        RadioButton rb = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
        return rb.getText().toString();
    }
}
