package com.lg.common.widget.wheel;

/**
 * 滚轮当前项变化监听
 */
public interface OnWheelChangedListener {
    /**
     * Called when a wheel's current index changes, with the old and new index.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
