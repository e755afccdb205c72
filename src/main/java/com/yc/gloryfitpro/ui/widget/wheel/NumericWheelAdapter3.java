/*
 * Supplies wheel item text for durations in minutes. Indices 0 to 6 always give the fixed values
 * in the class comment, whatever minValue and scale are. From index 7 onward the value is minValue
 * + index × scale; for example, min 0 and scale 60 give 420 at index 7. Values under 60 use
 * format, and larger ones use format2 with whole hours. The count is still maxValue − minValue +
 * 1, so a range of fewer than 7 items shows only part of the fixed list.
 */
package com.yc.gloryfitpro.ui.widget.wheel;

import android.text.TextUtils;

/**
 * 前7项为固定的分钟数 10 30 60 120 180 240 360，
 * 小于60用format按分钟显示，否则用format2按小时显示
 */
public class NumericWheelAdapter3 implements WheelAdapter {
	public static final int DEFAULT_MAX_VALUE = 9;
	private static final int DEFAULT_MIN_VALUE = 0;
	private int scale = 1;//密度大小
	// Values
	private int minValue;
	private int maxValue;
	// format
	private String format;
	private String format2;

	public NumericWheelAdapter3(int minValue, int maxValue, String format, String format2) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
		this.format2 = format2;
	}

	public NumericWheelAdapter3() {
		this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE, 1);
	}

	public NumericWheelAdapter3(int minValue, int maxValue, int scale) {
		this(minValue, maxValue, null, null);
		this.scale = scale;
	}

	public NumericWheelAdapter3(int minValue, int maxValue, int scale, String format, String format2) {
		this(minValue, maxValue, format, format2);
		this.scale = scale;
	}

	@Override
	public String getItem(int index) {
		if (index >= 0 && index < getItemsCount()) {
			// For indices 0 to 6 the switch replaces this computed value.
			int value = minValue + index * scale;
			switch (index){
				case 0:
					value = 10;
					break;
				case 1:
					value = 30;
					break;
				case 2:
					value = 60;
					break;
				case 3:
					value = 120;
					break;
				case 4:
					value = 180;
					break;
				case 5:
					value = 240;
					break;
				case 6:
					value = 360;
					break;
				default:
					value = minValue + index * scale;
					break;
			}
			if (value < 60){
				return !TextUtils.isEmpty(format) ? String.format(format, value)
						: Integer.toString(value);
			} else {
				// value / 60 is integer division, so 90 minutes shows as 1. With no format2, the
				// raw minutes are returned instead, e.g. "120".
				return !TextUtils.isEmpty(format2) ? String.format(format2, value/60)
						: Integer.toString(value);
			}
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	@Override
	public int getMaximumLength() {
		// Based only on minValue, maxValue, scale and format. The fixed values and format2 are not
		// counted.
		int max1 = Integer.toString(Math.max(Math.abs(minValue + (maxValue - minValue) * scale), Math.abs(minValue))).length();
		int max2 = !TextUtils.isEmpty(format) ? format.length() : 0;
		int max3 = minValue < 0 ? 1 : 0;
		return max1 + max2 + max3;
	}

}
