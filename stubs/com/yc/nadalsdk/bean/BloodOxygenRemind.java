// Stands in for the nadalsdk bean BloodOxygenRemind (the maker's watch SDK, which can't be had): the watch's automatic blood-oxygen measuring.
package com.yc.nadalsdk.bean;

public class BloodOxygenRemind {
    private final boolean open;
    /** Minutes between measurements. */
    private final int interval;

    public BloodOxygenRemind(boolean open, int interval) {
        this.open = open;
        this.interval = interval;
    }
}
