// Stands in for the nadalsdk bean ActivityRemind (the maker's watch SDK, which can't be had): the watch's reminder to get up.
package com.yc.nadalsdk.bean;

public class ActivityRemind {
    private final boolean open;
    /** Minutes of sitting before the watch reminds. */
    private final int interval;

    public ActivityRemind(boolean open, int interval) {
        this.open = open;
        this.interval = interval;
    }
}
