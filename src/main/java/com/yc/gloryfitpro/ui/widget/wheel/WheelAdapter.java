package com.yc.gloryfitpro.ui.widget.wheel;

/**
 * Items shown by a WheelView, by index.
 */
public interface WheelAdapter {

	/**
	 * @return number of items
	 */
	int getItemsCount();

	/**
	 * @return the text of the item at index, or null when index is out of range
	 */
	String getItem(int index);

	/**
	 * @return length in characters of the longest item, used to size the wheel's width
	 */
	int getMaximumLength();
}
