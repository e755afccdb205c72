package com.yc.gloryfitpro.bean.remind;

/**
 * A number picked on a wheel: the value, its bounds, the step between wheel entries and the text
 * shown with each entry (label for RangeSetDialog, format for TemperatureCircleSetDialog).
 */
public class CountSetInfo {
    private int count;
    private int min;
    private int max;
    private int scale;
    private String label;
    private String format;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
