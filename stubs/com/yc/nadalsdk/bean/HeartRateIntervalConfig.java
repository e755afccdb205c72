// Stands in for the nadalsdk bean HeartRateIntervalConfig (the maker's watch SDK, which can't be had): the watch's automatic heart-rate measuring.
package com.yc.nadalsdk.bean;

public class HeartRateIntervalConfig {
    private final boolean open;
    /** Minutes between measurements. */
    private final int interval;

    public HeartRateIntervalConfig(boolean open, int interval) {
        this.open = open;
        this.interval = interval;
    }
}
