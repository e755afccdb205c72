// Stands in for the nadalsdk bean AutoStressConfig (the maker's watch SDK, which can't be had): the watch's automatic stress measuring.
package com.yc.nadalsdk.bean;

public class AutoStressConfig {
    private final boolean open;

    public AutoStressConfig(boolean open) {
        this.open = open;
    }
}
