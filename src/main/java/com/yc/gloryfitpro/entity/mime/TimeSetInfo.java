/*
 * Immutable hour and minute pair; nothing checks the ranges, so values outside 0–23 or 0–59 are
 * kept as given.
 */
package com.yc.gloryfitpro.entity.mime;

/**
 * A time of day picked in TimeSetDialog.
 */
public class TimeSetInfo {
    private final int hour;
    private final int minute;

    public TimeSetInfo(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
