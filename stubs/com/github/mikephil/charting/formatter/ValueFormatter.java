// Stand-in for MPAndroidChart's value formatter (com.github.mikephil.charting), which can't be had
// here: turns an axis value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
