/*
 * Supplies wheel item text: item i is minValue + i × scale, shown with the format string when one
 * is set and with an optional leading zero. The item count is maxValue − minValue + 1 whatever the
 * scale. For example, min 0, max 11 and scale 5 give 12 items, 0 to 55.
 */
package com.yc.gloryfitpro.ui.widget.wheel;

import android.content.Context;
import android.text.TextUtils;

public class NumericWheelAdapter implements WheelAdapter {
	public static final int DEFAULT_MAX_VALUE = 9;
	private static final int DEFAULT_MIN_VALUE = 0;
	private int scale = 1;//密度大小 默认为1
	private boolean addZero;// 默认为false
	// Values
	private int minValue;
	private int maxValue;
	// format
	private String format;

	public NumericWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	public NumericWheelAdapter() {
		// Goes through the three-int constructor, giving scale 1 and a null format.
		this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE, 1);
	}

	public NumericWheelAdapter(int minValue, int maxValue, int scale,boolean addZero) {
		this(minValue, maxValue, null);//format为null
		this.addZero = addZero;
		this.scale = scale;
	}

	public NumericWheelAdapter(int minValue, int maxValue, int scale) {
		this(minValue, maxValue, null);
		this.scale = scale;
	}

	public NumericWheelAdapter(int minValue, int maxValue, int scale,String format) {
		this(minValue, maxValue, format);
		this.scale = scale;
	}

	/**
	 * format2, format3 and context are accepted but not stored.
	 */
	public NumericWheelAdapter(int minValue, int maxValue, int scale,String format,String format2,
							   String format3, Context context) {
		this(minValue, maxValue, format);
		this.scale = scale;
	}

	@Override
	public String getItem(int index) {
		// An index outside 0 to count − 1 yields null.
		if (index >= 0 && index < getItemsCount()) {
			int value = minValue + index * scale;
			// Values below 10 get a "0" in front of their formatted text, e.g. 5 becomes "05".
			if (addZero && value < 10) {
				return "0"+(!TextUtils.isEmpty(format) ? String.format(format, value)
						: Integer.toString(value));
			}
			return !TextUtils.isEmpty(format) ? String.format(format, value)
					: Integer.toString(value);
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	@Override
	public int getMaximumLength() {
		// The width estimate takes the larger absolute value of the first and last item, adds the
		// format's whole length, and adds one for a minus sign when minValue is negative.
		int max1 = Integer.toString(Math.max(Math.abs(minValue + (maxValue - minValue) * scale), Math.abs(minValue))).length();
		int max2 = !TextUtils.isEmpty(format) ? format.length() : 0;
		int max3 = minValue < 0 ? 1 : 0;
		return max1 + max2 + max3;
	}

	public void setAddZero(boolean addZero) {
		this.addZero = addZero;
	}
}
