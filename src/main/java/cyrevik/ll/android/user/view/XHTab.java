/*
 * A Fragment that draws a tab bar of up to four tabs, each a label with an underline, and tracks
 * which tab is selected. Callers add labels with addTab before the fragment resumes. onResume
 * shows as many tab containers as there are labels, writes the labels, colours the selected tab
 * and reports selectedIndex to the listener. Taps and checkTab change selectedIndex, after which
 * initTabView repaints every tab in the unselected style and then highlights the chosen one.
 * selectedIndex is the state shared by onClick, checkTab, onResume and initTabView.
 */
package cyrevik.ll.android.user.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.utils.LogUtils;

/**
 * 最多四项的Tab
 */
public final class XHTab extends Fragment implements View.OnClickListener {
    private View mroot;

    private View topline;//最顶部的边界线
    private LinearLayout xhtablin1,xhtablin2,xhtablin3,xhtablin4;
    private TextView text1,text2,text3,text4;

    private int topLineColor=0xFFB3B3B3;//横线默认颜色
    private int defaultTextColor=0xFF808080;//未选中字体颜色
    private int defaultBLineColor=0xFFCCCCCC;//未选中按钮下面的线的颜色
    private int selectedTextColor=0xFF01E2DA;//选中字体颜色
    private int selectedBLineColor=0xFF01E2DA;//选中按钮下面线的颜色
    /**
     * addTab always appends at key size(), so the keys stay contiguous from 0 and tabStrs.get(i)
     * is the label of container i+1.
     */
    private SparseArray<String> tabStrs=new SparseArray<>();//key值是索引

    private onXHItemClickListener listener;
    private int selectedIndex=0;//默认选中第一个tab，索引值从0开始

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root's XML layout params are not
        // resolved against the container.
        mroot=inflater.inflate(R.layout.fragment_tablayout,null);

        topline=mroot.findViewById(R.id.topline);
        xhtablin1=(LinearLayout)mroot.findViewById(R.id.xhtablin1);
        xhtablin2=(LinearLayout)mroot.findViewById(R.id.xhtablin2);
        xhtablin3=(LinearLayout)mroot.findViewById(R.id.xhtablin3);
        xhtablin4=(LinearLayout)mroot.findViewById(R.id.xhtablin4);

        // All four containers use this fragment as their listener, and onClick tells them apart by
        // the tag strings set on them.
        xhtablin1.setOnClickListener(this);
        xhtablin2.setOnClickListener(this);
        xhtablin3.setOnClickListener(this);
        xhtablin4.setOnClickListener(this);

        // Each label is looked up inside its own container.
        text1=(TextView)xhtablin1.findViewById(R.id.text1);
        text2=(TextView)xhtablin2.findViewById(R.id.text2);
        text3=(TextView)xhtablin3.findViewById(R.id.text3);
        text4=(TextView)xhtablin4.findViewById(R.id.text4);
        return mroot;
    }

    @Override
    public void onResume() {
        super.onResume();
        topline.setBackgroundColor(topLineColor);
        // For example, with 2 labels containers 1 and 2 show the texts at keys 0 and 1, and
        // containers 3 and 4 are GONE. With 0 labels no case matches and visibility stays as the
        // layout defines it.
        switch (tabStrs.size()){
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
        }
        // Colouring runs after the labels are set, using whatever selectedIndex holds at this
        // point.
        initTabView();
        if (listener!=null) listener.onXHItemClick(selectedIndex);//通过回调接口通知当前选中的索引
    }

    /**
     * 初始化Tab视图(Tab内部子项的颜色)
     */
    private void initTabView() {
        //先全部重设为未选中的样式，再设置选中项
        text1.setTextColor(defaultTextColor);
        text2.setTextColor(defaultTextColor);
        text3.setTextColor(defaultTextColor);
        text4.setTextColor(defaultTextColor);
        // The unselected underline colour comes from the backgroundbg resource, not from
        // defaultBLineColor.
        xhtablin1.findViewById(R.id.line1).setBackgroundColor(getResources().getColor(R.color.backgroundbg));
        xhtablin2.findViewById(R.id.line2).setBackgroundColor(getResources().getColor(R.color.backgroundbg));
        xhtablin3.findViewById(R.id.line3).setBackgroundColor(getResources().getColor(R.color.backgroundbg));
        xhtablin4.findViewById(R.id.line4).setBackgroundColor(getResources().getColor(R.color.backgroundbg));
        // A selectedIndex outside 0 to 3 leaves every tab in the unselected style.
        if (selectedIndex==0) {
            text1.setTextColor(selectedTextColor);//选中的按钮字体设置成选定颜色
            xhtablin1.findViewById(R.id.line1).setBackgroundColor(selectedBLineColor);//下面的线设置成选中的样式
        }else if(selectedIndex==1){
            text2.setTextColor(selectedTextColor);
            xhtablin2.findViewById(R.id.line2).setBackgroundColor(selectedBLineColor);
            LogUtils.e("XHTab", "!!!!!!代码了执行了"+ selectedIndex);
        }else if(selectedIndex==2){
            text3.setTextColor(selectedTextColor);
            xhtablin3.findViewById(R.id.line3).setBackgroundColor(selectedBLineColor);
        }else if(selectedIndex==3){
            text4.setTextColor(selectedTextColor);
            xhtablin4.findViewById(R.id.line4).setBackgroundColor(selectedBLineColor);
        }
    }

    /**
     * 新增一个tab
     * 字符串不能为空
     * 和个数有限
     */
    public XHTab addTab(String value) {
        // Labels are accepted while at most three are stored: with three stored, size()<=3 passes
        // and the fourth label goes to key 3, but a fifth is dropped without notice. Returns this
        // for chaining.
        if (value!=null&&value.length()>=1&&tabStrs.size()<=3)
            tabStrs.append(tabStrs.size(),value);
        return this;
    }

    /**
     * tab切换的事件监听器
     */
    public XHTab addOnItemClickListener(onXHItemClickListener listener) {
        // Keeps a single listener, replacing any previous one; returns this for chaining.
        this.listener = listener;
        return this;
    }

    /**
     * 移除tab监听器
     */
    public void removeOnItemClickListener(){
        this.listener=null;
    }

    /**
     * 手动选中某个Tab
     */
    public void checkTab(int key,boolean eventEnable) {
        // Stores key without a range check and repaints at once, so the views from onCreateView
        // must already exist. eventEnable decides whether the listener hears about the change.
        this.selectedIndex=key;
        initTabView();
        if (eventEnable&&listener!=null) listener.onXHItemClick(selectedIndex);
    }

    @Override
    public void onClick(View v) {
        // Tags "1" to "4" map to indices 0 to 3, and the listener is called before the repaint. A
        // tag matching none of them leaves selectedIndex unchanged but still repaints.
        Log.e("XHTab", "#####################被点击了"+v.getTag());
        if (v.getTag().equals("1")) {
            selectedIndex=0;
            if (listener!=null) listener.onXHItemClick(0);
        } else if (v.getTag().equals("2")) {
            selectedIndex=1;
            if (listener!=null) listener.onXHItemClick(1);
        } else if (v.getTag().equals("3")) {
            selectedIndex=2;
            if (listener!=null) listener.onXHItemClick(2);
        } else if (v.getTag().equals("4")) {
            selectedIndex=3;
            if (listener!=null) listener.onXHItemClick(3);
        }
        initTabView();
    }

    public interface onXHItemClickListener {
        /**
         * position is the 0-based tab index.
         */
        void onXHItemClick(int position);
    }
}
