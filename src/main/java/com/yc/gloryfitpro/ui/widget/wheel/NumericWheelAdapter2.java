/*
 * Supplies wheel item text in tenths. Item i is (minValue + i × scale) / 10, rounded to one
 * decimal by TempratureUtils, then formatted when a format is set or shown by Float.toString
 * otherwise. For example, min 350, scale 1 and index 3 give 353, shown as 35.3. The item count is
 * maxValue − minValue + 1, independent of scale.
 */
package com.yc.gloryfitpro.ui.widget.wheel;

import android.text.TextUtils;

import com.yc.gloryfitpro.utils.TempratureUtils;

/**
 * 以十分之一为单位显示一位小数的滚轮适配器
 */
public class NumericWheelAdapter2 implements WheelAdapter {
	public static final int DEFAULT_MAX_VALUE = 9;
	private static final int DEFAULT_MIN_VALUE = 0;
	private int scale = 1;//密度大小
	// Values
	private int minValue;
	private int maxValue;
	// format
	private String format;

	public NumericWheelAdapter2(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	public NumericWheelAdapter2() {
		// Goes through the three-int constructor, giving scale 1 and a null format.
		this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE, 1);
	}

	public NumericWheelAdapter2(int minValue, int maxValue, int scale) {
		this(minValue, maxValue, null);
		this.scale = scale;
	}

	public NumericWheelAdapter2(int minValue, int maxValue, int scale,String format) {
		this(minValue, maxValue, format);
		this.scale = scale;
	}

	@Override
	public String getItem(int index) {
		if (index >= 0 && index < getItemsCount()) {
			float value = minValue + index * scale;
			// Division by 10f happens before rounding, so a value such as 353 becomes 35.3.
			value = TempratureUtils.getInstance().roundingToFloat(1, value / 10f);
			return !TextUtils.isEmpty(format) ? String.format(format, value)
					: Float.toString(value);
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	@Override
	public int getMaximumLength() {
		// The length estimate counts the digits of the raw integer values, not the divided decimal
		// text.
		int max1 = Integer.toString(Math.max(Math.abs(minValue + (maxValue - minValue) * scale), Math.abs(minValue))).length();
		int max2 = !TextUtils.isEmpty(format) ? format.length() : 0;
		int max3 = minValue < 0 ? 1 : 0;
		return max1 + max2 + max3;
	}

}
