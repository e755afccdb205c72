// Stands in for the nadalsdk bean BatteryInfo (the maker's watch SDK, which can't be had): the watch's battery level.
package com.yc.nadalsdk.bean;

public class BatteryInfo {
    private int percents;

    public void setPercents(int percents) {
        this.percents = percents;
    }
}
