/*
 * Keeps a built-in table of provinces and their cities in a lazily created singleton, and shows
 * those cities as a pick list in a popup. initCityDatas builds the table on first use and hands
 * the province order and the map to an optional callback. showCitySelector calls it first,
 * flattens every city into one list in province order, and reports either the tapped city or a
 * cancel when the popup closes without a pick.
 */
package com.lg.common.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lg.common.callback.OnRegionCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 省市数据 (内置的开通城市) 与城市选择弹窗
 */
public class SelectCityManager {

    private static SelectCityManager mInstance;

    /**
     * Province names in the put order of mCitys. This stays null until initCityDatas runs, and
     * that null is the flag for "table not built yet".
     */
    private List<String> mProvinces;
    /**
     * Maps each province to its cities. LinkedHashMap keeps put order, so the keySet copy lists
     * provinces in the order they were put. The lists from Arrays.asList are fixed-size.
     */
    private Map<String, List<String>> mCitys;

    public interface OnSelectCityCallBack {
        void onResult(String city);

        void onCancel();
    }

    public static synchronized SelectCityManager getInstance() {
        if (mInstance == null) {
            mInstance = new SelectCityManager();
        }
        return mInstance;
    }

    /**
     * The table is built once per instance, so later calls give the callback the same list and map
     * objects.
     */
    public void initCityDatas(Context context, OnRegionCallBack callBack) {
        if (mProvinces == null) {
            mCitys = new LinkedHashMap<String, List<String>>();
            mCitys.put("广东", Arrays.asList("深圳", "广州", "东莞", "佛山", "珠海"));
            mCitys.put("北京", Arrays.asList("北京"));
            mCitys.put("上海", Arrays.asList("上海"));
            mCitys.put("浙江", Arrays.asList("杭州", "宁波"));
            mCitys.put("湖北", Arrays.asList("武汉"));
            mCitys.put("四川", Arrays.asList("成都"));
            mProvinces = new ArrayList<String>(mCitys.keySet());
        }
        if (callBack != null) {
            callBack.onRegion(mProvinces, mCitys);
        }
    }

    /**
     * 在 (x, y) 处弹出城市列表; 选中回调 onResult, 未选就关闭回调 onCancel
     */
    public void showCitySelector(Activity activity, View anchor, int x, int y, final OnSelectCityCallBack callBack) {
        // A null callback here only makes sure the table exists before it is read.
        initCityDatas(activity, null);
        final List<String> cities = new ArrayList<String>();
        for (String province : mProvinces) {
            cities.addAll(mCitys.get(province));
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, cities));
        // The popup is a third of the anchor's width, e.g. 300 px for a 900 px anchor. Passing
        // focusable true lets outside taps and back close it.
        final PopupWindow popupWindow = new PopupWindow(listView, anchor.getWidth() / 3,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        // A one-element array lets the anonymous listeners share a mutable flag. The click handler
        // sets it before calling dismiss, so the dismiss listener sees a pick and skips onCancel.
        final boolean[] selected = new boolean[1];
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected[0] = true;
                popupWindow.dismiss();
                callBack.onResult(cities.get(position));
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any close without a pick (outside tap, back) reports onCancel. A pick reports
                // only onResult.
                if (!selected[0]) {
                    callBack.onCancel();
                }
            }
        });
        // x and y are offsets from the top-left corner of the anchor's window.
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, x, y);
    }
}
