package com.cyrevik.app.liliao.view.wheelview;

/**
 * Wheel clicked listener interface
 * 
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     */
	void onItemClicked(WheelView wheel, int itemIndex);
}
