package com.cyrevik.app.liliao.view.wheelview;

/**
 * Wheel adapter
 * 
 */
public interface WheelAdapter {
	
    /**
     * Gets items count
     * @return the count of wheel items
     */
	int getItemsCount();
	

	
    /**
     * Gets a wheel item by index.
     * @param index the item index
     * @return the wheel item text or null
     */
	String getItem(int index);
	
    /**
     * Get maximum length of text item.
     * Used to calculate view dimensions
     * @return the maximum length of text item
     */
	int getMaximumLength();
}
