/*
 * Wraps an array for WheelView, giving its length and each element as text.
 */
package com.lg.common.widget.wheel.adapters;

import android.content.Context;

/**
 * 以数组为数据的滚轮适配器
 */
public class ArrayWheelAdapter<T> {

    private Context mContext;
    private T[] mItems;

    public ArrayWheelAdapter(Context context, T[] items) {
        mContext = context;
        mItems = items;
    }

    public int getItemsCount() {
        return mItems.length;
    }

    public CharSequence getItemText(int index) {
        // Out-of-range indexes return null, which WheelView draws as an empty row.
        if (index < 0 || index >= mItems.length) {
            return null;
        }
        T item = mItems[index];
        // Elements that are not text are shown using toString.
        return item instanceof CharSequence ? (CharSequence) item : item.toString();
    }
}
