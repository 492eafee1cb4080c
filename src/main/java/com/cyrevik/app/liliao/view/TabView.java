/*
 * Fragment that shows a row of up to four tabs, highlights one of them and reports the chosen
 * index to a listener. Callers add labels with addTab and a listener before the view resumes.
 * onResume then shows one row per label, paints the selection and reports the selected index.
 * Clicks and checkTab both change selectedIndex, and initTabView repaints every tab from that
 * single field.
 */
package com.cyrevik.app.liliao.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrevik.app.liliao.R;

public final class TabView extends Fragment implements View.OnClickListener {
    private LinearLayout xhtablin1;
    private LinearLayout xhtablin2;
    private LinearLayout xhtablin3;
    private LinearLayout xhtablin4;
    private TextView text1;
    private TextView text2;
    private TextView text3;
    private TextView text4;
    private View topline;
    private int topLineColor = 0xffb3b3b3;
    /**
     * Colors for unselected tabs; initTabView first paints all four tabs with these before
     * highlighting one.
     */
    private int defaultTextColor = 0xff808080;
    private int defaultBLineColor = 0xffcccccc;
    private int selectedTextColor = 0xff01e2da;
    private int selectedBLineColor = 0xff01e2da;
    /**
     * Labels keyed 0 to 3 in the order they were added, so the key is also the tab index.
     */
    private SparseArray<String> tabStrs = new SparseArray<>();
    /**
     * Zero-based index of the highlighted tab; starts at 0, so the first tab is highlighted by
     * default.
     */
    private int selectedIndex = 0;
    private onXHItemClickListener listener;
    private View mroot;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views found here are used by onResume, initTabView and checkTab, so those need this
        // method to have run first.
        mroot = inflater.inflate(R.layout.fragment_tab_view_layout, container, false);
        topline = mroot.findViewById(R.id.topline);
        xhtablin1 = (LinearLayout) mroot.findViewById(R.id.xhtablin1);
        xhtablin2 = (LinearLayout) mroot.findViewById(R.id.xhtablin2);
        xhtablin3 = (LinearLayout) mroot.findViewById(R.id.xhtablin3);
        xhtablin4 = (LinearLayout) mroot.findViewById(R.id.xhtablin4);
        xhtablin1.setOnClickListener(this);
        xhtablin2.setOnClickListener(this);
        xhtablin3.setOnClickListener(this);
        xhtablin4.setOnClickListener(this);
        text1 = (TextView) xhtablin1.findViewById(R.id.text);
        text2 = (TextView) xhtablin2.findViewById(R.id.text);
        text3 = (TextView) xhtablin3.findViewById(R.id.text);
        text4 = (TextView) xhtablin4.findViewById(R.id.text);
        return  mroot;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label count decides how many rows are visible, e.g. two labels show rows 1 and 2 and
        // hide 3 and 4; with no labels the default case leaves the rows as the layout set them.
        switch(tabStrs.size()) {
            case 1:
                xhtablin1.setVisibility(View.VISIBLE);
                xhtablin2.setVisibility(View.GONE);
                xhtablin3.setVisibility(View.GONE);
                xhtablin4.setVisibility(View.GONE);
                text1.setText(tabStrs.get(0));
            break;
            case 2:
                xhtablin1.setVisibility(View.VISIBLE);
                xhtablin2.setVisibility(View.VISIBLE);
                xhtablin3.setVisibility(View.GONE);
                xhtablin4.setVisibility(View.GONE);
                text2.setText(tabStrs.get(1));
                text1.setText(tabStrs.get(0));
                break;
            case 3:
                xhtablin1.setVisibility(View.VISIBLE);
                xhtablin2.setVisibility(View.VISIBLE);
                xhtablin3.setVisibility(View.VISIBLE);
                xhtablin4.setVisibility(View.GONE);
                text3.setText(tabStrs.get(2));
                text2.setText(tabStrs.get(1));
                text1.setText(tabStrs.get(0));
                break;
            case 4:
                xhtablin1.setVisibility(View.VISIBLE);
                xhtablin2.setVisibility(View.VISIBLE);
                xhtablin3.setVisibility(View.VISIBLE);
                xhtablin4.setVisibility(View.VISIBLE);
                text4.setText(tabStrs.get(3));
                text3.setText(tabStrs.get(2));
                text2.setText(tabStrs.get(1));
                text1.setText(tabStrs.get(0));
                break;
            default:

        }
        // Repaints and then reports the current selection on every resume, so the listener hears
        // the initial tab and hears it again after the fragment comes back.
        initTabView();
        if (null != listener){
            listener.onXHItemClick(selectedIndex);
        }

    }

    /**
     * Resets all four tabs to the default colors, then highlights only the selected one; an index
     * outside 0 to 3 leaves every tab in the default colors.
     */
    private void initTabView(){
        text1.setTextColor(defaultTextColor);
        text2.setTextColor(defaultTextColor);
        text3.setTextColor(defaultTextColor);
        text4.setTextColor(defaultTextColor);
        xhtablin1.findViewById(R.id.line).setBackgroundColor(defaultBLineColor);
        xhtablin2.findViewById(R.id.line).setBackgroundColor(defaultBLineColor);
        xhtablin3.findViewById(R.id.line).setBackgroundColor(defaultBLineColor);
        xhtablin4.findViewById(R.id.line).setBackgroundColor(defaultBLineColor);
        if(selectedIndex == 0){
            text1.setTextColor(selectedTextColor);
            xhtablin1.findViewById(R.id.line).setBackgroundColor(selectedBLineColor);
        }else if(selectedIndex == 1){
            text2.setTextColor(selectedTextColor);
            xhtablin2.findViewById(R.id.line).setBackgroundColor(selectedBLineColor);
        }else if(selectedIndex == 2){
            text3.setTextColor(selectedTextColor);
            xhtablin3.findViewById(R.id.line).setBackgroundColor(selectedBLineColor);
        }else if(selectedIndex == 3){
            text4.setTextColor(selectedTextColor);
            xhtablin4.findViewById(R.id.line).setBackgroundColor(selectedBLineColor);
        }
    }
    public TabView addTab(String value){
        // Accepts only non-empty labels while fewer than four are stored; the key is the current
        // size, so 'A' then 'B' get keys 0 and 1, and a fifth label is silently dropped.
        if (value != null && value.length() >= 1 && tabStrs.size() <= 3) {
            tabStrs.append(tabStrs.size(), value);
        }
        return this;
    }
    public TabView addOnItemClickListener(onXHItemClickListener listener){
        this.listener = listener;
        return this;
    }
    public void removeOnItemClickListener(){
        this.listener = null;
    }
    /**
     * key is zero-based; with eventEnable false the highlight changes without notifying the
     * listener.
     */
    public void checkTab(int key, boolean eventEnable){
        this.selectedIndex = key;
        initTabView();
        if (eventEnable == true && null != listener){
            listener.onXHItemClick(selectedIndex);
        }
    }
    @Override
    public void onClick(View v) {
        // View tags "1" to "4" map to indexes 0 to 3; the listener is called before the repaint,
        // and an unmatched tag keeps the old selection but still repaints.
        if (v.getTag().equals("1")){
            selectedIndex = 0;
            if (null != listener){
                listener.onXHItemClick(0);
            }
        }else
        if (v.getTag().equals("2")){
            selectedIndex = 1;
            if (null != listener){
                listener.onXHItemClick(1);
            }
        }else
        if (v.getTag().equals("3")){
            selectedIndex = 2;
            if (null != listener){
                listener.onXHItemClick(2);
            }
        }else
        if (v.getTag().equals("4")){
            selectedIndex = 3;
            if (null != listener){
                listener.onXHItemClick(3);
            }
        }
        initTabView();
    }
    public interface onXHItemClickListener{
        public void onXHItemClick(int index);
    }
}
