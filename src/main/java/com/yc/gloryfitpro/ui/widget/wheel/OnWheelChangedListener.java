package com.yc.gloryfitpro.ui.widget.wheel;

/**
 * Told each time the wheel's current item changes, while scrolling too.
 */
public interface OnWheelChangedListener {

	/**
	 * @param wheel    the wheel whose item changed
	 * @param oldValue the index of the previous current item
	 * @param newValue the index of the new current item
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
