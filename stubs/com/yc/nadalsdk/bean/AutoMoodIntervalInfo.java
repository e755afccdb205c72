// Stands in for the nadalsdk bean AutoMoodIntervalInfo (the maker's watch SDK, which can't be had): the watch's automatic mood measuring.
package com.yc.nadalsdk.bean;

public class AutoMoodIntervalInfo {
    private final boolean open;
    /** Minutes between measurements. */
    private final int interval;

    public AutoMoodIntervalInfo(boolean open, int interval) {
        this.open = open;
        this.interval = interval;
    }
}
