// Stands in for the nadalsdk bean DoNotDisturbInfo (the maker's watch SDK, which can't be had): the watch's quiet hours.
package com.yc.nadalsdk.bean;

public class DoNotDisturbInfo {
    private final boolean open;
    /** Minutes since midnight. */
    private final int startTime;
    private final int endTime;

    public DoNotDisturbInfo(boolean open, int startTime, int endTime) {
        this.open = open;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
